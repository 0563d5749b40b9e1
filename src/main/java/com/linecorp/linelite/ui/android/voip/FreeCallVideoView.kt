/*
 * Drives the video-call screen for one call session: which controls, profile images and video
 * surfaces are shown, how they are laid out, and what button taps send. setMid must run first,
 * because it resolves the session, wires the local and remote renderers and sets up the screen for
 * the session's status at that moment. After that, the view changes only in response to event-bus
 * posts (call events, status changes, swipe-button events) and to taps. Taps are either sent back
 * to the bus as CallButtonEvent values or sent to the session directly once the camera permission
 * is granted. A shared auto-hide deadline and one reusable runnable hide the calling controls
 * after a quiet period, and the watermark appears in their place.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode
import android.Manifest
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.linecorp.andromeda.video.source.CameraVideoSource
import com.linecorp.andromeda.video.view.AndromedaTextureView
import com.linecorp.andromeda.video.view.AndromedaViewScaleType
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.FreeCallSession
import com.linecorp.linelite.app.module.voip.FreeCallStatus
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.setLayoutSize
import com.linecorp.linelite.ui.android.widget.LineMidTextView
import com.linecorp.linelite.ui.android.widget.ProfileImageView
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView
import constant.LiteColor
import app.annotations.FieldViewId
import app.call.search.PermissionRequestActivity
import app.main.menu.StringTransformer
import app.call.type.GroupCallManager
import app.util.DateFormatter
import app.util.IntPair
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import app.chat.tabs.DevSetting
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isLandscape
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Needs to be inflated from XML, because its only constructor takes an AttributeSet, and its
 * context must be a PermissionRequestActivity, since every permission request casts the context to
 * that type.
 */
class FreeCallVideoView : FrameLayout, View.OnClickListener {

    @FieldViewId(R.id.layout_video_incoming_buttons_container)
    lateinit var layoutIncomingButtons: View

    @FieldViewId(R.id.layout_video_calling_buttons_container)
    lateinit var layoutCallingButtons: View

    @FieldViewId(R.id.av_free_call_connecting)
    private lateinit var avConnecting: FreeCallConnectingAnimation

    @FieldViewId(R.id.av_surface_peer)
    private lateinit var avPeerSurface: AndromedaTextureView

    @FieldViewId(R.id.av_surface_my)
    private lateinit var avMySurface: AndromedaTextureView

    @FieldViewId(R.id.iv_video_call_peer_profile)
    private lateinit var ivPeerProfile: ProfileImageView

    @FieldViewId(R.id.iv_video_call_my_profile)
    private lateinit var ivMyProfile: ProfileImageView

    @FieldViewId(R.id.layout_my_video)
    internal lateinit var layoutMyVideo: View

    @FieldViewId(R.id.iv_watermark)
    internal lateinit var ivWatermark: ImageView

    @FieldViewId(R.id.tv_video_incoming_toggle_cam)
    private lateinit var tvIncomingToggleMyCam: TextView

    @FieldViewId(R.id.iv_video_incoming_toggle_cam)
    private lateinit var ivIncomingToggleMyCam: ImageView

    @FieldViewId(R.id.btn_video_calling_toggle_mic)
    private lateinit var btnToggleMic: ImageButton

    @FieldViewId(R.id.btn_video_calling_toggle_cam_off)
    private lateinit var btnToggleCamOff: ImageButton

    @FieldViewId(R.id.btn_video_incoming_toggle_cam)
    private lateinit var btnIncomingToggleCamOff: View

    @FieldViewId(R.id.btn_video_calling_hangup)
    private lateinit var btnHangup: View

    @FieldViewId(R.id.iv_incoming_profile)
    private lateinit var ivIncomingProfile: RoundThumbnailImageView

    @FieldViewId(R.id.layout_my_cam_off)
    private lateinit var layoutMyCamOff: View

    @FieldViewId(R.id.layout_peer_cam_off)
    private lateinit var layoutPeerCamOff: View

    @FieldViewId(R.id.tv_voip_user_name)
    private lateinit var tvUserName: LineMidTextView

    @FieldViewId(R.id.btn_video_calling_switch_camera)
    internal lateinit var btnSwitchCamera: View

    @FieldViewId(R.id.iv_icon_video_calling_switch_camera)
    private lateinit var iconSwitchCamera: ImageView

    @FieldViewId(R.id.layout_peer_video)
    private lateinit var layoutPeerVideo: View

    @FieldViewId(R.id.video_call_swipe_action_button)
    private lateinit var callSwipeActionButton: CallSwipeActionButton


    @FieldViewId(R.id.layout_end_call)
    private lateinit var layoutEndCall: View

    @FieldViewId(R.id.tv_video_call_duration)
    private lateinit var tvEndCallDuration: TextView

    @FieldViewId(R.id.tv_video_call_peer_cam_off)
    private lateinit var tvPeerCamOff: TextView

    /**
     * This pixel value is the upper bound passed to both self-preview size calculations below.
     */
    private val landscapeSize = UiUtil.dipToPxLegacy(140)
    /**
     * The portrait and landscape preview sizes are computed once at construction from mirrored
     * 90/115 inputs. resizeMyVideo and updateMyVideoSize pick one of them by the current
     * orientation.
     */
    private val portraitStreamSize = UiUtil.calculateFitSizeWithMax(90, 115, landscapeSize)
    private val landscapeStreamSize = UiUtil.calculateFitSizeWithMax(115, 90, landscapeSize)

    /**
     * The gap, in pixels, between the self-preview and the top-left corner. Only resizeMyVideo
     * applies it, when it repositions layoutMyVideo.
     */
    private val margin = UiUtil.dipToPxLegacy(10).toFloat()
    /**
     * The horizontal gap between the hang-up button and the mic and camera buttons on either side
     * of it. It is used by both the static and the animated button placement.
     */
    private val buttonSpacing = UiUtil.dipToPxLegacy(28)
    /**
     * The time, in milliseconds since the epoch, after which HideControlsTask may hide the
     * controls. It starts at Long.MAX_VALUE, so running the task before anything has been
     * scheduled does nothing.
     */
    internal var autoHideDeadline = Long.MAX_VALUE
    /**
     * The view's own copy of the call status. It is assigned only in setMid, so onFreeCallStatus
     * reads it as the status the screen was set up for, not the newest status.
     */
    var status = FreeCallStatus.UNKNOWN
    var session: FreeCallSession? = null

    /**
     * Setting a bus also passes it to the swipe button and subscribes this view, so it has to
     * happen after construction has injected callSwipeActionButton.
     */
    var eventBus: EventBus? = null
        set(value) {
            field = value
            callSwipeActionButton.eventBus = eventBus

            // A null bus skips registration, but any previous bus stays subscribed until the view
            // is detached.
            value?.run {
                registerListenerIfAbsent(this@FreeCallVideoView)
            }
        }

    /**
     * In Kotlin, a secondary constructor's body runs after all property initializers. This is why
     * clickListener and hideControlsRunnable, declared further down, already exist when the body
     * runs.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // The layout is attached to this view first, so the annotation-driven injection below can
        // find each @FieldViewId target. Touching any lateinit view before this point throws.
        inflater.inflate(R.layout.layout_freecall_video_view, this, true)

        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)

        tvPeerCamOff.text = Localization.getMessage(37)

        UiUtil.setOnClickListeners(this, btnIncomingToggleCamOff,
                btnToggleMic, btnToggleCamOff, btnSwitchCamera, btnHangup)
        // A tap on the view itself, outside the buttons, goes to ClickHandler, which toggles the
        // controls during an ongoing video call.
        setOnClickListener(clickListener)
    }

    /**
     * Puts the mic and camera buttons on either side of the hang-up button, without animation, for
     * an ongoing video call only. For example, if the hang-up button has x 400, width 120 and the
     * spacing is 84, the mic goes to 196 and the camera to 604.
     */
    private fun adjustCallingButtonPosition() {
        val session = session ?: return
        if (session.callType != CallType.VIDEO || session.status != FreeCallStatus.ONGOING) return

        val toggleMicXPos = btnHangup.x - btnHangup.width - buttonSpacing
        val toggleCamXPos = btnHangup.x + btnHangup.width + buttonSpacing

        // The positions and alpha are written only when a button has drifted from its target, so
        // repeated events do not cause needless layout writes.
        if (btnToggleMic.x != toggleMicXPos || btnToggleCamOff.x != toggleCamXPos) {
            LOG.debug("XXX [LFREECALL-1249] adjustCallingButtonPosition() mic: ${btnToggleMic.x} -> $toggleMicXPos, camoff: ${btnToggleCamOff.x} -> $toggleCamXPos")
            btnToggleMic.x = toggleMicXPos
            btnToggleMic.alpha = 1.0f
            btnToggleCamOff.x = toggleCamXPos
            btnToggleCamOff.alpha = 1.0f
        }
    }

    /**
     * Resizes the self-preview to the size for the current orientation, without moving it and
     * without animation. It is used when the orientation or the camera state changes mid-call.
     */
    private fun updateMyVideoSize() {
        val fs = if (isLandscape()) landscapeStreamSize else portraitStreamSize
        if (fs.first != layoutMyVideo.width || fs.second != layoutMyVideo.height) {
            setLayoutSize(layoutMyVideo, fs)
        }
    }

    /**
     * Picks the peer surface's scale type by comparing the view's orientation with the aspect of
     * the session's ownStreamInfo. Nothing changes if the peer camera is off or there is no stream
     * info.
     */
    private fun updatePeerVideoScale() {
        session?.let {
            if (it.isPeerCameraOff()) {
                // PASS
            } else {
                val info = it.videoControl.ownStreamInfo
                info?.let {
                    val isViewDataLandscape = isLandscape()
                    val isStreamLandScape = it.width > it.height
                    // For example, a landscape view with a 1280x720 stream matches, so the video
                    // crops to fill. A portrait view with the same stream does not match, so the
                    // whole frame is fitted with bars.
                    if (isViewDataLandscape == isStreamLandScape) {
                        avPeerSurface.scaleType = AndromedaViewScaleType.CenterCrop
                    } else {
                        avPeerSurface.scaleType = AndromedaViewScaleType.FitCenter
                    }
                }
            }
        }
    }

    /**
     * Moves the self-preview to the margin corner and sizes it for the current orientation. When
     * animate is true this takes 300 ms; otherwise it happens at once. It returns early when the
     * size already matches, and in that case the position is not reset either.
     */
    private fun resizeMyVideo(animate: Boolean) {
        val fs = if (isLandscape()) landscapeStreamSize else portraitStreamSize
        if (fs.first == layoutMyVideo.width && fs.second == layoutMyVideo.height) return

        if (animate) {
            val animatorSet = AnimatorSet()
            // The x and y animators are given only an end value, so they start from wherever the
            // preview currently is.
            animatorSet.playTogether(ObjectAnimator.ofFloat(layoutMyVideo, "x", margin))
            animatorSet.playTogether(ObjectAnimator.ofFloat(layoutMyVideo, "y", margin))

            val widthAnimator = ValueAnimator.ofInt(layoutMyVideo.width, fs.first)
            // Width and height are animated through layout params, not scale, by
            // ResizeAnimatorListener; kind 0 sets the width and kind 1 sets the height.
            widthAnimator.addUpdateListener(ResizeAnimatorListener(0, this, fs))
            animatorSet.playTogether(widthAnimator)

            val heightAnimator = ValueAnimator.ofInt(layoutMyVideo.height, fs.second)
            heightAnimator.addUpdateListener(ResizeAnimatorListener(1, this, fs))
            animatorSet.playTogether(heightAnimator)

            animatorSet.setDuration(300L)
            animatorSet.start()
        } else {
            setLayoutSize(layoutMyVideo, fs)
            layoutMyVideo.x = margin
            layoutMyVideo.y = margin
        }
    }

    /**
     * Marks the camera button as selected while the session's camera is off, and tints the
     * switch-camera icon to match.
     */
    private fun updateCameraButton() {
        session?.run {
            btnToggleCamOff.isSelected = isCameraOff
            LiteColor.CALL_FUNCTION_BUTTON_VIDEO_SWITCH_CAMERA.apply(isCameraOff, iconSwitchCamera)
        }
        // This runs even without a session, re-applying the colour for whatever selected state the
        // button already has.
        LiteColor.CALL_FUNCTION_BUTTON_VIDEO.apply(btnToggleCamOff.isSelected, btnToggleCamOff)
    }

    /**
     * Mirrors the session's mic-muted flag onto the mic button's selected state and colour.
     * Without a session, only the colour is re-applied.
     */
    private fun updateMicButton() {
        session?.run {
            btnToggleMic.isSelected = hubble.isMicMuted
        }

        LiteColor.CALL_FUNCTION_BUTTON_VIDEO.apply(btnToggleMic.isSelected, btnToggleMic)
    }

    /**
     * Chooses between the self-preview surface and the profile image, and shows the "my camera
     * off" panel while the camera is off. In incoming state, it also relabels the camera toggle.
     */
    private fun updateMyCamera() {
        session?.run {
            UiUtil.setVisibilityAll(if (isCameraOff) View.VISIBLE else View.GONE, layoutMyCamOff)
            // The profile image replaces the surface only when the camera is off and video is not
            // paused. In every other combination, the surface stays visible.
            if (isCameraOff && !hubble.isVideoPaused) {
                // show profile
                UiUtil.alternateVisibility(ivMyProfile, avMySurface)
            } else {
                UiUtil.alternateVisibility(avMySurface, ivMyProfile)
            }

            // Inside run, this status is the session's own status, not the view's status field.
            if (status == FreeCallStatus.INCOMING) {
                // 'My camera off' panel should not be shown at incoming.
                UiUtil.hideAll(layoutMyCamOff)

                // the label names what a tap does: turn the camera on (40) while it is off
                if (isCameraOff) {
                    ivIncomingToggleMyCam.setImageResource(R.drawable.call_ic_videocam)
                    tvIncomingToggleMyCam.text = Localization.getMessage(40)
                } else {
                    ivIncomingToggleMyCam.setImageResource(R.drawable.call_ic_videocam_off)
                    tvIncomingToggleMyCam.text = Localization.getMessage(41)
                }
            }
        }
    }

    /**
     * Shows the peer's profile image in place of the peer surface while the peer camera is off and
     * the peer video is not paused. Otherwise the surface is shown.
     */
    private fun updatePeerCamera() {
        session?.run {
            UiUtil.setVisibilityAll(if (isPeerCameraOff()) View.VISIBLE else View.GONE, layoutPeerCamOff)

            if (isPeerCameraOff()) {
                if (!hubble.isPeerVideoPaused()) {
                    UiUtil.alternateVisibility(ivPeerProfile, avPeerSurface)
                    updatePeerVideoScale()
                    // Because run is inline, this return leaves updatePeerCamera itself, so the
                    // updatePeerVideoScale call at the end is skipped on this path.
                    return // profile visible, camera surface hidden
                }
            }

            UiUtil.alternateVisibility(avPeerSurface, ivPeerProfile)
        }

        // This line is also reached when there is no session, where it does nothing.
        updatePeerVideoScale()
    }

    /**
     * Refreshes the controls for the session's current status, then re-evaluates both the self and
     * peer camera views whatever the status is.
     */
    fun updateButtons() {
        session?.run {
            // These ordinals are the session's status. Ordinals 0 to 3 leave the buttons as they
            // are, 4 refreshes the mic and camera buttons, 5 switches to the end-of-call panel,
            // and any higher ordinal hides both button containers.
            when (status.ordinal) {
                0, 1, 2, 3 -> {
                }

                4 -> {
                    updateMicButton()
                    updateCameraButton()
                }

                5 -> {
                    UiUtil.setVisibilityAll(View.GONE, layoutMyVideo)
                    UiUtil.setVisibilityAll(View.VISIBLE, layoutEndCall)
                    // callDuration is passed to the formatter as seconds.
                    tvEndCallDuration.text = DateFormatter.formatDurationSeconds(callDuration)
                }

                else -> {
                    UiUtil.setVisibilityAll(View.GONE,
                            layoutIncomingButtons,
                            layoutCallingButtons)
                }
            }

            // The switch-camera button is shown only when the session is video-capable and a
            // camera is available. This is applied for every status.
            UiUtil.setVisibilityAll(if (isVideoCapable && isCameraAvailable) View.VISIBLE else View.GONE, btnSwitchCamera)
        }

        updateMyCamera()
        updatePeerCamera()
    }

    /**
     * Pairs with onDetachedFromWindow, so a view that is detached and attached again with the same
     * bus is subscribed once more.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        eventBus?.registerListenerIfAbsent(this@FreeCallVideoView)
    }


    /**
     * Dispatched on the main thread by EventBus, so the view updates here are allowed. The
     * branches key off the CallEvent ordinal.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event.ordinal) {
            0 -> {
                resizeMyVideo(DevSetting.ENABLE_VIDEO_CALL_RESIZE_ANIMATION.get())
            }
            // After the camera state changes, the button and self view are refreshed. The preview
            // is resized only while the camera is on in a video call.
            7, 8, 9 -> {
                updateCameraButton()
                updateMyCamera()
                session?.let {
                    if (!it.isCameraOff && it.isVideoCall()) {
                        updateMyVideoSize()
                    }
                }
            }
            11 -> {
                updatePeerCamera()
            }
            6 -> {
                updateMicButton()
            }
            // The buttons are re-centred around the hang-up button, and then a hide is attempted.
            // The hide succeeds only if the last scheduled deadline has already passed.
            4 -> {
                adjustCallingButtonPosition()
                hideControlsRunnable.run()
            }
            12 -> updatePeerVideoScale()
            else -> {
            }
        }
    }

    /**
     * Maps swipe-button events to bus posts: ordinal 0 posts accept, 1 posts hang-up, and 2
     * cross-fades from the incoming buttons to the calling buttons.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallSwipeActionButtonEvent(event: CallSwipeActionButton.ButtonEvent) {
        when (event.ordinal) {
            1 -> {
                eventBus?.post(CallButtonEvent.HANGUP)
            }

            0 -> {
                eventBus?.post(CallButtonEvent.ACCEPT)
            }

            2 -> {
                val animatorSet = AnimatorSet()
                animatorSet.playTogether(ObjectAnimator.ofFloat(layoutIncomingButtons, "alpha", 0.0f))
                animatorSet.playTogether(ObjectAnimator.ofFloat(layoutCallingButtons, "alpha", 1.0f))
                animatorSet.setDuration(300L)
                // The calling buttons become visible and the watermark is removed when the fade
                // starts. The incoming buttons are removed only once the fade has finished.
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        UiUtil.setVisibilityAll(View.VISIBLE, layoutCallingButtons)
                        UiUtil.setVisibilityAll(View.GONE, ivWatermark)
                        layoutCallingButtons.alpha = 0.0f
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        UiUtil.setVisibilityAll(View.GONE, layoutIncomingButtons)
                        // The auto-hide is scheduled only after the cross-fade, so the 3.6 s
                        // countdown begins with the calling buttons fully shown.
                        scheduleAutoHide(3600L)
                    }
                })
                animatorSet.start()
            }

            else -> {
            }
        }
    }

    /**
     * Button taps are posted to the bus, except the camera toggles, which first go through a
     * camera permission request. The hosting context must be a PermissionRequestActivity, or the
     * cast throws.
     */
    override fun onClick(v: View) {
        when (v) {
            btnIncomingToggleCamOff -> {
                (context as PermissionRequestActivity).requestPermissions({
                    // The grant callback can run later, so the session is read again at that
                    // point; if it has gone, the toggle is skipped.
                    val s = session ?: return@requestPermissions
                    s.toggleCamera()
                    updateMyCamera()
                }, { UiUtil.toastAsync(Localization.getMessage(364))
                }, Manifest.permission.CAMERA)
            }
            btnToggleMic -> {
                eventBus?.post(CallButtonEvent.TOGGLE_MIC);
            }
            btnToggleCamOff -> {
                (context as PermissionRequestActivity).requestPermissions({
                    // When video is disabled (the delegate's videoEnabled: the camera failed to
                    // open) only the button is refreshed; otherwise TOGGLE_CAM goes to the bus first.
                    if (session != null && session!!.hubble.videoEnabled) {
                        updateCameraButton()
                    } else {
                        eventBus?.post(CallButtonEvent.TOGGLE_CAM);
                        updateCameraButton()
                    }
                }, { UiUtil.toastAsync(Localization.getMessage(364))
                }, Manifest.permission.CAMERA)
            }
            // Switching camera is posted only when the camera is not known to be off. A null
            // session counts as not off, so the post still happens.
            btnSwitchCamera -> if (session?.isCameraOff != true) {
                eventBus?.post(CallButtonEvent.SWITCH_CAM)
            }
            btnHangup -> {
                eventBus?.post(CallButtonEvent.HANGUP)
            }
        }

        // Any tap during a video call, including taps on these buttons, pushes the auto-hide
        // deadline 2.8 s past the tap.
        session?.run {
            if (isVideoCall()) {
                scheduleAutoHide(2800L)
            }
        }
    }

    /**
     * After a rotation, the self-preview is resized for the new orientation (in video calls only),
     * and the peer surface's crop or fit choice is re-evaluated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        session?.let {
            if (it.isVideoCall()) {
                updateMyVideoSize()
            }
        }

        updatePeerVideoScale();
    }

    /**
     * Unsubscribes from the bus but keeps the reference, so onAttachedToWindow can subscribe
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        eventBus?.unregister(this@FreeCallVideoView)
    }

    /**
     * The parameter is the new status. this.status is the status stored in setMid, and it decides
     * which transition animation plays when the new status ordinal is 4.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFreeCallStatus(status: FreeCallStatus) {
        when (status.ordinal) {
            4 -> {
                UiUtil.hideAll(ivIncomingProfile, tvUserName)
                avConnecting.stopGuideAnimation()
                UiUtil.showAll(layoutPeerVideo)

                updateButtons()
                resizeMyVideo(DevSetting.ENABLE_VIDEO_CALL_RESIZE_ANIMATION.get())
                // Ordinals 1 and 2 hand the move to the swipe button. Ordinals 0 and 3 fan the mic
                // and camera buttons out from the hang-up button's position.
                when (this.status.ordinal) {
                    1, 2 -> {
                        callSwipeActionButton.animateAcceptToCenter()
                    }

                    0, 3 -> {
                        UiUtil.showAll(btnToggleCamOff, btnToggleMic)
                        val animatorSet = AnimatorSet()
                        // These are the same targets as in adjustCallingButtonPosition, so the
                        // animation ends exactly where later static placements put the buttons.
                        val toggleMicXPos = btnHangup.x - btnHangup.width - buttonSpacing
                        val toggleCamXPos = btnHangup.x + btnHangup.width + buttonSpacing
                        animatorSet.playTogether(ObjectAnimator.ofFloat(
                                btnToggleMic,
                                "x",
                                btnHangup.x,
                                toggleMicXPos
                        ))
                        animatorSet.playTogether(ObjectAnimator.ofFloat(
                                btnToggleMic,
                                "alpha",
                                0.0f,
                                1.0f
                        ))
                        animatorSet.playTogether(ObjectAnimator.ofFloat(
                                btnToggleCamOff,
                                "x",
                                btnHangup.x,
                                toggleCamXPos
                        ))
                        animatorSet.playTogether(ObjectAnimator.ofFloat(
                                btnToggleCamOff,
                                "alpha",
                                0.0f,
                                1.0f
                        ))
                        // The controls are scheduled to hide 3.6 s after the fan-out animation
                        // finishes.
                        animatorSet.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                scheduleAutoHide(3600L)
                            }
                        })
                        animatorSet.setDuration(300L)
                        animatorSet.start()
                    }

                    else -> {
                    }
                }
            }
            // Ordinal 5 only refreshes the controls, which switches to the end-of-call panel.
            5 -> updateButtons()
            else -> {
            }
        }
    }

    /**
     * Binds the screen to the call for mid. The profile and name views are set first, then the
     * session is resolved and the media sinks are attached, and finally the layout is arranged for
     * the session's status at this moment.
     */
    fun setMid(mid: String) {
        ivIncomingProfile.setMetadata(mid)
        ivPeerProfile.metadata = mid
        ivMyProfile.metadata = AppRuntime.lineAccountInfo.mid
        tvUserName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, mid, StringTransformer.IDENTITY)
        // The !! and the cast mean this throws if no session exists for mid, or if the session is
        // not a FreeCallSession.
        this.session = GroupCallManager.getSession(mid)!! as FreeCallSession
        session?.let { s ->
            val h = s.hubble
            // A camera source is installed only when none exists and the session names a preferred
            // camera type. After that, videoEnabled is set to false.
            if (h.getVideoSource() == null) {
                s.preferredCameraType()?.let { c ->
                    h.delegate.setVideoSource(CameraVideoSource(c))
                    h.videoEnabled = false
                }
            }
            // Local frames go to the self-preview surface and remote frames go to the peer
            // surface, whatever the status is.
            h.delegate.setLocalSink(avMySurface.renderView)
            h.delegate.setVideoSink(avPeerSurface.renderView)
        }

        callSwipeActionButton.resetAcceptButton()
        // The status is copied into the view's field here. onFreeCallStatus later reads it as the
        // status the screen started from.
        val callSession = session!!
        status = callSession.status

        // Ordinals 0 and 3 show the calling buttons with the mic and camera hidden. Ordinals 1 and
        // 2 show the incoming buttons and request permissions. Ordinal 4 shows the full in-call
        // layout. Anything else hides the buttons.
        when (status.ordinal) {
            0, 3 -> {
                UiUtil.showAll(layoutCallingButtons, ivIncomingProfile, tvUserName, layoutMyVideo)
                avConnecting.playConnectingAnimation()

                UiUtil.hideAll(layoutIncomingButtons, layoutPeerVideo, btnToggleMic, btnToggleCamOff)
                callSession.prepareMedia()

                updateButtons()
            }

            1, 2 -> {
                UiUtil.showAll(layoutIncomingButtons, ivIncomingProfile, tvUserName, layoutMyVideo)
                avConnecting.playConnectingAnimation()

                UiUtil.hideAll(layoutCallingButtons, layoutPeerVideo)
                callSession.prepareMedia()

                (context as PermissionRequestActivity).requestPermissions(
                        {
                            // Starts outgoing video if it is already enabled before media is
                            // prepared again.
                            if (callSession.hubble.isVideoEnabled) {
                                // When the hubble's video is already enabled, outgoing video
                                // starts before prepareMedia runs a second time.
                                callSession.hubble.delegate.startVideo()
                            }
                            callSession.prepareMedia()
                        },
                        {
                            // The denial callback checks the permissions again instead of trusting
                            // the request result. Only the audio and phone-state permissions are
                            // checked, so a denied camera alone still lets the call start.
                            var allGranted = true

                            // Below Marshmallow, permissions are granted at install, so allGranted
                            // stays true and the call starts.
                            if (UiUtil.isSdkAtLeastMarshmallow()) {
                                val application: Application = LineApplication.getInstance()
                                val applicationContext = application.applicationContext
                                if (applicationContext.checkPermission(
                                                android.Manifest.permission.RECORD_AUDIO,
                                                android.os.Process.myPid(), android.os.Process.myUid()
                                        ) != PackageManager.PERMISSION_GRANTED || applicationContext.checkPermission(
                                                android.Manifest.permission.READ_PHONE_STATE,
                                                android.os.Process.myPid(), android.os.Process.myUid()
                                        ) != PackageManager.PERMISSION_GRANTED
                                ) {
                                    allGranted = false
                                }
                            }

                            // For example, with the microphone granted but the phone state denied,
                            // the call is terminated and a toast is shown.
                            if (!allGranted) {
                                callSession.terminateCall()
                                UiUtil.toastAsync(Localization.getMessage(364))
                            } else {
                                callSession.startCall()
                            }
                        },
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CAMERA
                )

                updateButtons()
            }

            // Joining a call that is already in progress skips the fan-out animation: the buttons
            // are shown in place, the preview snaps to size, and the controls auto-hide after 3.6
            // s.
            4 -> {
                UiUtil.showAll(layoutCallingButtons, btnToggleMic, btnToggleCamOff, layoutMyVideo, layoutPeerVideo)
                UiUtil.hideAll(layoutIncomingButtons, ivIncomingProfile, tvUserName)
                avConnecting.stopGuideAnimation()

                resizeMyVideo(false)
                scheduleAutoHide(3600L)

                updateButtons()
            }

            else -> {
                // This also hides the switch-camera button, though updateButtons then sets its
                // visibility again from the session's capability.
                UiUtil.hideAll(layoutIncomingButtons, layoutCallingButtons, btnSwitchCamera)
                updateButtons()
            }
        }
    }

    /**
     * Created once per view and registered in the constructor; see the note there about
     * initialization order.
     */
    private val clickListener: View.OnClickListener = ClickHandler(0, this)

    /**
     * One shared runnable is posted for every schedule, so older pending posts still run but are
     * filtered by autoHideDeadline.
     */
    private val hideControlsRunnable: Runnable = HideControlsTask(0, this)

    /**
     * For example, a tap at time 1000 ms schedules a hide for 3800. A second tap at 2000 moves the
     * deadline to 4800. The post that fires at 3800 sees 4800 > 3800 and does nothing, and the
     * post that fires at 4800 hides the controls.
     */
    internal fun scheduleAutoHide(delayMillis: Long) {
        autoHideDeadline = System.currentTimeMillis() + delayMillis
        UiUtil.runOnMainThreadDelayed(hideControlsRunnable, delayMillis)
    }

    /**
     * kind 0: a tap on the view during an ongoing video call shows or hides the controls (the
     * watermark takes their place), and revealed controls auto-hide after 2.8 s.
     */
    private class ClickHandler(private val kind: Int, private val owner: FreeCallVideoView) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (kind != 0) throw NullPointerException()
            val s = owner.session ?: return
            if (!s.isOngoing() || !s.isVideoCall()) return
            // The controls count as hidden unless they are exactly VISIBLE, so both INVISIBLE and
            // GONE lead to showing them.
            val show = owner.layoutCallingButtons.visibility != View.VISIBLE
            UiUtil.setVisibilityAll(if (show) View.VISIBLE else View.INVISIBLE, owner.layoutCallingButtons)
            // Even when the controls are shown, the switch-camera button appears only if the
            // session is video-capable and has a camera.
            UiUtil.setVisibilityAll(if (show && s.isVideoCapable && s.isCameraAvailable) View.VISIBLE else View.INVISIBLE, owner.btnSwitchCamera)
            UiUtil.setVisibilityAll(if (show) View.GONE else View.VISIBLE, owner.ivWatermark)
            if (show) owner.scheduleAutoHide(2800L)
        }
    }

    /**
     * kind 0: hides the controls and brings the watermark back once the latest auto-hide deadline
     * has passed; earlier posts that a later tap pushed back do nothing.
     */
    private class HideControlsTask(private val kind: Int, private val owner: FreeCallVideoView) : Runnable {
        override fun run() {
            if (kind != 0) throw NullPointerException()
            // The deadline check is what lets a later schedule cancel the effect of an earlier
            // post without removing it from the queue.
            if (owner.autoHideDeadline <= System.currentTimeMillis()) {
                UiUtil.setVisibilityAll(View.INVISIBLE, owner.layoutCallingButtons, owner.btnSwitchCamera)
                UiUtil.setVisibilityAll(View.VISIBLE, owner.ivWatermark)
            }
        }
    }

    /**
     * Updates one dimension of the self-preview on each animation frame. resizeMyVideo creates one
     * instance for the width and one for the height.
     */
    private class ResizeAnimatorListener(
            private val kind: Int,
            private val owner: FreeCallVideoView,
            private val size: IntPair
    ) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
            when (kind) {
                0 -> {
                    val view = owner.layoutMyVideo
                    val intValue = valueAnimator.animatedValue as Int
                    val layoutParams = view.layoutParams
                    // Assigning the layout params back to the view requests a new layout, so the
                    // new size appears on the next frame. If the view has no layout params, it is
                    // set to null.
                    view.layoutParams = layoutParams?.apply { width = intValue }
                }
                1 -> {
                    val view = owner.layoutMyVideo
                    val intValue = valueAnimator.animatedValue as Int
                    val layoutParams = view.layoutParams
                    view.layoutParams = layoutParams?.apply { height = intValue }
                }
                else -> throw NullPointerException()
            }
        }

    }

    companion object {

        const val PLACEHOLDER_INT: Int = 0

    }
}
