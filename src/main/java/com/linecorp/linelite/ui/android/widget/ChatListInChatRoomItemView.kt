/*
 * Inflates its layout into itself when constructed, then fills the annotated fields; setMetaData
 * gives one chat id to both the picture and the name view.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.annotations.FieldViewId
import app.chat.api.injectViewIds
import com.linecorp.linelite.R

/**
 * One chat of the chat list shown inside a chat room: the chat's picture and name.
 */
class ChatListInChatRoomItemView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    @FieldViewId(R.id.li_iv_profile) lateinit var ivProfile: RoundThumbnailImageView
    @FieldViewId(R.id.li_tv_chat_name) lateinit var tvChatName: LineChatNameTextView

    init {
        View.inflate(context, R.layout.layout_chat_list_in_chatroom_item, this)
        // Both lateinit fields must be set before setMetaData reads them, or that read throws.
        injectViewIds(this, this)
    }

    fun setMetaData(chatId: String) {
        ivProfile.setMetadata(chatId)
        tvChatName.setMetaData(chatId)
    }
}
