/*
 * Builds a multi-line text snapshot of the group call engine for the timer task's session. The
 * snapshot covers status, activity, duration, session state, E2EE flag, media type, speaker and
 * mic state, user counts, one line per engine user, and the local video state and source. The
 * finished text is passed to setSelectedTargetId.
 */
package com.linecorp.linelite.app.module.voip

import app.chat.contact.ContactUtil

class CallingTimerLogAction(private val timerTask: CallingTimerTask) : Function0<Unit> {
    override fun invoke() {
        CallManager.instance.apply {

            val session = this@CallingTimerLogAction.timerTask.session
            val sp = StringBuilder()
            session.herschel.apply {
                sp.apply {
                    append("${status.name}, ")
                    append("Active=${isActive} ")
                    appendln("duration=${duration}")
                }

                sp.apply {
                    val info = sessionInfo
                    append("State=${state.name}, ")
                    // sessionInfo may be null, and then the line reads "E2EE=null".
                    append("E2EE=${info?.isE2ee}, " )
                    appendln("mediaType=${mediaType}")
                }

                sp.apply {
                    append("SpeakerMode=${speakerMode}, ")
                    appendln("MicMute=${isMicMute}")
                }

                sp.apply {
                    appendln("users=${userCount} / ${maxUserCount}")
                }

                // Each engine user gets one line, with its name looked up through ContactUtil,
                // which supplies a fallback for unknown ids.
                users.forEach {
                    sp.appendln("-- ${ContactUtil.getUserNameOrUnknown(it.userId)} video::available=${it.isAudioOn}, state=${it.videoState}")
                }


                sp.appendln("-------------------------------------")

                sp.apply {
                    append("MyVideo : Paused=${isVideoPaused}, ")
                    appendln("Started=${isVideoStarted}")
                }

                // A missing video source still produces a line, so the snapshot always ends with a
                // MyVideoSource entry.
                videoSource?.let { source ->
                    sp.appendln("MyVideoSource=${source.type}, rotation=${source.rotation}")
                } ?: sp.appendln("MyVideoSource=null")

                // The whole snapshot is passed as a single string after every part has been
                // appended.
                setSelectedTargetId(sp.toString())
            }
        }
    }
}
