package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import app.chat.api.ChatApi
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2

/**
 * Creates a room with the picked members on the server; the callback receives the new room's mid.
 */
class ChatRoomCreateJob(private val mids: List<String>, callback: Callback2) : UiTask(callback) {
    override fun compute(): Any? = ChatApi.createRoom(mids).mid
}
