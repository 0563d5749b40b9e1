/*
 * When delay display is enabled, writes a received message's arrival delay as a bracketed
 * millisecond suffix into a shared reference the caller reads afterwards.
 */
package com.linecorp.linelite.ui.android.listing.recycleritem

import app.cache.setting.AppFlags
import app.ui.listing.item.ChatHistoryReceiveItem
import kotlin.jvm.internal.Ref

internal class ReceiveDelayLambda(
    private val item: ChatHistoryReceiveItem,
    @JvmField val receiveDelay: Ref.ObjectRef<String?>
) : Function0<Unit> {
    override fun invoke() {
        if (AppFlags.displayMessageDelay.value) {
            // A missing timestamp leaves the reference untouched.
            val receiveTimeStr = item.dto.contentMetaDataMap["LK_RECV_TS"] as String?
            if (receiveTimeStr != null) {
                // Receive stamp 1500 minus created time 1200 gives 300, written as " [300ms]".
                val delay = receiveTimeStr.toLong() - item.dto.createdTime
                receiveDelay.element = StringBuilder(" [")
                    .append(delay)
                    .append("ms]")
                    .toString()
            }
        }
    }
}
