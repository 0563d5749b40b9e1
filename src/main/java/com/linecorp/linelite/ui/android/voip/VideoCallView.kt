/*
 * Renders a video call screen for one CallSession, covering the incoming, outgoing, ongoing and
 * completed states, and turns button presses into CallButtonEvent posts on an EventBus. The
 * constructors inflate the layout and inject the views. bindCall then looks up the session by mid,
 * sets visibility for its current status and calls refreshCallViews, which hands off to the
 * mic/cam toggle and my/peer video visibility helpers. After that, main-thread subscribers for
 * CallStatus, CallEvent and swipe-button events re-run those helpers, resize the own-video preview
 * and animate the button rows. Calling controls auto-hide through a shared deadline that taps,
 * button clicks and timer ticks keep resetting.
 */
package com.linecorp.linelite.ui.android.voip

import app.chat.api.getStringResource
import app.chat.api.isLandscape
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton
import com.linecorp.andromeda.video.view.ATextureView
import com.linecorp.andromeda.video.view.AVideoView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.App
import com.linecorp.linelite.app.main.settings.DevSetting
import com.linecorp.linelite.app.module.base.util.DateUtils
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.andromeda.core.session.CallSession
import com.linecorp.linelite.app.module.voip.CallStatus
import com.linecorp.linelite.ui.android.UiUtil
import com.linecorp.linelite.ui.android.binding.FieldId
import com.linecorp.linelite.ui.android.common.LiteColorType
import app.chat.api.injectViews
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView

class VideoCallView : FrameLayout, View.OnClickListener {
    /**
     * Pixel cap for the own-video preview; the portrait and landscape sizes pass the same 90 and
     * 115 to calculateFitSize in swapped order, each bounded by this cap.
     */
    private val maxStreamSize = UIUtil.dpToPx(140)
    private val portraitStreamSize = UIUtil.calculateFitSize(90, 115, maxStreamSize)
    private val landscapeStreamSize = UIUtil.calculateFitSize(115, 90, maxStreamSize)
    /**
     * Offset from the left and top edges where moveMyVideo places the own-video preview.
     */
    private val streamMargin = UIUtil.dpToPx(10).toFloat()

    /**
     * Delay used after taps, button clicks and the outgoing-to-ongoing animation; bindCall uses
     * 3600 instead when it binds an already ongoing call.
     */
    private var autoHideDelayMillis = 2800L
    private val buttonGap = UIUtil.dpToPx(28)
    private val buttonOffset = UIUtil.dpFloatToPx(9.0f)

    /**
     * Long.MAX_VALUE means no hide is pending. Each scheduleAutoHide moves the deadline forward,
     * so a runnable posted earlier finds the deadline still in the future and does nothing. For
     * example, taps at t=0 and t=1000 set deadlines of 2800 and then 3800; the run at 2800 skips
     * and the run at 3800 hides.
     */
    private var autoHideDeadline = Long.MAX_VALUE
    /**
     * Set only in bindCall; onCallStatus reads it to pick the transition for the first ONGOING
     * event.
     */
    private var lastCallStatus = CallStatus.UNKNOWN

    private var eventBus: EventBus? = null
    private var call: CallSession? = null

    /**
     * Both surfaces are handed to the session in bindCall through setSurfaces.
     */
    @FieldId(id = R.id.av_surface_my) private lateinit var avMySurface: ATextureView
    @FieldId(id = R.id.av_surface_peer) private lateinit var avPeerSurface: ATextureView

    @FieldId(id = R.id.layout_my_video) private lateinit var layoutMyVideo: View
    @FieldId(id = R.id.layout_my_cam_off) private lateinit var layoutMyCamOff: View
    @FieldId(id = R.id.layout_peer_video) private lateinit var layoutPeerVideo: View
    @FieldId(id = R.id.layout_peer_cam_off) private lateinit var layoutPeerCamOff: View
    @FieldId(id = R.id.layout_end_call) private lateinit var layoutEndCall: View
    @FieldId(id = R.id.iv_watermark) private lateinit var ivWatermark: ImageView

    @FieldId(id = R.id.iv_video_call_my_profile) private lateinit var ivMyProfile: ProfileImageView
    @FieldId(id = R.id.iv_video_call_peer_profile) private lateinit var ivPeerProfile: ProfileImageView
    @FieldId(id = R.id.video_call_swipe_action_button) private lateinit var callSwipeActionButton: CallSwipeActionButton
    @FieldId(id = R.id.layout_video_incoming_buttons_container) lateinit var layoutIncomingButtons: View
    @FieldId(id = R.id.btn_video_incoming_accept_with_cam_off) private lateinit var btnAcceptWithCamOff: View
    @FieldId(id = R.id.tv_video_incoming_accept_with_cam_off) private lateinit var tvAcceptWithCamOff: TextView

    @FieldId(id = R.id.layout_video_calling_buttons_container) lateinit var layoutCallingButtons: View
    @FieldId(id = R.id.btn_video_calling_toggle_mic) private lateinit var btnToggleMic: ToggleButton
    @FieldId(id = R.id.btn_video_calling_toggle_cam_off) private lateinit var btnToggleCamOff: ToggleButton
    @FieldId(id = R.id.btn_video_calling_switch_camera) private lateinit var btnSwitchCamera: View
    @FieldId(id = R.id.btn_video_calling_hangup) private lateinit var btnHangup: View
    @FieldId(id = R.id.iv_icon_video_calling_switch_camera) private lateinit var iconSwitchCamera: ImageView

    @FieldId(id = R.id.tv_voip_user_name) private lateinit var tvUserName: LineMidTextView

    @FieldId(id = R.id.tv_video_call_peer_cam_off) private lateinit var tvPeerCamOff: TextView
    @FieldId(id = R.id.tv_video_call_duration) private lateinit var tvEndCallDuration: TextView


    // Hides the calling controls once the auto-hide deadline has passed.
    private val autoHideRunnable = Runnable {
        // Hides only while the call is ongoing and the latest deadline has passed; the deadline is
        // then cleared so later runs do nothing until the next schedule.
        if (call?.isOngoing() == true && autoHideDeadline <= System.currentTimeMillis()) {
            autoHideDeadline = Long.MAX_VALUE
            UIUtil.setViewsVisibility(View.GONE, layoutCallingButtons)
        }
    }

    private fun scheduleAutoHide(delay: Long) {
        // Records the deadline before posting, so the posted run compares against this value or a
        // later one.
        autoHideDeadline = System.currentTimeMillis() + delay
        UIUtil.postToUiThreadDelayed(autoHideRunnable, delay)
    }

    // Tapping the view toggles the calling controls during an ongoing call.
    private val clickListener = View.OnClickListener {
        // Taps do nothing outside an ongoing call, so the incoming and outgoing controls cannot be
        // hidden this way.
        if (call?.isOngoing() != true) {
            return@OnClickListener
        }
        if (layoutCallingButtons.visibility == View.VISIBLE) {
            // Clears the deadline so a pending posted run cannot act on controls the user has just
            // hidden.
            autoHideDeadline = Long.MAX_VALUE
            UIUtil.setViewsVisibility(View.GONE, layoutCallingButtons)
        } else {
            UIUtil.setViewsVisibility(View.VISIBLE, layoutCallingButtons)
            scheduleAutoHide(autoHideDelayMillis)
        }
    }

    /**
     * Every constructor runs initView, so the injected lateinit fields are set before bindCall or
     * any event touches them.
     */
    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }

    /**
     * The swipe button receives the same bus, so its ButtonEvents reach
     * onCallSwipeActionButtonEvent here; registration goes through registerOnce because
     * onAttachedToWindow registers again.
     */
    fun setEventBus(eventBus: EventBus?) {
        this.eventBus = eventBus
        callSwipeActionButton.setEventListener(eventBus)
        eventBus?.let { UiUtil.registerOnce(it, this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers after a re-attach, because onDetachedFromWindow unregisters and events must
        // stop while off-window.
        eventBus?.let { UiUtil.registerOnce(it, this) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }

    private fun initView(context: Context) {
        // Inflates into this view (attachToRoot true), so injectViews can find every @FieldId view
        // among the children.
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view, this, true)
        injectViews(this, this)

        tvAcceptWithCamOff.text = getStringResource(460)
        tvPeerCamOff.text = getStringResource(54)

        // Button clicks go to onClick; a tap on the view's own background goes to clickListener
        // instead.
        UIUtil.setClickListeners(this, btnAcceptWithCamOff, btnToggleMic, btnToggleCamOff, btnSwitchCamera, btnHangup)
        this.setOnClickListener(clickListener)
    }

    fun bindCall(mid: String) {
        ivPeerProfile.setProfileId(mid)
        ivMyProfile.setProfileId(App.getInstance().accountManager.getAuthInfo())
        tvUserName.setTextByType(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid);

        // The !! throws NullPointerException when CallManager has no session for mid, before any
        // surfaces are set.
        call = CallManager.getCall(mid)!!
        call?.setSurfaces(avMySurface, avPeerSurface)

        callSwipeActionButton.resetAcceptButton()

        call?.run {
            lastCallStatus = status
            // Picks the initial screen by status: incoming shows the accept row, outgoing shows
            // the calling row without mic and cam-off, and ongoing shows both videos and starts
            // the auto-hide countdown.
            when (lastCallStatus) {
                CallStatus.READY_FOR_RECEIVE, CallStatus.INCOMING -> {
                    UIUtil.setViewsVisibility(View.VISIBLE,
                        layoutIncomingButtons, tvUserName, layoutMyVideo)
                    UIUtil.setViewsVisibility(View.GONE,
                        layoutCallingButtons, layoutPeerVideo)
                    // Local capture starts before answering, so the own preview shows while
                    // ringing.
                    startVideoCapture()
                }
                CallStatus.READY_FOR_SEND, CallStatus.OUTGOING -> {
                    UIUtil.setViewsVisibility(View.VISIBLE,
                        layoutCallingButtons, tvUserName, layoutMyVideo)
                    UIUtil.setViewsVisibility(View.GONE,
                        layoutIncomingButtons, layoutPeerVideo, btnToggleMic, btnToggleCamOff)
                    startVideoCapture()
                }
                CallStatus.ONGOING -> {
                    UIUtil.setViewsVisibility(View.VISIBLE,
                        layoutCallingButtons, btnToggleMic, btnToggleCamOff, layoutMyVideo, layoutPeerVideo)
                    UIUtil.setViewsVisibility(View.GONE,
                        layoutIncomingButtons, tvUserName)
                    // Puts the preview straight into its corner with no animation, since the call
                    // was already ongoing when bound.
                    moveMyVideo(false)
                    scheduleAutoHide(3600L)
                }
                else -> {
                    UIUtil.setViewsVisibility(View.GONE,
                        layoutIncomingButtons, layoutCallingButtons, btnSwitchCamera)
                }
            }
        }
        // Runs for every status, so the else branch's hiding of the switch-camera button can be
        // undone when hasBothCameras is true.
        refreshCallViews()
    }

    private fun updateMicToggle() {
        call?.run { btnToggleMic.setChecked(isMicEnabled()) }
    }

    private fun updateCamToggle() {
        call?.run {
            // The toggle's checked state and the switch-camera icon tint both follow
            // isVideoAvailable: gray when it is true, white when it is false.
            btnToggleCamOff.setChecked(isVideoAvailable())
            val button = if (isVideoAvailable()) LiteColorType.CALL_GRAY else LiteColorType.WHITE
            iconSwitchCamera.setColorFilter(button.color, button.mode)
        }
    }

    fun refreshCallViews() {
        call?.run {
            // Only ONGOING, COMPLETE and unlisted statuses change views here; the empty branches
            // leave what bindCall set.
            when (status) {
                CallStatus.READY_FOR_SEND -> { }
                CallStatus.OUTGOING -> { }
                CallStatus.INCOMING,
                CallStatus.READY_FOR_RECEIVE -> { }
                CallStatus.ONGOING -> {
                    updateMicToggle()
                    updateCamToggle()
                }
                CallStatus.COMPLETE -> {
                    UIUtil.setViewsVisibility(View.GONE, layoutMyVideo)
                    UIUtil.setViewsVisibility(View.VISIBLE, layoutEndCall)
                    // Shows the end screen with the call length formatted from callDuration.
                    tvEndCallDuration.text = DateUtils.formatDuration(callDuration)
                }
                else -> {
                    UIUtil.setViewsVisibility(View.GONE, layoutIncomingButtons, layoutCallingButtons)
                }
            }
            // Runs after the when for every status, so switch-camera visibility always tracks
            // hasBothCameras.
            UIUtil.setViewsVisibility((if (hasBothCameras()) View.VISIBLE else View.GONE),
                    btnSwitchCamera)
        }
        // Both helpers return without changes when no call is bound.
        updateMyVideoVisibility()
        updatePeerVideoVisibility()
    }

    private fun updateMyVideoVisibility() {
        call?.run {
            // The cam-off overlay is shown whenever isVideoAvailable is true.
            UIUtil.setViewsVisibility((if (isVideoAvailable()) View.VISIBLE else View.GONE),
                    layoutMyCamOff)
            // The profile image replaces the surface only while isVideoAvailable is true and the
            // hubble is not rendering own video; otherwise the surface shows.
            if (isVideoAvailable() && !hubble.isMyVideoRendering()) {
                UIUtil.setViewsVisibility(View.VISIBLE, ivMyProfile)
                UIUtil.setViewsVisibility(View.GONE, avMySurface)
            } else {
                UIUtil.setViewsVisibility(View.GONE, ivMyProfile)
                UIUtil.setViewsVisibility(View.VISIBLE, avMySurface)
            }
        }
    }

    private fun updatePeerVideoVisibility() {
        call?.run {
            UIUtil.setViewsVisibility((if (isVideoRunning()) View.VISIBLE else View.GONE),
                    layoutPeerCamOff)
            // Same rule for the peer, using isVideoRunning and peer rendering; the scale type is
            // then refreshed.
            if (isVideoRunning() && !hubble.isPeerVideoRendering()) {
                UIUtil.setViewsVisibility(View.VISIBLE, ivPeerProfile)
                UIUtil.setViewsVisibility(View.GONE, avPeerSurface)
            } else {
                UIUtil.setViewsVisibility(View.VISIBLE, avPeerSurface)
                UIUtil.setViewsVisibility(View.GONE, ivPeerProfile)
            }
        }
        updatePeerScaleType()
    }

    override fun onClick(v: View?) {
        when (v) {
            btnAcceptWithCamOff -> {
                // Returns the swipe button to its start position before posting
                // accept-with-cam-off.
                callSwipeActionButton.resetPosition()
                eventBus?.post(CallButtonEvent.ACCEPT_WITH_CAM_OFF)
            }
            btnToggleMic -> {
                eventBus?.post(CallButtonEvent.TOGGLE_MIC)
            }
            btnToggleCamOff -> {
                // TOGGLE_CAM is posted only when isVideoReady is not true, including when call or
                // hubble is null; the toggle is then re-synced from the session either way.
                if (call?.hubble?.isVideoReady() != true) {
                    eventBus?.post(CallButtonEvent.TOGGLE_CAM)
                }
                updateCamToggle()
            }
            btnSwitchCamera -> {
                // SWITCH_CAM is posted only when isVideoAvailable is false or there is no call.
                if (!(call?.isVideoAvailable() ?: false)) {
                    eventBus?.post(CallButtonEvent.SWITCH_CAM)
                }
            }
            btnHangup -> {
                eventBus?.post(CallButtonEvent.HANGUP)
            }
        }
        // Any click during an ongoing call pushes the auto-hide deadline forward, so the controls
        // stay while the user is pressing them.
        if (call?.isOngoing() ?: false) {
            scheduleAutoHide(autoHideDelayMillis)
        }
    }

    /**
     * After rotation the preview is resized only in an ongoing call, while the peer scale type is
     * re-evaluated in every state.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (call?.isOngoing() ?: false) {
            updateMyStreamSize()
        }
        updatePeerScaleType()
    }

    private fun updateMyStreamSize() {
        val streamSize = if (isLandscape()) landscapeStreamSize else portraitStreamSize
        // Skips setSize when the preview already matches, which avoids a needless relayout; unlike
        // moveMyVideo, this method never repositions the preview.
        if (streamSize.width == layoutMyVideo.width && streamSize.height == layoutMyVideo.height) {
            return
        }
        UiUtil.setSize(layoutMyVideo, streamSize)
    }

    private fun moveMyVideo(animate: Boolean) {
        val streamSize = if (isLandscape()) landscapeStreamSize else portraitStreamSize
        // When the size already matches, the method also returns before setting the position.
        if (streamSize.width == layoutMyVideo.width && streamSize.height == layoutMyVideo.height) {
            return
        }
        if (animate) {
            // Four animators play together for 300 ms; width and height are not animatable
            // properties, so ValueAnimators write layoutParams and call requestLayout on each
            // frame.
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(ObjectAnimator.ofFloat(layoutMyVideo, "x", streamMargin))
            animatorSet.playTogether(ObjectAnimator.ofFloat(layoutMyVideo, "y", streamMargin))
            animatorSet.playTogether(ValueAnimator.ofInt(layoutMyVideo.width, streamSize.width)
                        .apply {
                            addUpdateListener { animation ->
                                layoutMyVideo.layoutParams.width = animation.animatedValue as Int
                                layoutMyVideo.requestLayout()
                            }
                        })
            animatorSet.playTogether(ValueAnimator.ofInt(layoutMyVideo.height, streamSize.height)
                    .apply {
                        addUpdateListener { animation ->
                            layoutMyVideo.layoutParams.height = animation.animatedValue as Int
                            layoutMyVideo.requestLayout()
                        }
                    })
            animatorSet.duration = 300L
            animatorSet.start()
        } else {
            UiUtil.setSize(layoutMyVideo, streamSize)
            layoutMyVideo.x = streamMargin
            layoutMyVideo.y = streamMargin
        }
    }

    private fun updatePeerScaleType() {
        call?.run {
            // Acts only when isVideoRunning is false and remote stream info exists.
            if (!isVideoRunning()) {
                val streamInfo = model.getRemoteStreamInfo();
                if (streamInfo != null) {
                    // The flag is true when width exceeds height. CenterCrop is used when it
                    // equals isLandscape, FitCenter otherwise. For example, a 640x480 stream gives
                    // true: CenterCrop on a landscape screen, FitCenter on a portrait one.
                    val isPortraitStream = streamInfo.width > streamInfo.height;
                    val isLandscapeScreen = isLandscape();
                    avPeerSurface.setScaleType(if (isPortraitStream == isLandscapeScreen)
                        AVideoView.ScaleType.CenterCrop else AVideoView.ScaleType.FitCenter);
                }
            }
        }
    }

    /**
     * Only COMPLETE and ONGOING are handled; other statuses change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallStatus(event: CallStatus) {
        if (CallStatus.COMPLETE.equals(event)) {
            refreshCallViews();
        } else if (CallStatus.ONGOING.equals(event)) {
            UIUtil.setViewsVisibility(View.GONE, tvUserName);
            UIUtil.setViewsVisibility(View.VISIBLE, layoutPeerVideo);
            refreshCallViews();

            // Whether the preview animates into its corner depends on a developer setting.
            moveMyVideo(DevSetting.ENABLE_VIDEO_CALL_RESIZE_ANIMATION.getValue());
            // lastCallStatus still holds the status seen at bindCall, so this branch reflects how
            // the screen was entered.
            when (lastCallStatus) {
                CallStatus.INCOMING, CallStatus.READY_FOR_RECEIVE -> {
                    callSwipeActionButton.resetPosition();
                }
                CallStatus.OUTGOING, CallStatus.READY_FOR_SEND -> {
                    UIUtil.setViewsVisibility(View.VISIBLE, btnToggleCamOff, btnToggleMic);
                    val animatorSet = AnimatorSet();
                    // Mic and cam-off start at the hangup button's x and slide out by one button
                    // width plus buttonGap to the left and right, fading in from 0 to 1 over 300
                    // ms.
                    animatorSet.playTogether(ObjectAnimator.ofFloat(btnToggleMic, "x",
                        btnHangup.x, btnHangup.x - btnHangup.width - buttonGap));
                    animatorSet.playTogether(ObjectAnimator.ofFloat(btnToggleMic, "alpha", 0f, 1f));
                    animatorSet.playTogether(ObjectAnimator.ofFloat(btnToggleCamOff, "x",
                        btnHangup.x, btnHangup.x + btnHangup.width + buttonGap));
                    animatorSet.playTogether(ObjectAnimator.ofFloat(btnToggleCamOff, "alpha",
                        0f, 1f));
                    animatorSet.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Auto-hide starts only after the slide ends, so the controls cannot
                            // vanish mid-animation.
                            scheduleAutoHide(autoHideDelayMillis)
                        }
                    });
                    animatorSet.duration = 300L;
                    animatorSet.start();
                }
                else -> {
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            CallEvent.SPEAKER_CHANGED -> {
            }
            CallEvent.MIC_CHANGED -> {
                updateMicToggle();
            }
            CallEvent.MY_VIDEO_OPEN_FAILED -> {
                updateCamToggle();
                updateMyVideoVisibility();
                // The preview is resized only when own video is not available.
                if (!(call?.isVideoAvailable() ?: false)) {
                    updateMyStreamSize();
                }
            }
            CallEvent.MY_VIDEO_STREAM_INFO_CHANGED -> {
            }
            CallEvent.MY_VIDEO_PAUSE_CHANGED -> {
                updateCamToggle()
                updateMyVideoVisibility()
                if (!(call?.isVideoAvailable() ?: false)) {
                    updateMyStreamSize();
                }
            }
            CallEvent.PEER_VIDEO_PAUSE_CHANGED -> {
                updatePeerVideoVisibility();
            }
            CallEvent.PEER_VIDEO_STREAM_INFO_CHANGED -> {
                updatePeerScaleType();
            }
            CallEvent.SWITCH_TO_VIDEO_CALL -> {
                moveMyVideo(DevSetting.ENABLE_VIDEO_CALL_RESIZE_ANIMATION.getValue());
            }
            CallEvent.CALLING_TIMER -> {
                // Runs the hide check directly on each timer tick; the deadline test still keeps
                // it from hiding before the deadline.
                autoHideRunnable.run();
            }
            else -> {
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallSwipeActionButtonEvent(event: CallSwipeActionButton.ButtonEvent) {
        when (event) {
            // A swipe to decline is forwarded as HANGUP, the same event as the hangup button.
            CallSwipeActionButton.ButtonEvent.ACCEPT -> eventBus?.post(CallButtonEvent.ACCEPT)
            CallSwipeActionButton.ButtonEvent.DECLINE -> eventBus?.post(CallButtonEvent.HANGUP)
            CallSwipeActionButton.ButtonEvent.FINISH_ACCEPT_ANIMATION -> {
                val animatorSet = AnimatorSet()
                // Slides the incoming row down by the accept-with-cam-off button's height plus
                // buttonOffset, then swaps it for the calling row when the 300 ms animation ends.
                animatorSet.playTogether(ObjectAnimator.ofFloat(layoutIncomingButtons, "y",
                        (layoutIncomingButtons.y + btnAcceptWithCamOff.height + buttonOffset)))
                animatorSet.duration = 300L
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        UIUtil.setViewsVisibility(View.GONE, layoutIncomingButtons)
                        UIUtil.setViewsVisibility(View.VISIBLE, layoutCallingButtons)
                    }
                })
                animatorSet.start()
            }
            else -> {
            }
        }
    }
}
