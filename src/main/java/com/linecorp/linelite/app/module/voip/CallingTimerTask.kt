/*
 * On each timer tick, copies the engine duration into the session, runs the snapshot log action
 * through PostMediaItem.runSafely, then forwards CALLING_TIMER, so listeners see the updated
 * duration.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.linelite.ui.android.PostMediaItem

import java.util.TimerTask

class CallingTimerTask(val session: GroupCallSession) : TimerTask() {
    override fun run() {
        session.callDuration = session.herschel.duration
        PostMediaItem.runSafely(CallingTimerLogAction(this))
        GroupCallSession.forwardCallEvent(session, CallEvent.CALLING_TIMER)
    }
}
