/*
 * Shows the screen for one chat's group voice or video call, and finishes the host activity
 * whenever setup can't find what it needs. onCreateView reads the chat id, looks up the session in
 * GroupCallManager, injects the views, subscribes the fragment to the session's event bus and
 * shows either the audio or the video view. Button events, call events and status changes then
 * arrive on the main thread. A COMPLETE status leads to handleCallFinish and an EXCEPTION status
 * to handleCallError, and both end in a dialog or a delayed finish of the activity. onDestroyView
 * unregisters from the bus and releases whichever views were set, because an early return can
 * leave any field unset.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.GroupCallStatus
import com.linecorp.linelite.app.module.voip.TermType
import app.call.search.ActionRunnable
import app.call.search.PermissionRequestActivity

import app.annotations.FieldViewId
import app.call.type.CallTerminationMapper
import app.call.type.GroupCallManager
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.rpc.result.ErrorCode
import app.rpc.result.ErrorInfo

class GroupCallScreenFragment : BaseFragment() {
    companion object {
    }

    /**
     * Set only after the GroupCallManager lookup succeeds, so onStart and onDestroyView check
     * isInitialized before using it.
     */
    lateinit var callSession: GroupCallSession
    lateinit var chatId: String
    /**
     * These annotated view fields are filled by injectViewIds, which must run before any view
     * method below is called.
     */
    @FieldViewId(R.id.layout_call_video_view)
    private lateinit var videoView: GroupCallVideoView
    @FieldViewId(R.id.layout_call_audio_view)
    internal lateinit var audioView: GroupCallAudioView
    @FieldViewId(R.id.layout_debug_buttons)
    private lateinit var debugButtons: DebugGroupCallUiButtons
    /**
     * Holds the dialog most recently opened by finish or error handling, so a later dialog can
     * dismiss it or skip opening a new one.
     */
    var dialog: Dialog? = null
    /**
     * Becomes true on the first handleCallError call and is never reset here, so at most one error
     * dialog appears per fragment instance.
     */
    var exceptionHandled: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Missing arguments, a missing "ARG_MID" or an unknown session each finish the activity
        // and return no view.
        val args = this.arguments ?: run {
            this.activity.finish()
            return null
        }

        this.chatId = args.getString("ARG_MID") ?: run {
            LOG.log(LOG.LEVEL.WARN, "GroupCallScreenFragment arg mid is null")
            this.activity.finish()
            return null
        }

        this.callSession = (GroupCallManager.getSession(this.chatId) ?: run {
            LOG.log(LOG.LEVEL.WARN, "GroupCallScreenFragment targetCallSession not exist. chatId=" + this.chatId)
            this.activity.finish()
            return null
        }).let { it as GroupCallSession }

        val contentView = inflater.inflate(R.layout.fragment_groupcall_screen, container, false).also {
            // All three inject steps run before the bus registration, because subscriber methods
            // touch these views.
            injectViewIds(this, it)
            injectClickListeners(this, it)
            injectViewIdArrays(this, it)
        }

        this.callSession.eventBus.register(this)

        val callType = this.callSession.getCallType()
        // Only VIDEO and AUDIO pick a view; any other type leaves both views as inflated.
        when(callType) {
            CallType.VIDEO -> this.showVideoCall()
            CallType.AUDIO -> this.showAudioCall()
        }
        // The debug buttons get the same bus this fragment subscribes to.
        debugButtons.eventBus = this.callSession.eventBus
        if(DevSetting.ENABLE_VOIP_DEBUG.get()) {
            UiUtil.showAll(this.debugButtons)
        }
        return contentView
    }

    override fun canPop(): Boolean = false

    override fun onResult(data: Any) {
        // no-op
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (::callSession.isInitialized) this.callSession.eventBus.unregister(this)
        if (::audioView.isInitialized) this.audioView.unbindCall()
        if (::videoView.isInitialized) this.videoView.release()
    }

    override fun onStart() {
        super.onStart()
        // Rechecks the session on each start, so a call that already completed or failed is
        // handled even with no new status event.
        if (!::callSession.isInitialized) return
        val status = this.callSession.status
        when(status) {
            GroupCallStatus.COMPLETE -> {
                LOG.log(LOG.LEVEL.WARN, "Current call is completed")
                // A zero delay finishes the activity at once for the IGNORE case.
                handleCallFinish(0)
            }
            else -> {
                if(this.callSession.exception != null) {
                    handleCallError()
                }
            }
        }
    }

    /**
     * Maps terminationCode to a term type. The three dialog types show a retry dialog whose action
     * finishes the activity after 300 ms. IGNORE finishes after delayMilli, which is 0 from
     * onStart and 1000 from a COMPLETE event. Other term types do nothing.
     */
    fun handleCallFinish(delayMilli: Long) {
        val result = CallTerminationMapper.toCallResult(this.callSession.terminationCode)

        val finishRun: () -> Unit = { UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(this.activity), 300) }
        when(result.termType) {
            TermType.PROCESS_REQUIRED,
            TermType.PROCESS_REQUIRED_WITH_CALLEE_NAME,
            TermType.HANDLE_COMMON_ERROR -> {
                // Opens a dialog only when none is showing, so a COMPLETE seen both in onStart and
                // as an event doesn't stack two dialogs.
                if (this.dialog?.isShowing != true) this.dialog = UiUtil.informDialogWithRetry(this.activity, result.message, ActionRunnable(finishRun))
            }
            TermType.IGNORE -> {
                UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(this.activity), delayMilli)
            }
        }
    }

    /**
     * Known ErrorInfo codes each get a localized message in a retry dialog. Other codes and
     * non-ErrorInfo exceptions fall through to the generic exception dialog. Every dialog's action
     * finishes the activity.
     */
    fun handleCallError() {
        if(this.exceptionHandled) {
            LOG.log(LOG.LEVEL.WARN, "[LINELITE-1393] already handle exception")
            return
        }
        this.exceptionHandled = true

        val finishRunnable = FinishActivityRunnable(this.activity)
        val exception = this.callSession.exception ?: return
        if (exception is ErrorInfo) {
            when (exception.errorCode) {
                ErrorCode.EC_ALREADY_FREEZE -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(649), finishRunnable)
                    return
                }
                ErrorCode.EC_ALREADY_LEFT_THE_CHAT -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(206), finishRunnable)
                    return
                }
                ErrorCode.EC_ALREADY_KICKOUT_THE_CHAT -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(39), finishRunnable)
                    return
                }
                ErrorCode.EC_NOT_FRIEND_USER -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(154), finishRunnable)
                    return
                }
                // Uses the same message id as EC_ALREADY_LEFT_THE_CHAT above.
                ErrorCode.EC_ER_ALREADY_LEFT_THE_CHAT -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(206), finishRunnable)
                    return
                }
                ErrorCode.EC_ER_USER_BLOCKED -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(214), finishRunnable)
                    return
                }
                // Uses the same message id as EC_ER_USER_BLOCKED.
                ErrorCode.EC_ER_NOT_APPLIED_USER -> {
                    dismissDialog()
                    this.dialog = UiUtil.informDialogWithRetry(this.activity, Localization.getMessage(214), finishRunnable)
                    return
                }
                else -> { /* No case */ }
            }
        }

        // Reached for any exception that isn't an ErrorInfo and for ErrorInfo codes not listed
        // above.
        dismissDialog()
        this.dialog = UiUtil.showExceptionDialog(this.activity, exception, finishRunnable)
    }

    /**
     * Clears the field even when the dialog was already hidden, so the check in handleCallFinish
     * then sees no dialog.
     */
    fun dismissDialog() {
        this.dialog?.let {
            if(it.isShowing) it.dismiss()
            this.dialog = null
        }
    }

    fun showAudioCall() {
        UiUtil.setVisibilityAll(View.GONE, this.videoView)
        UiUtil.setVisibilityAll(View.VISIBLE, this.audioView)
        // The audio view is bound before the video view is released, so only one view stays bound
        // once the switch is done.
        this.audioView.bindCall(this.chatId, this.callSession)
        this.videoView.release()
    }

    fun showVideoCall() {
        UiUtil.setVisibilityAll(View.GONE, this.audioView)
        UiUtil.setVisibilityAll(View.VISIBLE, this.videoView)
        // showVideoCall mirrors showAudioCall: it binds video first, then unbinds the audio view.
        this.videoView.bind(this.chatId, this.callSession)
        this.videoView.scheduleHide(3600)
        this.audioView.unbindCall()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallButtonEvent(event: CallButtonEvent) {
        when(event) {
            CallButtonEvent.HANGUP -> {
                this.callSession.hangUp()
                // Hangs up at once and finishes the activity 700 ms later, without waiting for a
                // COMPLETE status.
                UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(this.activity), 700)
            }
            CallButtonEvent.SWITCH_TO_VIDEO_CALL -> {
                // Switch to video only once the camera permission is granted
                (this.activity as PermissionRequestActivity).requestPermissions( {
                    this.callSession.herschel.setMediaType(MediaType.AUDIO_VIDEO)
                    // The video view is shown only in the callback after the audio controls finish
                    // hiding.
                    audioView.hideControls { this.showVideoCall() }
                }, {
                    UiUtil.toastAsync(Localization.getMessage(364))
                }, android.Manifest.permission.CAMERA)
            }
            CallButtonEvent.SWITCH_TO_AUDIO_CALL -> {
                this.callSession.herschel.let {
                    // Drops the media type to audio and stops the local video before swapping the
                    // views.
                    it.setMediaType(MediaType.AUDIO)
                    it.stopVideo()
                }
                this.showAudioCall()
            }
            CallButtonEvent.TOGGLE_SPEAKER -> {
                this.callSession.toggleSpeaker()
            }
            CallButtonEvent.TOGGLE_MIC -> {
                this.callSession.toggleMic()
            }
            CallButtonEvent.TOGGLE_CAM -> {
                this.callSession.toggleVideoPause()
            }
            CallButtonEvent.SWITCH_CAM -> {
                this.callSession.switchCamera()
            }
            else -> { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            // A switch driven by the session only swaps the views here and leaves the media type
            // unchanged, unlike the button path.
            CallEvent.SWITCH_TO_AUDIO_CALL -> this.showAudioCall()
            else -> { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStatus(status: GroupCallStatus) {
        when(status) {
            GroupCallStatus.COMPLETE -> {
                // Passes a 1000 ms delay, which handleCallFinish uses only for the IGNORE case.
                this.handleCallFinish(1000)
            }
            GroupCallStatus.EXCEPTION -> {
                this.handleCallError()
            }
            else -> {
                // no-op
            }
        }
    }
}
