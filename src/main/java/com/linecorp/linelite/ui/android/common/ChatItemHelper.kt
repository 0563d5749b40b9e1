package com.linecorp.linelite.ui.android.common

import android.view.View
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.ui.android.chat.chatroom.ChatHistoryItem
import com.linecorp.linelite.ui.android.emoji.MelderelTextView

object ChatItemHelper {
    @JvmStatic
    fun resetMelderel(view: View) {
        if (view is MelderelTextView) {
            // Views that are not MelderelTextView are ignored.
            view.suppressNextClick()
        }
    }

    @JvmStatic
    fun setNewMessagePreview(items: ArrayList<BaseListItem>, i: Int, tvNewMessage: MelderelTextView) {
        // If the last item is not a ChatHistoryItem, the cast throws; the exception is only logged
        // and the preview is left unchanged.
        try {
            // Preview the last message once more than 10 items lie past the given position
            if (items.size - i > 10) {
                val last = items[items.size - 1]
                tvNewMessage.setText(addon.dynamicgrid.d.c((last as ChatHistoryItem).getChatHistory()))
                // This method never hides the preview.
                tvNewMessage.setVisibility(View.VISIBLE)
            }
        } catch (e: Exception) {
            LOG.logException(e)
        }
    }
}
