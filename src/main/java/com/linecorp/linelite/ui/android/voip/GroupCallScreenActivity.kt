/*
 * Shows one group call full screen, looked up by the id passed in the intent. onCreate resolves
 * the GroupCallSession through GroupCallManager and hosts a GroupCallScreenFragment given the same
 * id. onStart and onStop pair event-bus registration with resuming and pausing video. Call events
 * either re-apply the screen orientation or close the screen.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.GroupCallSession
import org.greenrobot.eventbus.Subscribe
import app.call.type.GroupCallManager
import app.call.search.PermissionRequestActivity

/**
 * 通話相關的顯示用Activity.
 */
class GroupCallScreenActivity : PermissionRequestActivity() {

    companion object {
        private val ARG_MID = "ARG_MID"

        @JvmStatic
        fun createIntent(context: Context, mid:String): Intent {
            val intent = Intent(context, GroupCallScreenActivity::class.java)
            /*
            * 加入FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS確保任何情況不會出現在recent task。
            */
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                    // NEW_TASK is required because the context may not be an Activity.
                    Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.putExtra(ARG_MID, mid)
            return intent
        }
    }

    lateinit var mid: String
    lateinit var callSession: GroupCallSession
    lateinit var callScreenFragment: GroupCallScreenFragment

    /**
     * Calls whose type has ordinal 0 are locked to portrait. Every other type uses the parent's
     * orientation rule, so a type switch can change rotation.
     */
    override fun applyScreenOrientation() {
        // 第一種通話類型固定為直向畫面
        if (callSession.getCallType().ordinal != 0) {
            super.applyScreenOrientation()
        } else {
            this.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onBackPressed() {
        when {
            // When the fragment reports it handled the press itself, the press is consumed and the
            // activity stays open.
            callScreenFragment.canPop() -> {}
            else -> super.onBackPressed()
        }
    }

    /**
     * Delivered on the main thread, so orientation changes and finish() run safely on the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(callEvent: CallEvent) {
        when (callEvent) {
            CallEvent.SWITCH_TO_VIDEO_CALL -> applyScreenOrientation()
            CallEvent.SWITCH_TO_AUDIO_CALL -> applyScreenOrientation()
            CallEvent.FINISH_EXIST_CALL_SCREEN -> finish()
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_full_size_fragment)
        // Calling finish() inside onCreate makes Android skip onStart and onStop, so those never
        // read the unset lateinit fields.
        mid = intent.getStringExtra(ARG_MID) ?: run{
            LOG.log(LOG.LEVEL.WARN, "GroupCallScreenActivity arg mid is null")
            finish()
            return
        }
        callSession = (GroupCallManager.getSession(mid) ?: run {
            LOG.log(LOG.LEVEL.WARN, "GroupCallScreenActivity targetCallSession not exist. mid=$mid")
            finish()
            return
        }) as GroupCallSession

        // Keeps the display awake and lets an incoming or ongoing call show over the lock screen.
        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        or WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                        or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                        or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        callScreenFragment = GroupCallScreenFragment()
                .also {
                    val args = Bundle()
                    args.putString("ARG_MID", mid)
                    it.arguments = args
                }

        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, callScreenFragment)
                .commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        // Registration here is undone in onStop, so events reach only a visible screen.
        callSession.eventBus.register(this)
        // Video is started only when the session is not paused, but resumeVideo runs either way.
        if (!callSession.herschel.paused) callSession.herschel.delegate.startVideo()
        callSession.herschel.delegate.resumeVideo()
        LOG.log(LOG.LEVEL.DEBUG, "GroupCallScreenActivity.onStart() $callSession")
    }

    override fun onStop() {
        super.onStop()
        callSession.eventBus.unregister(this)
        // Video is paused whenever the screen leaves view. It resumes on the next onStart.
        callSession.herschel.delegate.pauseVideo()
        LOG.log(LOG.LEVEL.DEBUG, "GroupCallScreenActivity.onStop() $callSession")
    }
}
