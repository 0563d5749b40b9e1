/*
 * A FrameLayout that shows the controls of a group video call: the chat room name, mic, camera,
 * switch-camera, members and hang-up buttons, a participant list, and a join/leave alert banner.
 * bind() stores the session and its event bus, then reads the button states from the session.
 * Button clicks become CallButtonEvent posts on that bus. CallEvents delivered on the main thread
 * refresh the buttons or turn the session's joined/left user lists into a banner that slides in
 * from above and is hidden after 2800 ms. The view's bus registration follows bind, attach, detach
 * and release().
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.LineChatNameTextView

import constant.LiteColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.call.search.MidRequest
import app.call.search.VideoViewHideListener
import app.call.type.DisconnectCheckTask
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.contact.ContactUtil
import app.main.menu.GroupCallMemberCountSuffix
import app.ui.bitmap.UiUtil

class GroupCallVideoView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * The setter and onAttachedToWindow both pass this view to registerListenerIfAbsent, so the
     * view reaches the bus whether bind runs before or after the view is attached.
     */
    var eventBus: EventBus? = null
        set(value) {
            field = value
            field?.let {
                registerListenerIfAbsent(it, this)
            }
        }
    var callSession: GroupCallSession? = null
    /**
     * Time in milliseconds when the last banner was shown. onCallEvent only rebuilds the banner
     * more than 2000 ms after it. onClickHideAlert resets it to 0, so the next event passes that
     * check.
     */
    var alertShownTime = 0L
    /**
     * The current slide animation of the banner. It is cancelled before a new one starts, so two
     * animations never drive its y at the same moment.
     */
    var alertAnimator: Animator? = null
    /**
     * Absolute time in milliseconds at which the pending hide is due. It starts at Long.MAX_VALUE
     * and is written by scheduleHide and clickHandler.
     */
    var autoHideTime: Long = Long.MAX_VALUE
    @field:FieldViewId(R.id.iv_watermark)
    lateinit private var ivWatermark: ImageView
    @field:FieldViewId(R.id.layout_group_call_alert)
    lateinit private var layoutAlert: View
    @field:FieldViewId(R.id.layout_bottom_buttons)
    lateinit private var layoutBottomButtons: View
    @field:FieldViewId(R.id.layout_top_area)
    lateinit private var layoutTopArea: View
    @field:FieldViewId(R.id.layout_gc_participants)
    lateinit private var lvParticipants: GroupCallParticipantsView
    @field:FieldViewId(R.id.tv_group_call_name)
    lateinit private var tvChatRoomName: LineChatNameTextView
    @field:FieldViewId(R.id.btn_group_call_mic_off)
    lateinit private var btnToggleMic: ImageButton
    @field:FieldViewId(R.id.btn_group_call_cam_off)
    lateinit private var btnToggleCamOff: ImageButton
    @field:FieldViewId(R.id.btn_group_call_cam_switch)
    lateinit private var btnSwitchCamera: ImageButton
    @field:FieldViewId(R.id.menu_members)
    lateinit private var btnMembers: ImageView
    @field:FieldViewId(R.id.btn_group_call_hangup)
    lateinit private var btnHangup: ImageButton
    @field:FieldViewId(R.id.tv_group_call_alert)
    lateinit private var tvAlert: ManipulateTextView

    /**
     * One shared instance, posted by every delayed hide, so a timeout runs the same logic as the
     * banner's close button.
     */
    val hideAlertRunnable = Runnable {
        onClickHideAlert()
    }

    /**
     * Run for each MidRequest. The due time is set 2800 ms ahead, so the delay passed on is 2800
     * ms minus the few milliseconds between the two clock reads.
     */
    val clickHandler = View.OnClickListener {
        autoHideTime = System.currentTimeMillis() + 2800
        UiUtil.runOnMainThreadDelayed(hideAlertRunnable, autoHideTime - System.currentTimeMillis()) // 2.8seconds
    }

    /**
     * The annotated fields are lateinit, so the layout is inflated before the inject helpers run
     * on this view. Only after that can setClickableViews reach the five action buttons.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_groupcall_video_view, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
        UiUtil.setClickableViews(this, btnMembers, btnHangup, btnToggleMic, btnSwitchCamera, btnToggleCamOff)
    }

    /**
     * For example, a delay of 2800 at clock 10000 gives autoHideTime 12800, and hideAlertRunnable
     * is posted 2800 ms later.
     */
    fun scheduleHide(delay: Long) {
        this.autoHideTime = delay + System.currentTimeMillis()
        UiUtil.runOnMainThreadDelayed(hideAlertRunnable, delay)
    }

    /**
     * The session and the bus are set first so the update methods read the new session.
     * updateCamOffState also refreshes the switch-camera button.
     */
    fun bind(mid: String, call: GroupCallSession) {
        this.callSession = call
        this.eventBus = call.eventBus
        tvChatRoomName.setMetaData(mid)
        // The name is cut off at its end, using the value measureMemberCountText gives for this
        // mid.
        tvChatRoomName.setEllipsize(TextUtils.TruncateAt.END, UiUtil.measureMemberCountText(tvChatRoomName.paint, mid))
        tvChatRoomName.textDecorator = GroupCallMemberCountSuffix(mid)
        updateMicState()
        updateCamOffState()
        updateSwitchCameraState()
        lvParticipants.bindCall(call, CallType.VIDEO)
    }

    /**
     * Switching is enabled only when a session exists, both front and back cameras are available
     * and the cam-off button is not selected. Without a session the result is false.
     */
    fun updateSwitchCameraState() {
        val canSwitchCamera = callSession?.run {
            isFrontCameraAvailable() && isBackCameraAvailable() && !btnToggleCamOff.isSelected
        } ?: false
        btnSwitchCamera.isEnabled = canSwitchCamera
        // The enabled state is inverted because the colour helper is passed a disabled flag.
        LiteColor.CALL_FUNCTION_BUTTON_VIDEO_SWITCH_CAMERA.apply(!btnSwitchCamera.isEnabled, btnSwitchCamera)
    }

    /**
     * The selected state mirrors isVideoPaused and is false without a session. The switch-camera
     * button is recomputed because its rule reads this selected state.
     */
    fun updateCamOffState() {
        btnToggleCamOff.isSelected = callSession?.run {
            isVideoPaused
        } ?: false
        LiteColor.CALL_FUNCTION_BUTTON_VIDEO.apply(btnToggleCamOff.isSelected, btnToggleCamOff)
        updateSwitchCameraState()
    }

    /**
     * The selected state mirrors isMicMuted and is false without a session.
     */
    fun updateMicState() {
        btnToggleMic.isSelected = callSession?.run {
            isMicMuted
        } ?: false
        LiteColor.CALL_FUNCTION_BUTTON_VIDEO.apply(btnToggleMic.isSelected, btnToggleMic)
    }

    /**
     * Registers the view again after a detach, since onDetachedFromWindow unregisters it but keeps
     * the bus field.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.eventBus?.run {
            registerListenerIfAbsent(this, this@GroupCallVideoView)
        }
    }

    /**
     * Delivered on the main thread, so the views can be touched here. Ordinals 8 and 9 refresh the
     * camera buttons, 6 refreshes the mic, and 4 handles the banner. Every other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        val session = this.callSession
        when (event.ordinal) {
            8, 9 -> updateCamOffState()
            6 -> updateMicState()
            4 -> {
                val builder = StringBuilder()
                // Within 2000 ms of the last banner the user lists are left untouched, so names
                // build up for a later event. The hide is still rescheduled and the session work
                // below still runs.
                if (System.currentTimeMillis() > alertShownTime + 2000) {
                    // Joined users' names are joined with ", " and passed to resource 239. The
                    // list is then cleared so each user is announced once; two users give "A, B".
                    session?.joinedUsers?.run {
                        if (isNotEmpty()) {
                            var nameArray = mutableListOf<String>()
                            nameArray.addAll(map {
                                ContactUtil.getUserNameOrUnknown(it)
                            })
                            val string = nameArray.joinToString(", ")
                            builder.append(formatResource(239, string)).append('\n')
                            this.clear()
                        }
                    }
                    // Same as above for users who left, using resource 240.
                    session?.leftUsers?.run {
                        if (isNotEmpty()) {
                            var nameArray = mutableListOf<String>()
                            nameArray.addAll(map {
                                ContactUtil.getUserNameOrUnknown(it)
                            })
                            val string = nameArray.joinToString(", ")
                            builder.append(formatResource(240, string)).append('\n')
                            this.clear()
                        }
                    }
                    // trim drops the trailing newline. The result is blank only when neither list
                    // had entries.
                    val charsequence = builder.trim()
                    if (charsequence.isNotBlank()) {
                        alertAnimator?.cancel()
                        tvAlert.setDefaultManipulatedText(charsequence.toString())
                        alertShownTime = System.currentTimeMillis()
                        UiUtil.showAll(layoutAlert)
                        // Slides the banner from one full height above its slot down to y 0 over
                        // 300 ms.
                        alertAnimator = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(layoutAlert, "y", -layoutAlert.height * 1f, 0f)
                            )
                            setDuration(300)
                            start()
                        }
                    } else {
                        alertAnimator?.cancel()
                        // With nothing new to show, slides the banner from its current y to one
                        // height above its slot over 300 ms, with a VideoViewHideListener bound to
                        // this view.
                        alertAnimator = AnimatorSet().apply {
                            playTogether(
                                ObjectAnimator.ofFloat(layoutAlert, "y", layoutAlert.y, -layoutAlert.height * 1f)
                            )
                            addListener(VideoViewHideListener(this@GroupCallVideoView))
                            setDuration(300)
                            start()
                        }
                    }
                }
                // Reached on every ordinal-4 event, whether or not a banner was built.
                scheduleHide(2800) // 2.8seconds
                session?.run {
                    tvChatRoomName.refreshName(targetId)
                    // Submits a DisconnectCheckTask tagged "requestUpdateCallingUsers" to the
                    // session's task queue after refreshing the name for targetId.
                    taskQueue.submit(DisconnectCheckTask(this, "requestUpdateCallingUsers"))
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by reference against the injected buttons.
        when (v) {
            btnMembers -> {
                callSession?.run {
                    CallUtil.showGroupMemberDialog(context, this)
                }
            }
            btnToggleCamOff -> {
                // TOGGLE_CAM is posted only when videoEnabled is not true, which includes a null
                // session or herschel. The button state is then read back from the session in both
                // cases.
                if (callSession?.herschel?.videoEnabled != true) {
                    this.eventBus?.post(CallButtonEvent.TOGGLE_CAM)
                }
                updateCamOffState()
            }
            btnSwitchCamera -> {
                this.eventBus?.post(CallButtonEvent.SWITCH_CAM)
            }
            btnToggleMic -> {
                this.eventBus?.post(CallButtonEvent.TOGGLE_MIC)
            }
            btnHangup -> {
                this.eventBus?.post(CallButtonEvent.HANGUP)
            }
        }
        // Hang-up is left out, so only the buttons that keep the call going push the hide back.
        if (v == btnToggleMic || v == btnToggleCamOff || v == btnSwitchCamera || v == btnMembers) {
            scheduleHide(2800) // 2.8seconds
        }
    }

    @MethodViewIds(R.id.btn_group_call_alert_close)
    fun onClickHideAlert() {
        alertShownTime = 0L
        UiUtil.setVisibilityAll(View.INVISIBLE, layoutAlert)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.eventBus?.run {
            unregister(this@GroupCallVideoView)
        }
    }

    /**
     * Explicit teardown that also drops the participants view's bus registration, which detaching
     * does not do.
     */
    fun release() {
        eventBus?.unregister(this)
        lvParticipants.unregisterEventBus()
    }

    /**
     * Any MidRequest on the bus schedules a banner hide through clickHandler, with no source view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCallUserViewClickEvent(event: MidRequest) {
        clickHandler.onClick(null)
    }

    companion object {
        /** The join/leave alert banner of the view, for listeners that hide it after a fade. */
        @JvmStatic
        fun getAlertView(view: GroupCallVideoView): View = view.layoutAlert
    }
}
