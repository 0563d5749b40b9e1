/*
 * When invoked, builds a multi-line text report from the hubble object of the timer task's session
 * and stores it in CallManager.currentToken. The report covers media type, state, direction,
 * duration, speaker and mute flags, local video source details, and video frame flags and stream
 * info for both sides. It ends with the raw media info.
 */
package com.linecorp.linelite.app.module.voip

class CallingTimerLogger(val timerTask: CallingTimerTask) : () -> Unit {

    override fun invoke() {
        val session = timerTask.session
        val hubble = session.hubble

        val strBuilder = StringBuilder()

        // media type
        strBuilder.append("${hubble.type.name}, Active=${hubble.isActive}, isTx=${hubble.callDescriptor?.isTx}").appendln()
        // Direction is Send when isTx is true and Receive when it is false; otherwise it is null,
        // as when no call descriptor exists.
        strBuilder.append("State=${hubble.state.name} (${if (hubble.callDescriptor?.isTx == true) "Send" else if (hubble.callDescriptor?.isTx == false) "Receive" else "null"}), E2EE=${hubble.callDescriptor?.isLocal}, Fake=${hubble.callDescriptor?.isFake}").appendln()
        strBuilder.append("duration=${hubble.duration}").appendln()
        strBuilder.append("SpeakerMode=${hubble.isSpeakerOn}, MicMute=${hubble.isMuted}").appendln()

        strBuilder.append("MediaType : ${hubble.callDescriptor?.mediaType} -> ${hubble.mediaType}").appendln()
        strBuilder.append("MyVideo : Paused=${hubble.isVideoPaused}, Started=${hubble.isVideoStarted}").appendln()
        val mySource = hubble.videoSource
        // Without a video source, only a placeholder line is written.
        if (mySource != null) {
            strBuilder.append("MyVideoSource=${mySource.type}, state=${mySource.state.name}, errorCode=${mySource.frameRate}, rotation=${mySource.rotation}")
                .appendln()
        } else {
            strBuilder.append("MyVideoSource=null").appendln()
        }
        strBuilder.append("hasFrame=${hubble.hasMyVideoFrame}, " + " info=${hubble.myStreamInfo}")
            .appendln()

        strBuilder.append("PeerVideo : Paused=${hubble.isPeerVideoPaused}").appendln()
        strBuilder.append("hasFrame=${hubble.hasPeerVideoFrame}, info=${hubble.peerStreamInfo}")
            .appendln()


        strBuilder.append("- media info -").appendln().append(hubble.mediaInfo).appendln()

        // Each run overwrites the previous report instead of appending to it.
        CallManager.currentToken = strBuilder.toString()
    }
}
