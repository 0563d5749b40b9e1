/*
 * Shows the overlay for a video group call joined by link: the call name, share and member menus,
 * camera, mic and hang-up buttons, a participant list and a sliding alert banner. bindCall stores
 * the GroupCallSession and its EventBus, then syncs the buttons from the session. After that,
 * CallEvent messages arriving on the main thread drive the banner and the button refreshes, while
 * button taps post CallButtonEvent values back on the same bus. The top area and bottom buttons
 * are shown on a tap and hidden by a delayed runnable tied to hideTime, which each scheduleHide
 * call moves forward.
 */
package com.linecorp.linelite.ui.android.voip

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
import com.linecorp.linelite.app.module.voip.GroupCallSession
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.widget.GroupNameTextView
import constant.LiteColor
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.main.menu.GroupCallCountSuffix
import app.call.search.MidRequest
import app.call.search.UrlGroupCallFadeListener
import app.chat.contact.ContactUtil
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.ui.bitmap.UiUtil.hideAll
import app.ui.bitmap.UiUtil.measureMemberCountText
import app.ui.bitmap.UiUtil.runOnMainThreadDelayed
import app.ui.bitmap.UiUtil.setViewsVisibility
import app.ui.bitmap.UiUtil.setOnClickListenerAll
import app.ui.bitmap.UiUtil.showAll
import app.call.type.DisconnectCheckTask
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UrlGroupCallView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
  @FieldViewId(R.id.tv_group_call_name)
  private lateinit var tvCallName: GroupNameTextView
  @FieldViewId(R.id.menu_share)
  private lateinit var btnShare: ImageView
  @FieldViewId(R.id.menu_members)
  private lateinit var btnMembers: ImageView
  @FieldViewId(R.id.layout_bottom_buttons)
  private lateinit var layoutBottomButtons: View
  @FieldViewId(R.id.btn_group_call_cam_off)
  private lateinit var btnToggleCamOff: ImageButton
  @FieldViewId(R.id.btn_group_call_cam_switch)
  private lateinit var btnSwitchCamera: ImageButton
  @FieldViewId(R.id.btn_group_call_mic_off)
  private lateinit var btnToggleMic: ImageButton
  @FieldViewId(R.id.btn_group_call_hangup)
  private lateinit var btnHangup: ImageButton
  @FieldViewId(R.id.layout_gc_participants)
  private lateinit var lvParticipants: GroupCallParticipantsView
  @FieldViewId(R.id.iv_watermark)
  private lateinit var ivWatermark: ImageView
  @FieldViewId(R.id.layout_group_call_alert)
  lateinit var layoutAlert: View
  @FieldViewId(R.id.layout_top_area)
  private lateinit var layoutTopArea: View
  @FieldViewId(R.id.tv_group_call_alert)
  private lateinit var tvAlert: ManipulateTextView

  /**
   * Read by every update method and by the event handling; until bindCall sets it, the buttons
   * show as unselected and the switch-camera button as disabled.
   */
  var callSession: GroupCallSession? = null
  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onCallEvent(event: CallEvent) {
    // dispatched by the position of the event in CallEvent
    when (event.ordinal) {
      // Only the throttled branch consumes the session's joined and left sets; within two seconds
      // of the last alert they stay filled for a later event, e.g. last alert at 10000 ms and an
      // event at 11500 ms gives 12000 < 11500, which is false, so nothing is shown.
      4 -> {
        // only when the last alert is older than two seconds
        if (lastAlertTime + 2000L < System.currentTimeMillis()) {
          val sb = StringBuilder()

          val joinedUsers = callSession?.joinedUsers

          if (!joinedUsers.isNullOrEmpty()) {
            val userNames = joinedUsers.map { mid -> ContactUtil.getUserNameOrUnknown(mid) }
                .sorted()
                .joinToString(", ")
            sb.append(formatResource(239, userNames))
            sb.append('\n')

            // Clearing the session's set after reading it means each name is announced once.
            joinedUsers.clear()
          }

          val leftUsers = callSession?.leftUsers
          if (!leftUsers.isNullOrEmpty()) {
            val userNames = leftUsers.map { mid -> ContactUtil.getUserNameOrUnknown(mid) }
                .sorted()
                .joinToString(", ")
            sb.append(formatResource(240, userNames))
            sb.append('\n')

            leftUsers.clear()
          }

          val text = sb.toString().trim()
          if (text.isNotBlank()) {
            // Cancelling first stops a running slide from fighting the new one over the banner's
            // y.
            alertAnimator?.cancel()
            tvAlert.setDefaultManipulatedText(text)

            lastAlertTime = System.currentTimeMillis()

            showAll(layoutAlert)
            val set = AnimatorSet()
            // Slides the banner in from one banner height above its place down to y 0 over 300 ms.
            set.playTogether(ObjectAnimator.ofFloat(layoutAlert, "y", -layoutAlert.height * 1F, 0F))
            set.duration = 300
            set.start()
            alertAnimator = set
          } else {
            // With nothing new to report, the banner slides up out of view and the listener runs
            // when the slide ends.
            alertAnimator?.cancel()
            val set = AnimatorSet()
            set.playTogether(ObjectAnimator.ofFloat(layoutAlert, "y", layoutAlert.y, -layoutAlert.height * 1F))
            set.addListener(UrlGroupCallFadeListener(this))
            set.duration = 300
            set.start()
            alertAnimator = set
          }
        }

        // Runs the hide check now; it hides the top and bottom areas only if a scheduled hide time
        // has already passed.
        hideAlertRunnable.run()
        callSession?.run {
          tvCallName.refreshName(this.targetId)
          this.taskQueue.submit(DisconnectCheckTask(this, "requestUpdateCallingUsers"))
        }
      }
      6 -> updateMicButton()
      8, 9 -> updateCamButton()
    }
  }

  var eventBus: EventBus? = null
    set(value) {
      field = value
      // Registering in the setter lets bindCall start event delivery before the view is attached.
      value?.registerListenerIfAbsent(this)
    }

  override fun onClick(view: View?) {
    if (view == btnShare) {
      eventBus?.post(CallButtonEvent.BTN_SHARE)
    } else if (view == btnMembers) {
      eventBus?.post(CallButtonEvent.BTN_MEMBERS)
    } else if (view == btnToggleCamOff) {
      if (callSession?.herschel?.videoEnabled != true) {
        eventBus?.post(CallButtonEvent.TOGGLE_CAM)
      }
      // The selection is refreshed from the session at once, whether or not an event was posted.
      updateCamButton()
    } else if (view == btnSwitchCamera) {
      eventBus?.post(CallButtonEvent.SWITCH_CAM)
    } else if (view == btnToggleMic) {
      eventBus?.post(CallButtonEvent.TOGGLE_MIC)
    } else if (view == btnHangup) {
      eventBus?.post(CallButtonEvent.HANGUP)
    }

    // Hang-up is left out, so ending the call schedules no hide; the other five buttons keep the
    // controls visible for another 2800 ms.
    if (view == btnToggleMic || view == btnToggleCamOff || view == btnSwitchCamera || view == btnMembers || view == btnShare) {
      scheduleHide(2800L)
    }
  }

  /**
   * Also reached from taps on participant views through onGroupCallUserViewClickEvent; the view
   * argument is not read, so null is accepted.
   */
  val clickListener = View.OnClickListener {
    showAll(layoutTopArea, layoutBottomButtons)
    scheduleHide(2800L)
  }

  init {
    LayoutInflater.from(context).inflate(R.layout.layout_url_groupcall_view, this, true)

    // Injection must follow inflation, since the annotated views are looked up in the inflated
    // layout, and must come before setOnClickListenerAll, which reads the lateinit fields.
    injectViewIds(this)
    injectClickListeners(this)
    injectViewIdArrays(this)

    setOnClickListenerAll(this, btnShare, btnMembers, btnHangup, btnToggleMic, btnSwitchCamera, btnToggleCamOff)
  }

  fun release() {
    // Stops this view and the participant list from receiving bus events.
    eventBus?.unregister(this)
    lvParticipants.unregisterEventBus()
  }

  @MethodViewIds(R.id.layout_alert)
  fun onClickHideAlert() {
    // Zeroing the time lets the next event show a banner at once instead of waiting out the
    // two-second throttle.
    lastAlertTime = 0L
    setViewsVisibility(View.INVISIBLE, layoutAlert)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onGroupCallUserViewClickEvent(event: MidRequest) {
    clickListener.onClick(null)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    eventBus?.registerListenerIfAbsent(this)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Paired with onAttachedToWindow, so a detached view gets no events and registers again when
    // reattached.
    eventBus?.unregister(this)
  }

  fun bindCall(mid: String, callSession: GroupCallSession) {
    // Session and bus are set first because the update calls below read callSession.
    this.callSession = callSession
    eventBus = callSession.eventBus

    tvCallName.setMetaData(mid)
    // The measured width of the member-count text is passed along with end truncation, so the name
    // is shortened with an ellipsis.
    tvCallName.setEllipsize(TextUtils.TruncateAt.END, measureMemberCountText(tvCallName.paint, mid))
    tvCallName.textDecorator = GroupCallCountSuffix(mid)

    updateMicButton()
    updateCamButton()
    updateSwitchCameraButton()

    lvParticipants.bindCall(callSession, CallType.VIDEO)
  }

  var lastAlertTime: Long = 0
  /**
   * Long.MAX_VALUE means no hide is pending, so a run of the runnable at that point does nothing.
   */
  var hideTime: Long = Long.MAX_VALUE
  var alertAnimator: Animator? = null

  /**
   * Several runs may be posted; the time check lets only the latest schedule take effect, e.g.
   * scheduleHide at 0 and again at 2000 sets hideTime to 4800, so the run at 2800 does nothing and
   * the run at 4800 hides.
   */
  val hideAlertRunnable = Runnable {
    if (System.currentTimeMillis() >= hideTime) {
      hideTime = Long.MAX_VALUE

      hideAll(layoutBottomButtons, layoutTopArea)
    }
  }

  fun scheduleHide(delay: Long) {
    hideTime = System.currentTimeMillis() + delay
    runOnMainThreadDelayed(hideAlertRunnable, delay)
  }

  fun updateMicButton() {
    btnToggleMic.isSelected = callSession?.isMicMuted == true
    LiteColor.CALL_FUNCTION_BUTTON_VIDEO.apply(btnToggleMic.isSelected, btnToggleMic)
  }


  fun updateCamButton() {
    btnToggleCamOff.isSelected = callSession?.isVideoPaused == true
    LiteColor.CALL_FUNCTION_BUTTON_VIDEO.apply(btnToggleCamOff.isSelected, btnToggleCamOff)

    // Whether the switch-camera button is enabled depends on the cam-off selection, so it is
    // refreshed after that selection is set.
    updateSwitchCameraButton()
  }

  fun updateSwitchCameraButton() {
    // Enabled only with a bound session that has both front and back cameras and a camera that is
    // not paused; the color is applied with the disabled flag.
    btnSwitchCamera.isEnabled = callSession?.let { it.isFrontCameraAvailable() && it.isBackCameraAvailable() } == true && !btnToggleCamOff.isSelected
    LiteColor.CALL_FUNCTION_BUTTON_VIDEO_SWITCH_CAMERA.apply(!btnSwitchCamera.isEnabled, btnSwitchCamera)
  }
}
