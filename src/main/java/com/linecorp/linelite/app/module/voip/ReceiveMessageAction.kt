/*
 * Acts on a received chat message only when the voipAutoAccept dev flag is on and that chat has an
 * active call.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.app.main.chat.ChatHistoryDto
import com.linecorp.linelite.app.main.settings.DevFlags

internal class ReceiveMessageAction(private val dto: ChatHistoryDto) : () -> Unit {
    override fun invoke() {
        if (!DevFlags.voipAutoAccept.getValue()) return

        if (!CallUtil.isCallActive(dto.chatId)) return

        // Only the exact text switch cam flips the camera, and only on free or group call
        // sessions.
        when (dto.content) {
            "switch cam" -> CallManager.getSession(dto.chatId).let {
                if (it is FreeCallSession) it.switchCamera()
                if (it is GroupCallSession) it.switchCamera()
            }
        }
    }
}
