package com.linecorp.linelite.ui.android

import android.view.View
import app.rpc.result.ChatType
import org.greenrobot.eventbus.EventBus

/**
 * The name under which callers reach the helpers of UiUtil.kt and ExtFun.kt as static calls.
 * Each member only forwards to the helper of the same meaning there.
 */
object PostMediaItem {

    @JvmStatic
    fun registerIfAbsent(eventBus: EventBus, listener: Any) = eventBus.registerOnce(listener)

    @JvmStatic
    fun runSafely(unsafeTask: () -> Unit) = com.linecorp.linelite.ui.android.runSafely(unsafeTask)

    @JvmStatic
    fun toHexIdentity(obj: Any): String = obj.liteHash()

    @JvmStatic
    fun toMidType(mid: String?): ChatType? = parseMidType(mid)

    @JvmStatic
    fun setWidth(view: View, width: Int) = view.setWidth(width)
}
