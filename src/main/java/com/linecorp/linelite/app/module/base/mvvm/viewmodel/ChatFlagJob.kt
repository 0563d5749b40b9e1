/*
 * Sets notification on or off for a single chat inside a UiTask; unlike ChatFlagBatchJob it calls
 * setNotificationOn without first reading the current state, and compute always returns null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatService as ChatUtil
import com.linecorp.linelite.app.main.operation.FetchOperationException
import com.linecorp.linelite.app.module.base.job.UiTask
import com.linecorp.linelite.app.module.base.util.Callback2
import app.rpc.result.ErrorInfo as TalkException

class ChatFlagJob(private val chatId: String, private val on: Boolean, private val callback2: Callback2, callback: Callback2) : UiTask(callback) {

    @Throws(FetchOperationException::class, TalkException::class)
    override fun compute(): Any? {
        ChatUtil.setNotificationOn(chatId, on)
        return null
    }

}
