/*
 * Acts as the member picker's callback for starting a chat. It supplies the title and pick limit,
 * and it turns the picked member ids into a chat.
 */
package com.linecorp.linelite.app.main.login

import android.content.Context
import app.chat.api.formatResource
import com.linecorp.linelite.app.main.config.FeatureConfig
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListViewModel
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity
import com.linecorp.linelite.ui.android.picker.PickerCallback

class NewChatCallback(private val context: Context) : PickerCallback {
    override fun onPicked(mids: ArrayList<String>) {
        // One id opens that member's chat directly. Two or more ask ChatListViewModel to create a
        // room, and ChatRoomCreateCallback then opens it or shows the error. An empty list does
        // nothing.
        if (mids.size == 1) {
            ChatRoomActivity.start(context, mids[0])
        } else if (mids.size > 1) {
            ViewModelManager.getInstance()
                    .getViewModel(ChatListViewModel::class.java)
                    .createChatRoom(mids, ChatRoomCreateCallback(this, context))
        }
    }

    override fun getTitle(): String {
        return formatResource(209, FeatureConfig.roomMaxSize - 1)
    }

    override fun getSelectedItems(): ArrayList<String>?
        = null
    override fun getLimit(): Int
        = FeatureConfig.roomMaxSize - 1
}
