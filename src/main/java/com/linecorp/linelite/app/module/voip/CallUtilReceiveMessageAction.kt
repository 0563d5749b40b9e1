/*
 * When invoked for a received message, switches the camera of the call with that chat. This
 * happens only if dev auto accept is on, a call with the chat is active and the content is exactly
 * "switch cam".
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.app.main.chat.ChatHistoryDto
import com.linecorp.linelite.app.main.settings.DevSetting

class CallUtilReceiveMessageAction(val dto: ChatHistoryDto) : () -> Unit {
    override fun invoke() {
        if (!DevSetting.ENABLE_VOIP_AUTO_ACCEPT.value) {
            // not allow auto accept calls
            return
        }
        if (!CallUtil.isCallActiveWith(dto.chatId)) {
            // no active call
            return
        }
        val content = dto.content
        if (content == null) return
        // Any other content does nothing.
        when (content) {
            "switch cam" -> {
                CallManager.getCall(dto.chatId)?.switchCamera()
            }
        }
    }
}
