/*
 * Runs the screen for a single one-to-one call that already exists in GroupCallManager, choosing
 * between an audio layout and a video layout and reacting to button presses and call-state
 * changes. onCreateView looks up the session by the mid argument, injects the views and registers
 * the fragment on the session's event bus. After that, the three @Subscribe handlers drive
 * everything on the main thread: buttons change the session, CallEvent switches layouts or reports
 * a video ending, and FreeCallStatus shows errors or the end of the call. The shared dialog field
 * holds the one dialog that dismissDialog can close before another is shown.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.FreeCallSession
import com.linecorp.linelite.app.module.voip.FreeCallStatus
import com.linecorp.linelite.app.module.voip.TermType
import com.linecorp.linelite.ui.android.parseMidType

import app.call.type.GroupCallManager
import app.call.type.TermCallResult
import app.call.type.TermVideoResult
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.chat.contact.ContactUtil
import app.chat.tabs.DevSettings
import app.chat.api.ChatTitles
import app.chat.api.formatResource
import app.chat.api.getTerminationDebugString
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.ui.dialog.FinishActivityRunnable
import app.call.search.PermissionRequestActivity
import app.annotations.FieldViewId

import app.rpc.result.ErrorInfo

class FreeCallScreenFragment : BaseFragment() {

    @FieldViewId(R.id.layout_call_audio_view)
    private lateinit var freeCallAudioView: FreeCallAudioView
    @FieldViewId(R.id.layout_call_video_view)
    private lateinit var freeCallVideoView: FreeCallVideoView
    @FieldViewId(R.id.layout_debug_buttons)
    private lateinit var debugButtons: DebugFreeCallUiButtons

    /**
     * Set in onCreateView from the ARG_MID argument, and used later to look up the call name and
     * to feed the audio and video views.
     */
    lateinit var mid: String
    lateinit var callSession: FreeCallSession
    /**
     * The dialog currently tracked for this screen, or null; dismissDialog closes it and clears it
     * before a new one replaces it.
     */
    private var dialog: Dialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Each early exit here finishes the activity and returns null, so callSession may stay
        // uninitialized, which is why onDestroyView and onStart check isInitialized.
        val args = arguments ?: run {
            activity.finish()
            return null
        }
        val mid = args.getString("ARG_MID")

        if (mid == null) {
            LOG.warn("FreeCallScreenFragment arg mid is null")
            activity.finish()
            return null
        }

        this.mid = mid
        // The session is assigned only when the lookup succeeds; the cast expects the session
        // found for this mid to be a FreeCallSession.
        callSession = (GroupCallManager.getSession(mid) ?: run {
            LOG.warn("FreeCallScreenFragment targetCallSession not exist. mid=" + this.mid)
            activity.finish()
            return null
        }) as FreeCallSession

        val view = inflater.inflate(R.layout.fragment_freecall_screen, container, false)
        // Injection has to come before the event-bus block below, because showAudioView,
        // showVideoView and debugButtons use the injected fields.
        injectViewIds(view)
        injectClickListeners(view)
        injectViewIdArrays(view)
        callSession.eventBus.let {
            // Registered once per created view and unregistered in onDestroyView, so events reach
            // only a fragment whose view is alive.
            it.register(this)

            // 0: audio only, 1: audio + video; before the connect, the type the call was made as
            when (callSession.currentCallType().mediaType.ordinal) {
                0 -> showAudioView()
                1 -> showVideoView()
            }
            // The debug buttons share the session's bus, so their events reach the handlers below.
            debugButtons.eventBus = it
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skips the unregister when onCreateView left early before callSession was set, since
        // touching the property would throw.
        if (this::callSession.isInitialized) {
            callSession.eventBus.unregister(this)
        }
    }

    /**
     * EventBus delivers every subscriber here on the main thread, so the handlers can safely touch
     * views and show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallButtonEvent(event: CallButtonEvent) {
        when (event.ordinal) {
            0 -> {
                // Before Marshmallow, permissions are granted at install time, so they are taken
                // as held; on newer versions both microphone and phone-state must already be
                // granted for this process.
                val hasPermissions = if (UiUtil.isSdkAtLeastMarshmallow()) {
                    val context = LineApplication.getInstance().applicationContext
                    context.checkPermission(Manifest.permission.RECORD_AUDIO, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                            && context.checkPermission(Manifest.permission.READ_PHONE_STATE, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }
                if (hasPermissions) {
                    callSession.acceptCall()
                } else {
                    // Relies on the host activity being a PermissionRequestActivity; if the user
                    // grants, the call is accepted, and if they refuse, the call is ended and a
                    // message is shown.
                    val core_permission = activity as PermissionRequestActivity
                    core_permission.requestPermissions(
                            { callSession.acceptCall() },
                            { callSession.terminateCall(); UiUtil.toastAsync(Localization.getMessage(364)) },
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE)
                }
            }
            1 -> {
                callSession.terminateCall()
                // Finishing waits 700 ms after terminating, which leaves time for the session's
                // own end-of-call events to be handled first.
                UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), 700)
            }
            2 -> {
                // request upgrade media (video + audio)
                callSession.hubble.supportsMediaType(MediaType.AUDIO_VIDEO)
                // callFlag marks the upgrade as started by this user, so the next CallEvent with
                // ordinal 0 clears the flag instead of asking the user to resume video.
                callSession.callFlag = true
                callSession.resumeVideo()
                showVideoView()
            }
            3 -> {
                // request downgrade media (audio only)
                callSession.hubble.supportsMediaType(MediaType.AUDIO)
                callSession.stopVideo()
                showAudioView()
            }
            4 -> callSession.let {
                // Flips the current speaker or microphone state on hubble and then posts a
                // CallEvent so that subscribers can refresh.
                it.hubble.isSpeakerphoneOn = !it.hubble.isSpeakerphoneOn
                it.postEvent(CallEvent.SPEAKER_CHANGED)
            }
            5 -> callSession.let {
                it.hubble.isMicMuted = !it.hubble.isMicMuted
                it.postEvent(CallEvent.MIC_CHANGED)
            }
            6 -> callSession.toggleVideoPause()
            7 -> callSession.switchCamera()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event.ordinal) {
            0 -> {
                showVideoView()

                // If the upgrade was not started here (callFlag false), local video is stopped,
                // the pause change is announced, and the user is asked whether to send video.
                // Example: after a local upgrade press, callFlag is true, so the flag is reset and
                // no dialog appears.
                if (callSession.callFlag) {
                    callSession.callFlag = false
                } else {
                    dismissDialog()
                    // ask to resume video
                    callSession.stopVideo()
                    callSession.eventBus.post(CallEvent.MY_VIDEO_PAUSE_CHANGED)
                    dialog = UiUtil.askOkCancelShort(activity, Localization.getMessage(681), Runnable {
                        val core_permission = activity as PermissionRequestActivity
                        // Camera permission is asked only after the user confirms; once granted,
                        // video resumes and the video buttons are redrawn to match.
                        core_permission.requestPermissions(
                                { callSession.resumeVideo(); freeCallVideoView.updateButtons() },
                                { UiUtil.toastAsync(Localization.getMessage(364)) },
                                Manifest.permission.CAMERA)
                    })
                }
            }
            1 -> showAudioView()
            2 -> {
                dismissDialog()

                val callbackType: TermVideoResult

                val videoTermination = callSession.videoTerminationCode
                // A null videoTerminationCode falls into else, which shows the common-error toast.
                when (videoTermination?.ordinal) {
                    5 -> {
                        callbackType = TermVideoResult(TermType.IGNORE, "")
                    }
                    8 -> {
                        callbackType = TermVideoResult(TermType.PROCESS_REQUIRED, Localization.getMessage(679))
                    }
                    24 -> {
                        callbackType = TermVideoResult(TermType.PROCESS_REQUIRED, Localization.getMessage(680))
                    }
                    else -> {
                        callbackType = TermVideoResult(TermType.HANDLE_COMMON_ERROR, Localization.getMessage(682))
                    }
                }

                // 메시지 내용에 용어코드 표기
                val message = callbackType.message + "(" + videoTermination?.id + ")"

                // With VOIP debug turned on, the enum name of the termination code is also added
                // on a separate VOIP_DEBUG line.
                if (DevSettings.enableVoipDebug.get()) {
                    val message_with_code = message + "\n\nVOIP_DEBUG\n" + videoTermination?.name
                    callbackType.message = message_with_code
                } else {
                    callbackType.message = message
                }

                when (callbackType.termType) {
                    TermType.PROCESS_REQUIRED_WITH_CALLEE_NAME -> {
                        // The callee name is passed as the first format argument, along with an
                        // empty second argument.
                        dialog = UiUtil.informDialog(activity, String.format(callbackType.message, getCallName(mid), ""))
                    }
                    TermType.PROCESS_REQUIRED -> {
                        dialog = UiUtil.informDialog(activity, callbackType.message)
                    }
                    TermType.HANDLE_COMMON_ERROR -> {
                        // Only the dialog cases are kept in dialog; a toast needs no dismissing.
                        UiUtil.showToast(callbackType.message)
                    }
                    else -> {
                        // ignore
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeCallStatus(event: FreeCallStatus) {
        when (event.ordinal) {
            // Ordinal 6 of the status shows the session's exception, if any; ordinal 5 finishes
            // the call after a 1000 ms delay.
            6 -> showCallError()
            5 -> handleCallFinish(1000)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!this::callSession.isInitialized) {
            return
        }

        // On return to the screen, a call whose status is already finished (ordinal 5) is closed
        // at once with no delay, while a call with a pending exception shows its error again.
        if (callSession.status.ordinal == 5) {
            LOG.warn("Current call is completed")
            handleCallFinish(0)
        } else {
            callSession.exception?.let {
                showCallError()
            }
        }
    }

    fun showCallError() {
        // Whichever error dialog is shown finishes the activity through this callback.
        val callback: Runnable = FinishActivityRunnable(activity)

        // Does nothing when the session has no exception. An ErrorInfo whose errorCode ordinal is
        // 6 gets a retry dialog that names the target; any other exception gets the generic
        // exception dialog.
        callSession.exception?.let {
            if (it is ErrorInfo &&
                    it.errorCode?.ordinal == 6) {
                dismissDialog()
                dialog = UiUtil.informDialogWithRetry(activity,
                        formatResource(655, getCallName(callSession.targetId)), callback)

                return
            } else {
                dismissDialog()
                dialog = UiUtil.showExceptionDialog(activity, it, callback)
            }
        }
    }

    /**
     * delayMillis is used only in the IGNORE case; every dialog case closes through a callback
     * that finishes 300 ms later.
     */
    fun handleCallFinish(delayMillis: Long) {
        val reason = callSession.terminationCode
        // termination code ordinal -> how the end of the call is shown
        val callResult = when (reason?.ordinal) {
            null, 1, 3, 4, 5, 6, 11, 12, 78, 79, 111
            -> TermCallResult(TermType.IGNORE, "")
            0, 64, 67, 68
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(648))
            2, 19, 20, 21, 23, 33, 34, 35, 39, 41, 48, 49, 51, 52, 54, 56, 58, 59, 60, 61, 62, 63, 65, 69, 84, 115
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(656))
            9 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(649))
            13, 22
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(654))
            14 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(660))
            15 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(663))
            16, 30
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(662))
            17, 31
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(644))
            18 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(661))
            25 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(16))
            26 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(17))
            27 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(650))
            29, 40
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(651))
            32 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(646))
            36, 53
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(645))
            37, 38
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(652))
            42 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(14))
            43 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(15))
            55 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(658))
            57 -> TermCallResult(TermType.PROCESS_REQUIRED_WITH_CALLEE_NAME, Localization.getMessage(33))
            66 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(647))
            74, 75, 76
            -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(673))
            77 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(34))
            80 -> TermCallResult(TermType.PROCESS_REQUIRED, Localization.getMessage(680))
            else -> TermCallResult(TermType.HANDLE_COMMON_ERROR, Localization.getMessage(35))
        }

        // The debug string for the reason is added to every message; the extension is called on a
        // nullable reason, so a null code still reaches it.
        callResult.message = callResult.message + reason.getTerminationDebugString()

        val callback = Runnable {
            UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), 300)
        }

        when (callResult.termType) {
            TermType.PROCESS_REQUIRED_WITH_CALLEE_NAME -> {
                // The name is formatted from mid, while showCallError uses callSession.targetId
                // for the same purpose.
                UiUtil.informDialogWithRetry(activity,
                        String.format(callResult.message, getCallName(mid), ""), callback)
            }
            TermType.PROCESS_REQUIRED -> {
                UiUtil.informDialogWithRetry(activity, callResult.message, callback)
            }
            TermType.HANDLE_COMMON_ERROR -> {
                UiUtil.informDialogWithRetry(activity, callResult.message, callback)
            }
            TermType.IGNORE -> {
                UiUtil.runOnMainThreadDelayed(FinishActivityRunnable(activity), delayMillis)
            }
        }
    }

    // display name of a user, or title of a room/group
    private fun getCallName(targetId: String): String {
        // An unrecognized or unparsable id gives an empty name and is logged, so format strings
        // still get an argument.
        return when (parseMidType(targetId)?.ordinal) {
            0 -> ContactUtil.getUserNameOrUnknown(targetId)
            1, 2 -> ChatTitles.getChatTitle(targetId)
            else -> {
                LOG.warn("CallUtil.getCallName() Unsupported targetId=" + targetId)
                ""
            }
        }
    }

    fun dismissDialog() {
        // The reference is cleared even when the dialog is no longer showing, so a stale dialog is
        // never dismissed twice.
        dialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
            dialog = null
        }
    }

    fun showAudioView() {
        // The audio and video layouts are mutually exclusive; each show method hides the other
        // layout and rebinds the bus and mid every time, so calling it again is harmless.
        UiUtil.setVisibilityAll(View.GONE, freeCallVideoView)
        UiUtil.setVisibilityAll(View.VISIBLE, freeCallAudioView)
        freeCallAudioView.eventBus = callSession.eventBus
        freeCallAudioView.setMid(mid)
    }

    fun showVideoView() {
        UiUtil.setVisibilityAll(View.GONE, freeCallAudioView)
        UiUtil.setVisibilityAll(View.VISIBLE, freeCallVideoView)
        freeCallVideoView.eventBus = callSession.eventBus
        freeCallVideoView.setMid(mid)
        // Only the video layout redraws its buttons, which keeps them in line with the current
        // pause and camera state.
        freeCallVideoView.updateButtons()
    }

    override fun canPop(): Boolean {
        return false
    }

    override fun onResult(data: Any) {}
}
