/*
 * Job that sets notifications for one chat; a null chatId makes compute return null at once
 * without calling updateNotification.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import com.linecorp.linelite.app.main.chat.ChatService as ChatUtil
import com.linecorp.linelite.app.module.base.job.ResultJob
import com.linecorp.linelite.app.module.base.util.ResultCallback

class UpdateChatNotificationJob(private val chatId: String?, private val enabled: Boolean, callback: ResultCallback?) : ResultJob(callback) {
    override fun compute(): Any? {
        ChatUtil.updateNotification(chatId ?: return null, enabled)
        return null
    }
}
