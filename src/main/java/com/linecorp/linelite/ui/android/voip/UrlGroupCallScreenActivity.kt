/*
 * Hosts a group video call screen that is opened by a call id. onCreate tells the id's kind apart
 * and reads the other form through GroupCallManager. It then creates a new GroupCallSession in
 * PREVIEW or takes an existing one, and shows either a preview fragment or the call screen
 * fragment. onStart and onStop register this activity on the session's event bus and start or
 * pause video. The call events received in between swap the preview for the call screen, or close
 * the activity.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import com.linecorp.andromeda.core.UniverseCore
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.GroupCallStatus

import org.greenrobot.eventbus.Subscribe

import app.viewmodel.ViewModelRegistry
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.call.type.GroupCallManager
import app.call.search.PermissionRequestActivity

class UrlGroupCallScreenActivity : PermissionRequestActivity() {

    /**
     * Holds the URL form of the id; set from the intent or looked up from a group id, and may stay
     * null.
     */
    private var urlId: String? = null
    /**
     * Holds the group form of the id; looked up from a URL id when none is passed, so it may be
     * null until the URL call starts.
     */
    private var groupId: String? = null
    /**
     * Stays unset when onCreate finishes early or shows the retry dialog, which is why onStart,
     * onStop and finishCall check isInitialized first.
     */
    private lateinit var callSession: GroupCallSession
    private lateinit var currentFragment: BaseFragment

    enum class IdType {
        UNKONWN,
        URL_ID,
        GROUP_ID,
    }

    /**
     * Requests the UrlGroupCallViewModel from the registry when the activity is constructed; the
     * returned instance is not kept.
     */
    init {
        ViewModelRegistry.instance.getViewModel(UrlGroupCallViewModel::class.java)
    }

    companion object {
        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context; the call id
         * goes under the same key that onCreate reads back.
         */
        fun newIntent(context: Context, callId: String): Intent {
            val intent = Intent(context, UrlGroupCallScreenActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT
            intent.putExtra("ARG_CALL_ID", callId)
            return intent
        }
    }

    override fun onBackPressed() {
        // A true canPop means the fragment consumed the back press itself, so the activity stays
        // open.
        if (currentFragment.canPop()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * Delivered on the main thread so the fragment transaction below runs on the UI thread; events
     * only arrive between onStart and onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            // Ended and canceled go through finishCall to hang up, while a failed call only closes
            // the screen.
            CallEvent.URL_GROUPCALL_ENDED, CallEvent.GROUPCALL_CANCELED -> finishCall()
            CallEvent.GROUPCALL_FAILED -> finish()
            // The group id is looked up again here because it may not have existed when the
            // preview was opened for a fresh URL call.
            CallEvent.URL_GROUPCALL_STARTED -> {
                val urlId = this.urlId
                if (urlId == null) {
                    LOG.log(LOG.LEVEL.WARN, "CallEvent.URL_GROUPCALL_STARTED urlId is null")
                    finish()
                    return
                }
                val groupId = GroupCallManager.getGroupIdByUser(urlId)
                this.groupId = groupId
                if (groupId == null) {
                    LOG.log(LOG.LEVEL.WARN, "CallEvent.URL_GROUPCALL_STARTED groupId is null")
                    finish()
                    return
                }
                currentFragment = UrlGroupCallScreenFragment.newInstance(groupId)
                // commitAllowingStateLoss keeps the replacement from throwing if the activity
                // state has already been saved.
                fragmentManager.beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss()
            }
            else -> {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_full_size_fragment)

        val callId = intent.getStringExtra("ARG_CALL_ID")
        if (callId == null) {
            LOG.log(LOG.LEVEL.WARN, "UrlGroupCallScreenActivity arg callId is null")
            finish()
            return
        }

        // The kind of id is told apart by its length alone
        val type = when (callId.length) {
            32 -> IdType.URL_ID
            33 -> IdType.GROUP_ID
            else -> IdType.UNKONWN
        }

        when (type) {
            IdType.UNKONWN -> {
                LOG.log(LOG.LEVEL.WARN, "UrlGroupCallScreenActivity unknown callId : $callId")
                finish()
                return
            }
            // With no existing call, a new VIDEO session in PREVIEW status is put into the manager
            // and the preview is shown. Otherwise the existing call must belong to this group.
            IdType.URL_ID -> {
                urlId = callId
                groupId = GroupCallManager.getGroupIdByUser(callId)
                if (!CallUtil.hasExistingCall()) {
                    val urlId = this.urlId!!
                    // Posted on the manager's logger before the new session is put and
                    // GroupCallManager is initialised.
                    GroupCallManager.logger.post(CallEvent.FINISH_EXIST_CALL_SCREEN)
                    GroupCallManager.init(applicationContext)
                    GroupCallManager.putSession(GroupCallSession(urlId, CallType.VIDEO, GroupCallManager.logger, GroupCallStatus.PREVIEW))
                    // Reads back the session just put, so the manager and this activity share the
                    // same instance.
                    this.callSession = GroupCallManager.groupCallSession!!
                    currentFragment = UrlGroupCallPreviewFragment.newInstance(urlId)
                } else {
                    val groupId = this.groupId
                    // A null group id is checked as an empty string. When no call is in progress,
                    // a retry dialog closes the screen and callSession stays unset.
                    if (!CallUtil.isCallInProgress(groupId ?: "")) {
                        UiUtil.informDialogWithRetry(
                            this,
                            Localization.getMessage(38),
                            Runnable { finish() },
                        )
                        return
                    }
                    val callSession = GroupCallManager.getSession(groupId!!) as GroupCallSession
                    this.callSession = callSession
                    currentFragment = UrlGroupCallScreenFragment.newInstance(groupId)
                }
            }
            // A group id never creates a session; without an existing one the screen closes.
            IdType.GROUP_ID -> {
                groupId = callId
                urlId = GroupCallManager.findUserByGroupId(callId)
                val callSession = GroupCallManager.getSession(callId)
                if (callSession == null) {
                    LOG.log(LOG.LEVEL.WARN, "UrlGroupCallScreenActivity targetCallSession not exist. groupId=$groupId")
                    finish()
                    return
                }
                this.callSession = callSession as GroupCallSession
                currentFragment = UrlGroupCallScreenFragment.newInstance(callId)
            }
        }
        // Lets the call show over the lock screen, turns the display on and keeps it on while this
        // window is visible.
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        fragmentManager.beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        if (::callSession.isInitialized) {
            callSession.eventBus.register(this)
            // Video restarts only when herschel is not paused, while onStop pauses it
            // unconditionally.
            if (!callSession.herschel.paused) callSession.herschel.delegate.startVideo()
            LOG.log(LOG.LEVEL.DEBUG, "UrlGroupCallScreenActivity.onStart() $callSession")
        }
    }

    override fun onStop() {
        super.onStop()
        if (::callSession.isInitialized) {
            callSession.eventBus.unregister(this)
            callSession.herschel.delegate.pauseVideo()
            LOG.log(LOG.LEVEL.DEBUG, "UrlGroupCallScreenActivity.onStop() $callSession")
        }
    }

    /**
     * Hangs up a call that is still on, then closes the screen.
     */
    private fun finishCall() {
        // A session already in COMPLETE status is not hung up again; finish runs in every case.
        if (::callSession.isInitialized && callSession.status != GroupCallStatus.COMPLETE) {
            callSession.hangUp()
        }
        finish()
    }
}
