/*
 * Job that sets the notification switch of each given chat to enabled, calling updateNotification
 * only for chats whose current state differs; compute returns null.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatService as ChatUtil
import com.linecorp.linelite.app.module.base.job.ResultJob
import com.linecorp.linelite.app.module.base.util.ResultCallback

class SetChatsNotificationJob(private val chatIds: ArrayList<String>, private val enabled: Boolean, callback: ResultCallback?) : ResultJob(callback) {
    override fun compute(): Any? {
        for (next in chatIds) {
            if (enabled != ChatUtil.isNotificationOn(next)) {
                ChatUtil.updateNotification(next, enabled)
            }
        }
        return null
    }
}
