/*
 * Shows one voice call's screen: the peer's profile, name, status text, HD voice badge, and either
 * the incoming-call swipe control or the in-call buttons. setMid must run first, because it binds
 * the call session that every refresh method reads. After that, EventBus status and call events
 * arrive on the main thread and trigger targeted refreshes. User actions from the swipe control
 * and the buttons go back out as CallButtonEvent posts on the same bus. The view registers on the
 * bus when the bus is assigned or the view is attached, and unregisters on detach.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.FreeCallSession
import com.linecorp.linelite.app.module.voip.FreeCallStatus
import com.linecorp.linelite.ui.android.layoutWidth
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView

import constant.LiteColor

import app.annotations.FieldViewId
import app.main.menu.StringTransformer
import app.util.DateFormatter as DateFormatUtil
import app.call.type.GroupCallManager
import app.res.XLT
import app.ui.bitmap.UiUtil
import app.chat.api.getScreenMinSize
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds

class FreeCallAudioView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Assigned only in setMid, so any update method or status event that runs before setMid throws
     * UninitializedPropertyAccessException.
     */
    lateinit var callSession: FreeCallSession
    private set
    @FieldViewId(R.id.av_free_call_connecting)
    private lateinit var avConnecting: FreeCallConnectingAnimation
    @FieldViewId(R.id.iv_call_user_profile)
    private lateinit var ivProfile: ProfileImageView
    @FieldViewId(R.id.tv_voip_user_name)
    private lateinit var tvUserName: LineMidTextView
    @FieldViewId(R.id.tv_free_call_status)
    private lateinit var tvInfo: TextView
    @FieldViewId(R.id.iv_hd_voice)
    private lateinit var ivHdVoice: ImageView
    @FieldViewId(R.id.audio_call_swipe_action_button)
    private lateinit var callSwipeActionButton: CallSwipeActionButton
    @FieldViewId(R.id.layout_audio_call_buttons_incoming)
    internal lateinit var layoutIncomingButtons: View
    @FieldViewId(R.id.layout_audio_call_buttons_calling)
    internal lateinit var layoutCallingButtons: View
    @FieldViewId(R.id.btn_audio_calling_hangup)
    private lateinit var callingHangup: View
    @FieldViewId(R.id.btn_audio_call_toggle_mic)
    private lateinit var toggleMic: View
    @FieldViewId(R.id.btn_audio_call_toggle_speaker)
    private lateinit var toggleSpeaker: View
    @FieldViewId(R.id.btn_audio_call_switch_to_video_call)
    private lateinit var btnSwitchToVideoCall: View
    @FieldViewId(R.id.iv_icon_audio_call_switch_to_video_call)
    private lateinit var iconSwitchToVideoCall: ImageView
    var eventBus: EventBus? = null
        set(it) {
            field = it
            callSwipeActionButton.eventBus = it
            if (it != null) {
                registerListenerIfAbsent(it, this)
            }
        }

    init {
        // The layout is inflated with attachToRoot true, which must happen before the injection
        // calls so they can find the @FieldViewId targets inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_freecall_audio_view, this, true)
        this.injectViewIds(this)
        this.injectClickListeners(this)
        this.injectViewIdArrays(this)
        // This must run after injectViewIds, because it reads the lateinit button fields that
        // injection fills.
        UiUtil.setOnClickListenerAll(this, callingHangup, toggleMic, toggleSpeaker, btnSwitchToVideoCall)
    }

    fun updateConnectingAnimation() {
        // Status ordinals 0 to 3 are the states before the call is connected
        when (callSession.status.ordinal) {
            0, 1, 2, 3 -> {
                avConnecting.playConnectingAnimation()
                UiUtil.hideAll(tvInfo)
            }
            else -> {
                avConnecting.stopGuideAnimation()
                UiUtil.showAll(tvInfo)
            }
        }
    }

    fun updateMicButton() {
        // Passes the muted flag as the state, so the mic icon takes the colour for muted whenever
        // the mic is muted.
        LiteColor.CALL_FUNCTION_BUTTON_AUDIO.apply(callSession.hubble.isMicMuted, findViewById(R.id.iv_icon_audio_call_toggle_mic))
    }

    fun updateSpeakerButton() {
        LiteColor.CALL_FUNCTION_BUTTON_AUDIO.apply(callSession.hubble.isSpeakerOn(), findViewById(R.id.iv_icon_audio_call_toggle_speaker))
    }

    fun updateCallInfo() {
        // Bandwidth ordinal 0 hides the badge but keeps its space, because it is set INVISIBLE
        // rather than GONE.
        if (callSession.hubble.bandWidth.ordinal != 0) {
            UiUtil.setVisibilityAll(View.VISIBLE, ivHdVoice)
            // Quality ordinals 2 and 3 are shown in the HD voice color
            val quality = callSession.hubble.bandWidth.ordinal
            LiteColor.CALL_HD_VOICE.apply(quality == 2 || quality == 3, ivHdVoice)
        } else
            UiUtil.setVisibilityAll(View.INVISIBLE, ivHdVoice)
        // Reads the status from GroupCallManager's current free-call session, not from
        // callSession. A null session or status falls to the else branch and clears the text. For
        // example, ordinal 4 shows the elapsed duration formatted from callDuration.
        tvInfo.text = when (GroupCallManager.freeCallSession?.status?.ordinal) {
            1, 2 -> XLT.get(XLT.voip_notification_incoming_msg)
            4, 5 -> DateFormatUtil.formatDurationSeconds(GroupCallManager.freeCallSession!!.callDuration)
            0, 3 -> XLT.get(XLT.voip_notification_outgoing_msg)
            else -> ""
        }
    }

    fun updateVideoSwitchButton() {
        // The button is disabled while sending or outgoing. In any other state it is enabled only
        // when the session reports a preferred camera type.
        val enabled = when (callSession.status) {
            FreeCallStatus.READY_FOR_SEND, FreeCallStatus.OUTGOING -> false
            else -> callSession.preferredCameraType() != null
        }
        btnSwitchToVideoCall.isEnabled = enabled
        // The inverted flag gives the icon its disabled colouring whenever the button cannot be
        // pressed.
        LiteColor.CALL_FUNCTION_BUTTON_AUDIO_SWITCH_TO_VIDEO.apply(!enabled, iconSwitchToVideoCall)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers after a detach and re-attach, because onDetachedFromWindow unregisters the
        // view.
        eventBus?.let { registerListenerIfAbsent(it, this) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event : CallEvent){
        // Only ordinals 4, 5 and 6 cause a refresh; every other event is ignored.
        when(event.ordinal) {
            4 -> updateCallInfo()
            5 -> updateSpeakerButton()
            6 -> updateMicButton()
            else -> { }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallSwipeActionButtonEvent(event : CallSwipeActionButton.ButtonEvent){
        // Swipe ordinals 0 and 1 are turned into accept and hang-up posts. Ordinal 2 cross-fades
        // from the incoming layout to the calling layout.
        when(event.ordinal) {
            0 -> eventBus?.post(CallButtonEvent.ACCEPT)
            1 -> eventBus?.post(CallButtonEvent.HANGUP)
            2 -> {
                val set = AnimatorSet()
                set.playTogether(
                        ObjectAnimator.ofFloat(layoutIncomingButtons, "alpha", 0.toFloat())
                )
                set.playTogether(
                        ObjectAnimator.ofFloat(layoutCallingButtons, "alpha", 1.toFloat())
                )
                // Both fades run together over 300 ms.
                set.duration = 300
                set.addListener(object : AnimatorListenerAdapter() {
                    // Makes the calling buttons visible, refreshes their states and sets their
                    // alpha to 0 before they fade in.
                    override fun onAnimationStart(animator: Animator) {
                        UiUtil.setVisibilityAll(View.VISIBLE, layoutCallingButtons)
                        updateMicButton()
                        updateSpeakerButton()
                        updateVideoSwitchButton()
                        layoutCallingButtons.alpha = 0f
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The incoming layout becomes GONE only after it has faded out, so it no
                        // longer takes space or receives touches.
                        UiUtil.setVisibilityAll(View.GONE, layoutIncomingButtons)
                    }
                })
                set.start()
            }
        }
    }

    override fun onClick(view: View?) {
        when (view) {
            callingHangup -> eventBus?.post(CallButtonEvent.HANGUP)
            toggleMic -> eventBus?.post(CallButtonEvent.TOGGLE_MIC)
            toggleSpeaker -> eventBus?.post(CallButtonEvent.TOGGLE_SPEAKER)
            // The cast requires the hosting context to be a PermissionRequestActivity; any other
            // context throws ClassCastException. The switch is posted only if the camera
            // permission is granted; a denial shows a toast instead.
            btnSwitchToVideoCall -> (context as app.call.search.PermissionRequestActivity).requestPermissions({
                eventBus?.post(CallButtonEvent.SWITCH_TO_VIDEO_CALL)
            }, {
                UiUtil.toastAsync(XLT.get(364))
            }, Manifest.permission.CAMERA)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After detach the view receives no more bus events until it is re-attached or the bus is
        // reassigned.
        eventBus?.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeCallStatus(event: FreeCallStatus) {
        val status = event
        // These two refreshes run for every status. The branches below then decide the button
        // layouts.
        updateConnectingAnimation()
        updateCallInfo()
        // Ordinals 0, 3 and 4 refresh the in-call buttons, and 1 and 2 leave the layouts as they
        // are. Any other status hides both button layouts. The refresh methods read
        // callSession.status, not this event.
        when(status.ordinal) {
            0 -> {
                updateMicButton()
                updateSpeakerButton()
                updateVideoSwitchButton()
            }
            1, 2 -> { }
            3, 4 -> {
                updateMicButton()
                updateSpeakerButton()
                updateVideoSwitchButton()
            }
            else ->  {
                UiUtil.setVisibilityAll(View.INVISIBLE, layoutCallingButtons, layoutIncomingButtons)
            }
        }
        if(event.ordinal == 4) {
            // Runs after the button refresh, and only for ordinal 4.
            callSwipeActionButton.animateAcceptToCenter()
        }
    }

    fun setMid(mid: String) {
        ivProfile.metadata = mid
        // Sizes the profile image to the screen's smaller dimension.
        ivProfile.layoutWidth = getScreenMinSize()
        tvUserName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        // Throws if GroupCallManager has no session for this mid, or if the session is not a
        // FreeCallSession.
        callSession = GroupCallManager.getSession(mid)!! as FreeCallSession
        // Chooses the starting layout from the current status. Ordinals 0, 3 and 4 show the
        // calling buttons, 1 and 2 show the incoming controls, and anything else hides both. The
        // incoming branch skips the button refresh because those buttons stay invisible until the
        // cross-fade refreshes them.
        when(callSession.status.ordinal) {
            0, 3, 4 -> {
                UiUtil.setVisibilityAll(View.VISIBLE, layoutCallingButtons)
                UiUtil.setVisibilityAll(View.INVISIBLE, layoutIncomingButtons)
                updateMicButton()
                updateSpeakerButton()
                updateVideoSwitchButton()
                updateConnectingAnimation()
                updateCallInfo()
            }
            1, 2 -> {
                UiUtil.setVisibilityAll(View.VISIBLE, layoutIncomingButtons)
                UiUtil.setVisibilityAll(View.INVISIBLE, layoutCallingButtons)
                updateConnectingAnimation()
                updateCallInfo()
            }
            else ->  {
                UiUtil.setVisibilityAll(View.INVISIBLE, layoutCallingButtons, layoutIncomingButtons)
                updateConnectingAnimation()
                updateCallInfo()
            }
        }
    }

}
