/*
 * Development hook run for a received chat message. It does nothing unless the
 * ENABLE_VOIP_AUTO_ACCEPT dev setting is on and the message's chat has a call in progress. A free
 * call counts when isInProgress is true, and a group call counts at status ordinals 1 or 2.
 * Message content exactly equal to "switch cam" then switches the camera of that chat's free or
 * group session.
 */
package com.linecorp.linelite.app.module.voip

import app.chat.api.ChatHistory
import app.chat.tabs.DevSetting
import app.call.type.GroupCallManager

class DevTestReceiveMessageAction : () -> Unit {
    private val dto: ChatHistory

    constructor(dto: ChatHistory) {
        this.dto = dto
    }

    override fun invoke() {
        if (!DevSetting.ENABLE_VOIP_AUTO_ACCEPT.get()) {
            return
        }

        val chatId = dto.chatId!!
        var inCall = false
        val session = GroupCallManager.getSession(chatId)
        if (session is FreeCallSession) {
            inCall = session.isInProgress()
        } else if (session is GroupCallSession) {
            inCall = (session.status.ordinal == 1 || session.status.ordinal == 2)
        }

        if (!inCall) {
            return
        }

        val content = dto.content
        if (content == "switch cam") {
            val session = GroupCallManager.getSession(dto.chatId!!)
            if (session is FreeCallSession) {
                session.switchCamera()
            } else if (session is GroupCallSession) {
                session.switchCamera()
            }
        }
    }
}
