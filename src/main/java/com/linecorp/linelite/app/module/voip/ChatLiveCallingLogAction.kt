/*
 * When invoked, reads the akari state of the timer task's session and builds multi-line text with
 * call type, state, audio flags, user count and one line per user. It passes that text to
 * CallManager.setSelectedTargetId.
 */
package com.linecorp.linelite.app.module.voip

import app.chat.contact.ContactUtil

internal class ChatLiveCallingLogAction(private val timerTask: CallingTimerTask2) : () -> Unit {
    override fun invoke() {
        val session = timerTask.session
        val akari = session.akari
        buildString{
            append("${akari.type.name}, Active=${akari.isActive} duration=${akari.callId}").appendLine()
            // A null sessionInfo makes the E2EE value print as null.
            append("State=${akari.state.name}, E2EE=${akari.sessionInfo?.isE2ee}").appendLine()
            append("SpeakerMode=${akari.isAudioEnabled}, MicMute=${akari.isMicMuted}").appendLine()
            append("users=${akari.userCount} / ${akari.maxUserCount}").appendLine()
            akari.users.forEach {
                append("-- ${ContactUtil.getUserNameOrUnknown(it.userId)} video::available=${it.isAudioOn}, state=${it.videoState}").appendLine()
            }
        }.let {
            CallManager.setSelectedTargetId(it)
        }
    }
}
