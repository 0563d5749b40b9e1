/*
 * Zero-argument callback that fills a shared ObjectRef with the received item's receive delay, so
 * the caller can read the value after running it.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import app.chat.tabs.DevSetting
import app.ui.listitem.ChatHistoryReceivedUiItem
import com.linecorp.linelite.app.main.chat.getReceiveDelay
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ChatHistoryReceivedUiItemOnBindViewHolder1(
    private val item: ChatHistoryReceivedUiItem,
    private val receiveDelay: Ref.ObjectRef<Any?>
) : Lambda<Unit>(0), Function0<Unit> {
    fun applyReceiveDelay() {
        // When DISPLAY_MESSAGE_DELAY is off, the ref is left untouched and keeps whatever the
        // caller put in it.
        if (DevSetting.DISPLAY_MESSAGE_DELAY.get()) {
            receiveDelay.element = getReceiveDelay(item.dto)
        }
    }

    public override fun invoke(): Unit {
        applyReceiveDelay()
    }
}
