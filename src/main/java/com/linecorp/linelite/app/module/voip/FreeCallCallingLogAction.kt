/*
 * When invoked, reads the hubble state of the timer task's session and formats call, audio, media
 * type and own and peer video details into multi-line text. It hands that text to
 * CallManager.setSelectedTargetId.
 */
package com.linecorp.linelite.app.module.voip

internal class FreeCallCallingLogAction(private val timerTask: CallingTimerTask3) : () -> Unit {
    override fun invoke() {
        val session = timerTask.session
        val hubble = session.hubble
        val isTx = session.hubble.sessionInfo?.isTx
        buildString{
            append("${hubble.type.name}, Active=${hubble.isActive}, isTx=${hubble.sessionInfo?.isTx}").appendLine()
            // isTx becomes a direction label: true gives Send, false gives Receive, and a null
            // sessionInfo or flag gives null.
            append("State=${hubble.state.name} (${if (isTx == true) "Send" else if (isTx == false) "Receive" else "null"}), E2EE=${hubble.sessionInfo?.isE2ee}, Fake=${hubble.sessionInfo?.isFake}").appendLine()
            append("duration=${hubble.getCallId()}").appendLine()
            append("SpeakerMode=${hubble.isSpeakerOn}, MicMute=${hubble.isMicMuted}").appendLine()
            // Prints the session's declared media type next to the value that hubble.getMediaType
            // returns.
            append("MediaType : ${hubble.sessionInfo?.mediaType} -> ${hubble.getMediaType()}").appendLine()
            append("MyVideo : Paused=${hubble.isVideoPaused2()}, Started=${hubble.isMyVideoStarted}").appendLine()
            // run binds myVideoSource as this, so a missing source still writes a
            // MyVideoSource=null line.
            hubble.myVideoSource.run {
                if (this != null) append("MyVideoSource=${this.type}, rotation=${this.rotation}").appendLine()
                else append("MyVideoSource=null").appendLine()
            }
            append("hasFrame=${hubble.hasMyVideoFrame},  info=${hubble.myVideoStreamInfo}").appendLine()
            append("PeerVideo : Paused=${hubble.isPeerVideoPaused}").appendLine()
            append("hasFrame=${hubble.hasPeerVideoFrame}, info=${hubble.peerVideoStreamInfo}").appendLine()
        }.let {
            CallManager.setSelectedTargetId(it)
        }
    }
}
