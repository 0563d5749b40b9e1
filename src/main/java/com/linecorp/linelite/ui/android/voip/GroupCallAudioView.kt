/*
 * Shows an audio group call as a FrameLayout: init inflates the layout, fills the annotated view
 * fields and themes them, then bindCall attaches a GroupCallSession and its EventBus and syncs
 * name, buttons, duration and the participant list. While attached, the view receives CallEvent
 * and GroupCallStatus posts on the main thread, and each CALLING_TIMER tick refreshes the
 * duration, the current talkers and a join/leave alert banner. Most button taps go back out as
 * CallButtonEvent posts on the same bus; the members button opens a dialog instead. bindCall must
 * run before any update method or event handler, since they read the lateinit callSession.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.app.module.voip.GroupCallStatus
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.widget.LineChatNameTextView

import constant.LiteColor
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.call.search.GroupCallAudioFadeListener
import app.main.menu.GroupCallMemberCountSuffix
import app.util.DateFormatter as DateFormatUtil
import app.call.type.GroupCallManager
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.contact.ContactUtil
import app.ui.bitmap.UiUtil
import app.res.Localization

/**
 * The view is its own click listener, and onClick picks the action by comparing the tapped view
 * with the injected button fields.
 */
class GroupCallAudioView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
    @FieldViewId(R.id.menu_members)
    private lateinit var btnMembers: ImageView
    @FieldViewId(R.id.btn_group_call_audio_mic)
    private lateinit var btnToggleMicOff: ImageButton
    @FieldViewId(R.id.btn_audio_calling_hangup)
    private lateinit var btnHangup: ImageButton
    @FieldViewId(R.id.btn_group_call_audio_speaker)
    private lateinit var btnToggleSpeaker: ImageButton

    @FieldViewId(R.id.btn_group_call_audio_switch_video)
    private lateinit var btnSwitchToVideo: ImageButton
    /**
     * The bus carries both incoming call events and outgoing button events; while it is null,
     * button taps post nothing.
     */
    private var eventBus: EventBus? = null

    fun getEventBus(): EventBus? {
        return eventBus
    }

    /**
     * Registration goes through registerListenerIfAbsent, the same call onAttachedToWindow uses,
     * so binding and re-attaching share one path.
     */
    fun setEventBus(eventBus: EventBus?) {
        this.eventBus = eventBus
        if (eventBus != null) {
            eventBus.registerListenerIfAbsent(this)
        }
    }

    /**
     * Set only in bindCall; reading it earlier, for example from an update method, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callSession: GroupCallSession

    @FieldViewId(R.id.layout_gc_participants)
    private lateinit var lvParticipants: GroupCallParticipantsView
    @FieldViewId(R.id.layout_bottom_buttons)
    private lateinit var layoutBottomButtons: View

    @FieldViewId(R.id.tv_group_call_name)
    private lateinit var tvChatRoomName: LineChatNameTextView
    @FieldViewId(R.id.tv_group_call_status)
    private lateinit var tvInfo: TextView

    @FieldViewId(R.id.tv_group_call_too_much_talker)
    private lateinit var tvTalker: TextView

    @FieldViewId(R.id.layout_group_call_audio_top_area)
    private lateinit var layoutTopArea: View
    @FieldViewId(R.id.layout_group_call_audio_bottom_area)
    private lateinit var layoutBottomArea: View

    @FieldViewId(R.id.layout_group_call_alert)
    lateinit var layoutAlert: View
    @FieldViewId(R.id.tv_group_call_alert)
    private lateinit var tvAlert: ManipulateTextView

    /**
     * Time in milliseconds when an alert was last shown; timer ticks rebuild the alert only once
     * this is more than 2000 ms old.
     */
    private var lastAlertTime = 0L
    /**
     * The banner's current slide animation, cancelled before a new one starts so two animators
     * never drive its y at once.
     */
    private var alertAnimator: Animator? = null

    /**
     * Non-null only while hideControls is animating, which makes it a guard against overlapping
     * hides.
     */
    private var controlsAnimator: AnimatorSet? = null

    init {
        // Inflation comes before the inject calls and before any lateinit view field is read
        // below.
        LayoutInflater.from(context).inflate(R.layout.layout_groupcall_audio_view, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
        UiUtil.setClickListeners(this, btnMembers, btnHangup, btnToggleMicOff, btnToggleSpeaker, btnSwitchToVideo)

        LiteThemeColor.BG1.applyBg(layoutTopArea, layoutBottomArea)
        LiteThemeColor.FG1.apply(tvChatRoomName, btnMembers)
        LiteThemeColor.FG2.apply(tvInfo, tvTalker)
    }

    /**
     * Detaches this view and the participants view from their buses; callSession stays set, so
     * bindCall can attach again later.
     */
    fun unbindCall() {
        eventBus?.unregister(this)
        lvParticipants.unregisterEventBus()
    }

    fun bindCall(mid: String, callSession: GroupCallSession) {
        this.callSession = callSession
        setEventBus(callSession.eventBus)

        tvChatRoomName.setMetaData(mid)
        tvChatRoomName.setEllipsize(TextUtils.TruncateAt.END, UiUtil.measureMemberCountText(tvChatRoomName.paint, mid))
        tvChatRoomName.textDecorator = GroupCallMemberCountSuffix(mid)

        // The bottom buttons are shown only in ONGOING; INVISIBLE still keeps their layout space,
        // so the rest of the screen does not shift.
        when (this.callSession.status) {
            GroupCallStatus.READY_FOR_JOIN -> UiUtil.setVisibilityAll(View.INVISIBLE, layoutBottomButtons)
            GroupCallStatus.ONGOING -> UiUtil.setVisibilityAll(View.VISIBLE, layoutBottomButtons)
            else -> UiUtil.setVisibilityAll(View.INVISIBLE, layoutBottomButtons)
        }
        updateMicButton()
        updateSpeakerButton()
        updateVideoButton()
        updateDurationText()
        lvParticipants.bindCall(callSession, CallType.AUDIO)
    }

    /**
     * Slides the top area up by its own height and the bottom area down by its own height, fades
     * the participants to alpha 0, and ramps the name and members icon from black to white over
     * 400 ms. A second call while this runs returns at once.
     */
    fun hideControls(animationEndRunnable: () -> Unit) {
        if (controlsAnimator != null) return

        val set = AnimatorSet()

        // The starting positions are captured here so onAnimationEnd can put both areas back after
        // the callback runs.
        val originalTopY = layoutTopArea.y
        val originalBottomY = layoutBottomArea.y

        set.playTogether(ObjectAnimator.ofFloat(layoutTopArea, "y", layoutTopArea.y - layoutTopArea.height))
        set.playTogether(ObjectAnimator.ofFloat(layoutBottomArea, "y", layoutBottomArea.y + layoutBottomArea.height))
        set.playTogether(ObjectAnimator.ofFloat(lvParticipants, "alpha", 0f))

        // Each step is a grey level used for all three channels; a value of 128 gives rgb(128,
        // 128, 128), a mid grey.
        val animator = ValueAnimator.ofInt(0, 255)
        animator.addUpdateListener {
            val value = it.animatedValue as Int
            val color = Color.rgb(value, value, value)
            tvChatRoomName.setTextColor(color)
            btnMembers.setColorFilter(color)
        }
        set.playTogether(animator)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animationEndRunnable()
                layoutTopArea.y = originalTopY
                layoutBottomArea.y = originalBottomY
                lvParticipants.alpha = 1f
                val color = Color.rgb(0, 0, 0)
                tvChatRoomName.setTextColor(color)
                btnMembers.setColorFilter(color)
                // Clearing the guard lets the next hideControls call animate again.
                controlsAnimator = null
            }
        })

        set.interpolator = DecelerateInterpolator()
        set.duration = 400
        set.start()

        controlsAnimator = set
    }

    fun updateMicButton() {
        // The muted flag picks the button style, so the icon follows session state on bind, on
        // MIC_CHANGED and on READY_FOR_JOIN.
        LiteColor.CALL_FUNCTION_BUTTON_AUDIO.apply(callSession.isMicMuted, btnToggleMicOff)
    }

    fun updateSpeakerButton() {
        LiteColor.CALL_FUNCTION_BUTTON_AUDIO.apply(callSession.herschel.isSpeakerphoneOn, btnToggleSpeaker)
    }

    fun updateDurationText() {
        // Reads the session held by GroupCallManager, not callSession; the text is the formatted
        // duration only while that session is ONGOING, otherwise empty.
        val status = GroupCallManager.groupCallSession?.status

        val durationText = when (status) {
            GroupCallStatus.ONGOING -> {
                // The !! holds because a status of ONGOING read through ?. means the session was
                // non-null when it was read.
                val session = GroupCallManager.groupCallSession!!
                DateFormatUtil.formatDurationSeconds(session.duration)
            }
            else -> {
                ""
            }
        }

        tvInfo.text = durationText
    }

    fun updateVideoButton() {
        // Video is offered only after the join step and when the session can pick a camera; the
        // colour call gets the disabled flag, hence the negation.
        val enabled = callSession.status != GroupCallStatus.READY_FOR_JOIN &&
                callSession.pickCameraType() != null

        btnSwitchToVideo.isEnabled = enabled
        LiteColor.CALL_FUNCTION_BUTTON_AUDIO_SWITCH_TO_VIDEO.apply(!enabled, btnSwitchToVideo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (eventBus != null) {
            eventBus!!.registerListenerIfAbsent(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        when (event) {
            CallEvent.CALLING_TIMER -> {
                updateDurationText()

                // Talkers are user levels of at least 10, the first four in list order, shown by
                // name; levels 3, 12 and 40 show two names joined by ", ". A null pcmLevel gives
                // an empty list and hides the label.
                val levelInfo = callSession.mediaSession.pcmLevel
                val userNames = levelInfo?.userLevels
                        ?.asSequence()
                        ?.filter { it.level >= 10 }
                        ?.take(4)
                        ?.map { ContactUtil.getUserNameOrUnknown(it.name) }
                        ?.toList()

                val names = userNames ?: listOf()

                if (names.isNotEmpty()) {
                    tvTalker.text = names.joinToString(", ")
                    UiUtil.setVisibilityAll(View.VISIBLE, tvTalker)
                } else {
                    UiUtil.setVisibilityAll(View.INVISIBLE, tvTalker)
                }

                // With lastAlertTime at 10000, the alert is rebuilt only on ticks where the clock
                // reads past 12000.
                if (lastAlertTime + 2000 < System.currentTimeMillis()) {
                    val sb = StringBuilder()

                    // The joined and left collections are cleared after they are read, so each
                    // name appears in one alert only; the names are sorted before joining.
                    val joinedUsers = callSession.joinedUsers
                    if (joinedUsers.isNotEmpty()) {
                        val joinedUserNames = joinedUsers.map { ContactUtil.getUserNameOrUnknown(it) }
                        sb.append(formatResource(239, joinedUserNames.sorted().joinToString(", "))).append('\n')
                        joinedUsers.clear()
                    }

                    val leftUsers = callSession.leftUsers
                    if (leftUsers.isNotEmpty()) {
                        val leftUserNames = leftUsers.map { ContactUtil.getUserNameOrUnknown(it) }
                        sb.append(formatResource(240, leftUserNames.sorted().joinToString(", "))).append('\n')
                        leftUsers.clear()
                    }

                    // New text slides the banner from just above the bottom edge of the top area
                    // down to that edge in 300 ms; without new text, the banner slides back up,
                    // and this can repeat on every tick once 2 s have passed.
                    if (sb.toString().trim().isNotBlank()) {
                        alertAnimator?.cancel()
                        tvAlert.setDefaultManipulatedText(sb.toString().trim())
                        lastAlertTime = System.currentTimeMillis()
                        UiUtil.showAll(layoutAlert)

                        val set = AnimatorSet()
                        set.playTogether(ObjectAnimator.ofFloat(
                                layoutAlert, "y",
                                (layoutTopArea.height - layoutAlert.height).toFloat(),
                                layoutTopArea.height.toFloat()))
                        set.duration = 300
                        set.start()
                        alertAnimator = set
                    } else {
                        alertAnimator?.cancel()

                        val set = AnimatorSet()
                        set.playTogether(ObjectAnimator.ofFloat(
                                layoutAlert, "y",
                                layoutAlert.y,
                                (layoutTopArea.height - layoutAlert.height).toFloat()))
                        set.addListener(GroupCallAudioFadeListener(this@GroupCallAudioView))
                        set.duration = 300
                        set.start()
                        alertAnimator = set
                    }
                }

                // The room name is refreshed on every tick, not only when it is bound.
                tvChatRoomName.refreshName(callSession.targetId)
            }
            CallEvent.SPEAKER_CHANGED -> updateSpeakerButton()
            CallEvent.MIC_CHANGED -> updateMicButton()
            else -> { //ignore
            }
        }
    }

    /**
     * Switching to video posts only after the user confirms the dialog; the speaker, mic and
     * hangup buttons post at once.
     */
    override fun onClick(v: View?) {
        when (v) {
            btnMembers -> CallUtil.showGroupMemberDialog(context, callSession)
            btnSwitchToVideo -> UiUtil.askOkCancelShort(context,
                    Localization.getMessage(207),
                    Runnable { getEventBus()?.post(CallButtonEvent.SWITCH_TO_VIDEO_CALL) })
            btnToggleSpeaker -> eventBus?.post(CallButtonEvent.TOGGLE_SPEAKER)
            btnToggleMicOff -> eventBus?.post(CallButtonEvent.TOGGLE_MIC)
            btnHangup -> eventBus?.post(CallButtonEvent.HANGUP)
        }
    }

    /**
     * Bound to the close button through the annotation; setting lastAlertTime to 0 lets the next
     * tick run the alert logic at once.
     */
    @MethodViewIds(R.id.menu_close)
    fun onClickHideAlert() {
        lastAlertTime = 0
        UiUtil.setVisibilityAll(View.INVISIBLE, layoutAlert)
    }

    /**
     * This pairs with onAttachedToWindow, so a detached view receives no bus events.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }

    /**
     * ONGOING shows the buttons and rechecks video; READY_FOR_JOIN refreshes all three buttons but
     * leaves their visibility as it is; any other status hides them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGroupCallStatus(event: GroupCallStatus) {
        updateDurationText()

        when (event) {
            GroupCallStatus.ONGOING -> {
                UiUtil.setVisibilityAll(View.VISIBLE, layoutBottomButtons)
                updateVideoButton()
            }
            GroupCallStatus.READY_FOR_JOIN -> {
                updateMicButton()
                updateSpeakerButton()
                updateVideoButton()
            }
            else -> UiUtil.setVisibilityAll(View.INVISIBLE, layoutBottomButtons)
        }
    }
}
