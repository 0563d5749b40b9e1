/*
 * Renders the audio-call screen for one call and turns its controls into CallButtonEvent posts on
 * a shared EventBus. Construction inflates the layout, fills the annotated view fields and wires
 * four buttons to onClick, while the swipe button reports through the bus instead. bindCall must
 * run before any bus event arrives, because it sets callSession, which every refresh method reads.
 * After that, CallStatus and CallEvent messages delivered on the main thread recolor the mic,
 * speaker and video icons and refresh the status text, and the view is registered with the bus
 * only while attached to a window.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.andromeda.core.session.CallSession
import com.linecorp.linelite.app.module.voip.CallStatus
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.andromeda.Hubble
import com.linecorp.linelite.ui.android.UiUtil
import com.linecorp.linelite.ui.android.binding.FieldId
import com.linecorp.linelite.ui.android.common.LiteColorType
import app.chat.api.injectViews
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView

/**
 * Acts as the click listener for the four call buttons, so onClick must tell them apart by view
 * identity.
 */
class AudioCallView : FrameLayout, View.OnClickListener {
    /**
     * None of these lateinit fields is assigned in this class; they are read from initView onward,
     * so injectViews must have set them by then or a read throws.
     */
    @FieldId(id = R.id.tv_voip_user_name)
    private lateinit var tvUserName: LineMidTextView

    @FieldId(id = R.id.iv_call_user_profile)
    private lateinit var ivProfile: ProfileImageView

    @FieldId(id = R.id.tv_video_call_status)
    private lateinit var tvInfo: TextView

    @FieldId(id = R.id.layout_audio_call_buttons_incoming)
    private lateinit var layoutIncomingButtons: View

    @FieldId(id = R.id.layout_audio_call_buttons_calling)
    private lateinit var layoutCallingButtons: View

    @FieldId(id = R.id.btn_audio_calling_hangup)
    private lateinit var callingHangup: View

    @FieldId(id = R.id.btn_audio_call_toggle_mic)
    private lateinit var toggleMic: View

    @FieldId(id = R.id.btn_audio_call_toggle_speaker)
    private lateinit var toggleSpeaker: View

    @FieldId(id = R.id.btn_audio_call_switch_to_video_call)
    private lateinit var switchToVideoCall: View

    @FieldId(id = R.id.audio_call_swipe_action_button)
    private lateinit var callSwipeActionButton: CallSwipeActionButton

    /**
     * Set only in bindCall; updateMicColor, updateSpeakerColor and updateVideoButton read it, so
     * calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var callSession: CallSession
    /**
     * While null, every post goes through a safe call, so button presses and swipe results are
     * silently dropped.
     */
    private var eventBus: EventBus? = null

    /**
     * Also hands the bus to the swipe button, whose ButtonEvents then come back through
     * onCallSwipeActionButtonEvent; with null, the swipe listener is cleared and no registration
     * happens.
     */
    fun setEventBus(eventBus: EventBus?) {
        this.eventBus = eventBus
        callSwipeActionButton.eventListener = eventBus
        eventBus?.run { UiUtil.registerOnce(this, this@AudioCallView) }
    }

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    /**
     * Re-registers after a detach so status updates resume once the view is shown again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBus?.run { UiUtil.registerOnce(this, this@AudioCallView) }
    }

    /**
     * Stops bus delivery while the view is off screen, so no MAIN-thread handler touches a
     * detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }

    /**
     * The layout must be inflated before injectViews, because the annotated fields point at views
     * inside it, and listeners are attached only after injection.
     */
    private fun initView(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_audio_call_view, this, true)
        injectViews(this, this)
        UIUtil.setClickListeners(
                this,
                callingHangup, toggleMic, toggleSpeaker, switchToVideoCall)
    }

    fun bindCall(mid: String) {
        ivProfile.setProfileId(mid)
        UiUtil.setWidth(ivProfile, addon.dynamicgrid.d.n())
        tvUserName.setMid(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid)

        // The double-bang throws NullPointerException if CallManager holds no call for this mid.
        callSession = CallManager.getCall(mid)!!

        // Incoming states show the incoming layout; outgoing and ongoing states show the calling
        // layout and refresh its icons; any other status hides both layouts.
        when (callSession.status) {
            CallStatus.READY_FOR_RECEIVE,
            CallStatus.INCOMING -> {
                UIUtil.setViewsVisibility(View.VISIBLE, layoutIncomingButtons)
                UIUtil.setViewsVisibility(View.INVISIBLE, layoutCallingButtons)
            }
            CallStatus.READY_FOR_SEND,
            CallStatus.OUTGOING,
            CallStatus.ONGOING -> {
                UIUtil.setViewsVisibility(View.VISIBLE, layoutCallingButtons)
                UIUtil.setViewsVisibility(View.INVISIBLE, layoutIncomingButtons)
                updateMicColor()
                updateSpeakerColor()
                updateVideoButton()
            }
            else -> {
                UIUtil.setViewsVisibility(View.INVISIBLE, layoutCallingButtons, layoutIncomingButtons)
            }
        }
        updateInfoText()
    }

    private fun updateInfoText() {
        tvInfo.text = CallUtil.getNotificationSubtext()
    }

    private fun updateMicColor() {
        // Green marks the mic toggle as on; otherwise the common color is used.
        val type = if (callSession.isMicToggleOn()) {
            LiteColorType.CALL_GREEN
        } else {
            LiteColorType.COMMON
        }
        UIUtil.applyColorFilter(type, findViewById<View>(R.id.iv_icon_audio_call_toggle_mic) as ImageView)
    }

    private fun updateSpeakerColor() {
        val hubble: Hubble = callSession.hubble
        UIUtil.applyColorFilter(
                if (hubble.isSpeakerOn()) LiteColorType.CALL_GREEN else LiteColorType.COMMON,
                findViewById<View>(R.id.iv_icon_audio_call_toggle_speaker) as ImageView)
    }

    private fun updateVideoButton() {
        // For example, OUTGOING yields CALL_GRAY and the button is disabled below, while ONGOING
        // with a video source yields COMMON and an enabled button.
        val type = if (callSession.status == CallStatus.READY_FOR_SEND) {
                LiteColorType.CALL_GRAY
            } else if (callSession.status == CallStatus.OUTGOING) {
                LiteColorType.CALL_GRAY
            } else if (callSession.hasNoVideoSource()) {
                LiteColorType.CALL_GRAY
            } else {
                LiteColorType.COMMON
            }
        UIUtil.applyColorFilter(type, findViewById<View>(R.id.iv_icon_audio_call_switch_to_video_call) as ImageView)
        // Enablement follows the chosen color, so gray and disabled always go together.
        when (type) {
            LiteColorType.CALL_GRAY -> findViewById<View>(R.id.btn_audio_call_switch_to_video_call).isEnabled = false
            else -> findViewById<View>(R.id.btn_audio_call_switch_to_video_call).isEnabled = true
        }
    }

    /**
     * Views other than the four buttons fall through and post nothing.
     */
    override fun onClick(view: View?) {
        when (view) {
            callingHangup -> {
                eventBus?.post(CallButtonEvent.HANGUP)
            }
            toggleMic -> {
                eventBus?.post(CallButtonEvent.TOGGLE_MIC)
            }
            toggleSpeaker -> {
                eventBus?.post(CallButtonEvent.TOGGLE_SPEAKER)
            }
            switchToVideoCall -> {
                eventBus?.post(CallButtonEvent.SWITCH_TO_VIDEO_CALL)
            }
        }
    }

    /**
     * Unlike bindCall, this never changes which button layout is visible for incoming or outgoing
     * states; incoming states do nothing, and only unlisted statuses hide both layouts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStatus(event: CallStatus) {
        updateInfoText()
        when (event) {
            CallStatus.READY_FOR_SEND,
            CallStatus.OUTGOING,
            CallStatus.ONGOING -> {
                updateMicColor()
                updateSpeakerColor()
                updateVideoButton()
            }
            CallStatus.READY_FOR_RECEIVE,
            CallStatus.INCOMING -> {
            }
            else -> UIUtil.setViewsVisibility(View.INVISIBLE, layoutCallingButtons, layoutIncomingButtons)
        }
        when (event) {
            // Returning the swipe button to its start once the call is ongoing lets it be reused.
            CallStatus.ONGOING -> callSwipeActionButton.resetPosition()
            else -> {}
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        // Only the timer, mic and speaker events cause a refresh; the others are ignored.
        when (event) {
            CallEvent.CALLING_TIMER -> updateInfoText()
            CallEvent.MIC_CHANGED -> updateMicColor()
            CallEvent.SPEAKER_CHANGED -> updateSpeakerColor()
            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallSwipeActionButtonEvent(event: CallSwipeActionButton.ButtonEvent) {
        when (event) {
            CallSwipeActionButton.ButtonEvent.ACCEPT -> {
                eventBus?.post(CallButtonEvent.ACCEPT)
            }
            CallSwipeActionButton.ButtonEvent.DECLINE -> {
                // Declining by swipe posts the same HANGUP as the hangup button.
                eventBus?.post(CallButtonEvent.HANGUP)
            }
            CallSwipeActionButton.ButtonEvent.FINISH_ACCEPT_ANIMATION -> {
                // Over 300 ms, fades the incoming buttons out and the calling buttons in together;
                // AudioCallViewAnimatorListener receives this view for when the animation runs.
                AnimatorSet().run {
                    playTogether(ObjectAnimator.ofFloat(layoutIncomingButtons, "alpha", 0f))
                    playTogether(ObjectAnimator.ofFloat(layoutCallingButtons, "alpha", 1f))
                    duration = 300
                    addListener(AudioCallViewAnimatorListener(this@AudioCallView))
                    start()
                }
            }
            else -> {

            }
        }
    }
}
