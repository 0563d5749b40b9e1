/*
 * Shows the screen for one ongoing call, looked up by the "ARG_MID" intent extra, and hosts a
 * CallScreenFragment that receives the same value. onCreate must find both the extra and a live
 * session in CallManager, or the activity finishes at once. onStart and onStop pair registration
 * with the session's event bus, so call events reach onCallEvent only while the screen is visible,
 * and they tell the session's hubble that the screen started or stopped. Orientation follows the
 * current call type and is reapplied whenever the call switches between audio and video.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.analytics.GoogleAnalyticsTracker
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.andromeda.core.session.CallSession
import com.linecorp.linelite.app.module.voip.CallType

class CallScreenActivity : BaseActivity() {
    /**
     * Set only once onCreate passes both checks. Finishing inside onCreate skips onStart and
     * onStop, so those methods never read these fields unset.
     */
    private lateinit var mid: String
    private lateinit var callSession: CallSession

    private lateinit var callScreenFragment: CallScreenFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.simple_fragment_activity)
        val argMid = intent.getStringExtra("ARG_MID")
        if (argMid == null) {
            LOG.d("CallScreenActivity arg mid is null")
            finish()
            return
        }
        mid = argMid
        val targetCallSession = CallManager.getCall(mid)
        if (targetCallSession == null) {
            LOG.d("CallScreenActivity targetCallSession not exist. " + "mid=" + mid)
            finish()
            return
        }
        callSession = targetCallSession
        // Together these flags let the call screen show over the lock screen, wake the display and
        // keep it on while the activity is shown.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        val fragment = CallScreenFragment()
        val arguments = Bundle()
        arguments.putString("ARG_MID", mid)
        fragment.arguments = arguments
        callScreenFragment = fragment
        fragmentManager
            .beginTransaction().add(R.id.fragment_container, callScreenFragment).commit()
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events are delivered only between start and stop.
        callSession.eventBus.register(this)
        callSession.hubble.onScreenStart()
        LOG.debug("CallScreenActivity.onStart() $callSession")
    }

    override fun onStop() {
        super.onStop()
        callSession.eventBus.unregister(this)
        callSession.hubble.onScreenStop()
        LOG.debug("CallScreenActivity.onStop() $callSession")
    }

    override fun applyOrientation() {
        // Audio calls are locked to portrait. Video and any other type use BaseActivity's rule.
        val callType: CallType = callSession.currentCallType
        when (callType) {
            CallType.AUDIO -> requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else -> super.applyOrientation()
        }
    }

    override fun onBackPressed() {
        // fails if the call screen fragment was never created
        callScreenFragment
        super.onBackPressed()
    }

    /**
     * MAIN delivers events on the UI thread, so finish and orientation changes happen there.
     * Analytics is queued only while CallManager still reports a current call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            CallEvent.FINISH_EXIST_CALL_SCREEN -> finish()
            CallEvent.SWITCH_TO_VIDEO_CALL -> {
                applyOrientation()
                val call = CallManager.getCurrentCall()
                if (call != null) {
                    GoogleAnalyticsTracker.getInstance().queueScreen("Calls_Videocall_Engaged")
                }
            }
            CallEvent.SWITCH_TO_AUDIO_CALL -> {
                applyOrientation()
                val call2 = CallManager.getCurrentCall()
                if (call2 != null) {
                    GoogleAnalyticsTracker.getInstance().queueScreen("Calls_Voicecall_Engaged")
                }
            }
            else -> {}
        }
    }

    companion object
}
