package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import app.chat.api.ChatTabs

/**
 * The unread message count of a chat tab: the sum over the chats the tab holds. Hidden when no
 * message is unread.
 */
class ChatTabUnreadView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    fun setMeta(tabId: Long) {
        val unread = ChatTabs.getInstance().filterChatsByTab(tabId).sumOf { it.unreadCount }
        if (unread > 0) {
            text = unread.toString()
            visibility = View.VISIBLE
        } else {
            text = ""
            visibility = View.GONE
        }
    }
}
