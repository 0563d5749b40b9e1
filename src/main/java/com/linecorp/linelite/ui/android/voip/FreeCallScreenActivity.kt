/*
 * Full-screen host for a free call. It reads the mid extra, looks up the matching session, and
 * shows FreeCallScreenFragment for it over the lock screen. Between onStart and onStop it listens
 * on the session's event bus, and onCallEvent either re-applies the orientation or finishes the
 * activity. Video starts on start unless the session is paused, and it is paused on stop.
 * createIntent builds the launching intent with the same ARG_MID key that onCreate reads and
 * passes on to the fragment.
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
import com.linecorp.linelite.app.module.voip.FreeCallSession

import app.call.search.PermissionRequestActivity
import app.call.type.GroupCallManager

import org.greenrobot.eventbus.Subscribe

class FreeCallScreenActivity : PermissionRequestActivity() {
    /**
     * Also called from onCallEvent, so the orientation is checked again whenever the call status
     * changes.
     */
    public override fun applyScreenOrientation() {
        // the first session status keeps the screen in portrait
        if (callSession.status.ordinal == 0) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            super.applyScreenOrientation()
        }
    }

    lateinit var mid: String

    lateinit var callSession: FreeCallSession
    lateinit var freeCallScreenFragment: FreeCallScreenFragment

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        // Event ordinals 0 and 1 re-check the orientation and ordinal 3 closes the screen; any
        // other event is ignored.
        when (event.ordinal) {
            0, 1 -> applyScreenOrientation()
            3 -> finish()
        }
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_full_size_fragment)

        // If the mid is absent, the activity finishes at once, and the return stops the rest of
        // setup from running.
        val mid = intent.getStringExtra("ARG_MID")
        if (mid == null) {
            LOG.log(LOG.LEVEL.WARN, "FreeCallScreenActivity arg mid is null")
            finish()
            return
        }
        this.mid = mid

        val targetCallSession = GroupCallManager.getSession(this.mid)
        if (targetCallSession == null) {
            LOG.log(LOG.LEVEL.WARN, "FreeCallScreenActivity targetCallSession not exist. mid=" + this.mid)
            finish()
            return
        }
        // The cast throws if the stored session is not a FreeCallSession.
        callSession = targetCallSession as FreeCallSession

        // Lets the call screen appear over the keyguard, wake the display and keep it on.
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)

        val freeCallScreenFragment = FreeCallScreenFragment()
        val bundle = Bundle()
        bundle.putString("ARG_MID", this.mid)
        freeCallScreenFragment.setArguments(bundle)
        this.freeCallScreenFragment = freeCallScreenFragment

        val transaction = getFragmentManager().beginTransaction()
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved.
        transaction.replace(R.id.fragment_container, this.freeCallScreenFragment).commitAllowingStateLoss()
    }


    public override fun onBackPressed() {
        val freeCallScreenFragment = this.freeCallScreenFragment
        super.onBackPressed()
    }

    public override fun onStart() {
        super.onStart()

        // Paired with unregister in onStop, so call events reach onCallEvent only while the
        // activity is started.
        callSession.eventBus.register(this)
        // Video is resumed only when hubble is not paused, while onStop pauses it unconditionally.
        if (!callSession.hubble.paused) callSession.hubble.delegate.startVideo()

        LOG.log(LOG.LEVEL.DEBUG, "FreeCallScreenActivity.onStart() " + callSession)
    }

    public override fun onStop() {
        super.onStop()
        callSession.eventBus.unregister(this)
        callSession.hubble.delegate.pauseVideo()

        LOG.log(LOG.LEVEL.DEBUG, "FreeCallScreenActivity.onStop() " + callSession)
    }

    companion object {
        /**
         * NEW_TASK allows launching from a non-activity context, and EXCLUDE_FROM_RECENTS keeps
         * the call screen out of the recent-apps list.
         */
        fun createIntent(context: Context, mid: String): Intent {
            val intent = Intent(context, FreeCallScreenActivity::class.java)
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                            Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
            intent.putExtra("ARG_MID", mid)
            return intent
        }
    }

}
