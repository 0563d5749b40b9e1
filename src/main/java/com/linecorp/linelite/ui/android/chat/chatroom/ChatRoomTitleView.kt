/*
 * Title bar of a chat room. bindChatRoom supplies a chat id, and the view then observes that
 * chat's view model and the default EventBus to decide which call, live, home and more buttons are
 * shown. Call state from CallUtil and ActiveGroupCallStore drives updateCallButtons, which runs on
 * binding, whenever the view becomes visible and through posted runnables. Button taps build popup
 * menus or request permissions before starting calls. bindChatRoom must run before the view is
 * attached, because attach and detach dereference viewModel with !!.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.linecorp.linelite.ui.android.parseMidType
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.channel.TimelineService
import com.linecorp.linelite.app.main.chat.ChatUtil
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage
import com.linecorp.linelite.app.module.base.mvvm.ViewModelObserver
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel
import com.linecorp.linelite.app.module.voip.ActiveGroupCallStore
import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil
import com.linecorp.linelite.app.module.voip.FreeCallStatus
import com.linecorp.linelite.ui.android.annotation.MethodIds
import com.linecorp.linelite.ui.android.annotation.ViewId
import com.linecorp.linelite.ui.android.common.PermissionManager
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.common.ViewInjector
import com.linecorp.linelite.ui.android.emoji.MelderelTextView
import com.linecorp.linelite.ui.android.voip.ChatLiveFragment
import com.linecorp.linelite.ui.android.voip.OnGoingCallAnimation
import com.linecorp.linelite.ui.android.voip.OnGoingLiveAnimation
import com.linecorp.linelite.ui.android.widget.AnchoredListPopup
import com.linecorp.linelite.ui.android.widget.ChatListTitleSpanBuilder
import com.linecorp.linelite.ui.android.widget.OnAirImageView
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem
import constant.LiteColor
import constant.LiteThemeColor
import jp.quatenex.talk.protocol.thriftv1.MediaType2
import app.rpc.result.ChatType as MessageToType
import app.call.type.GroupCallHolder

class ChatRoomTitleView : RelativeLayout, ViewModelObserver {
  @ViewId(id = R.id.actionbar_tv_title) internal lateinit var tvTitle: MelderelTextView
  @ViewId(id = R.id.actionbar_bt_audio_call) internal lateinit var btnAudioCall: View
  @ViewId(id = R.id.actionbar_ic_audio_call) internal lateinit var ivAudioCall: ImageView
  @ViewId(id = R.id.actionbar_bt_video_call) internal lateinit var btnVideoCall: ImageView
  @ViewId(id = R.id.actionbar_bt_chat_live) internal lateinit var btnChatLive: View
  @ViewId(id = R.id.actionbar_ic_live_ongoing) internal lateinit var avOngoingLive: OnGoingLiveAnimation
  @ViewId(id = R.id.actionbar_ic_audio_call_ongoing) internal lateinit var avOngoingCall: OnGoingCallAnimation
  @ViewId(id = R.id.actionbar_bt_home) internal lateinit var btnHome: ImageButton
  @ViewId(id = R.id.actionbar_bt_more) internal lateinit var btnMore: ImageButton
  @ViewId(id = R.id.actionbar_iv_onair) internal lateinit var ivOnair: OnAirImageView
  @ViewId(id = R.id.chatroom_groupcall_view) internal lateinit var groupCallView: ChatRoomGroupCallStatusView
  @ViewId(id = R.id.chatroom_spammer_view) internal lateinit var spammerView: ChatRoomSpammerView

  /**
   * Both popups are created in bindChatRoom with the caller's EventBus, so calling onClickMore or
   * opening the voice-call popup before binding throws UninitializedPropertyAccessException.
   */
  internal lateinit var moreMenuPopup: AnchoredListPopup
  internal lateinit var callMenuPopup: AnchoredListPopup

  /**
   * Null until bindChatRoom. While it is null, updateCallButtons returns early and the click
   * handlers fail on their !! assertions.
   */
  internal var chatId: String? = null
  internal var viewModel: ChatRoomViewModel? = null
  /**
   * Starts true and is cleared once the chat live panel has been opened automatically for a group
   * call type. The idle branch of updateCallButtons sets it back to true, so the next call can
   * open the panel again.
   */
  private var liveShown = true

  constructor(context: Context) : super(context) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    initView()
  }

  private fun initView() {
    // Inflates into this layout and then binds the @ViewId fields. The theme calls below read
    // those lateinit fields, so they must run after injection.
    val view = View.inflate(context, R.layout.layout_chatroom_title, this)
    ViewInjector.bindViews(this, view)
    LiteThemeColor.BG1.applyBg(view)
    LiteThemeColor.FG1.apply(
            tvTitle, ivAudioCall, btnHome, btnMore
    )
  }

  fun bindChatRoom(chatId: String, eventBus: EventBus) {
    this.chatId = chatId
    // Detaches from any view model bound earlier, so after rebinding to another chat only the new
    // model notifies this view.
    viewModel?.removeObserver(this)
    ViewModelManager.getInstance()
    viewModel = ViewModelManager.getChatRoomViewModel(chatId)
    viewModel!!.apply {
      addObserver(this@ChatRoomTitleView)
      loadRoomInfo()
    }

    ivOnair.setBuddyId(chatId)

    // For a chat id that parses as USER, the spammer view gets that id as its contact. For every
    // other type the spammer view is hidden.
    spammerView.run {
      val toType = parseMidType(chatId)
      if (MessageToType.USER == toType) {
        contactMid = chatId
        viewModel.notifyListViewClicked(contactMid)
      } else {
        visibility = View.GONE
      }
    }
    groupCallView.setChatId(chatId)
    tvTitle.setSpanTransformer(ChatListTitleSpanBuilder(chatId, ChatListTitleSpanBuilder.getTopAlarmOffIcon(), false))

    moreMenuPopup = AnchoredListPopup(eventBus)
    callMenuPopup = AnchoredListPopup(eventBus)

    updateCallButtons()
  }

  fun updateCallButtons() {
    val chatId = this.chatId ?: return
    // Callable targets have three states. If a call is already active here, the ongoing-call
    // indicator shows. If a group call type is set but no call is active, the live button shows.
    // Otherwise the plain audio and video buttons show and both animations stop.
    if (CallUtil.isCallableTarget(chatId)) {
      if (CallUtil.isCallActive(chatId) || ActiveGroupCallStore.getInstance().isActive(chatId)) {
        LiteColor.TITLE_BAR_ICON.apply(true, ivAudioCall)
        UIUtil.showViews(btnAudioCall, avOngoingCall)
        UIUtil.hideViews(btnVideoCall, btnChatLive)
        avOngoingCall.startAnimation()
      } else if (ActiveGroupCallStore.getInstance().hasCallType(chatId)) {
        UIUtil.toggleViews(btnChatLive, btnAudioCall, btnVideoCall)
        // Opens the live panel only on the first update in this state, and not while the user is
        // already in a call. Clearing liveShown keeps later updates from reopening it.
        if (liveShown && !CallUtil.isInCall) {
          onClickChatLive()
        }
        liveShown = false
        avOngoingLive.startAnimation()
      } else {
        LiteColor.TITLE_BAR_ICON.apply(
                ivAudioCall, btnVideoCall
        )
        UIUtil.showViews(btnAudioCall, btnVideoCall)
        UIUtil.hideViews(avOngoingCall, btnChatLive)
        avOngoingCall.cancelAnimation()
        avOngoingLive.cancelAnimation()
        liveShown = true
      }
    } else {
      // Non-callable targets lose every call control, including the group call status view, and
      // both animations are cancelled.
      UIUtil.setViewsVisibility(View.GONE,
              btnAudioCall,
              btnVideoCall,
              btnChatLive,
              groupCallView
      )
      avOngoingCall.cancelAnimation()
      avOngoingLive.cancelAnimation()
    }
    // Runs after the call branches, so with home enabled the video button stays hidden whatever
    // call state was chosen above. The home button is shown when the timeline is available for
    // this chat.
    if (DevFlags.isHomeEnabled()) {
      UIUtil.hideViews(btnVideoCall)
      if (TimelineService.isTimelineAvailable(chatId)) {
        UIUtil.showViews(btnHome)
      }
    } else {
      UIUtil.hideViews(btnHome)
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Paired with the observer removal and EventBus unregistration in onDetachedFromWindow.
    // viewModel must already be set by bindChatRoom, or !! throws.
    viewModel!!.addObserver(this)
    EventBus.getDefault().register(this)
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    super.onVisibilityChanged(changedView, visibility)
    // Refreshes the buttons whenever the view becomes visible, so they reflect call state at the
    // moment it is shown again.
    if (View.VISIBLE === visibility) {
      updateCallButtons()
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    viewModel!!.removeObserver(this)
    EventBus.getDefault().unregister(this)
  }

  @MethodIds(ids = [R.id.actionbar_bt_more])
  fun onClickMore() {
    // The menu starts with the notification toggle opposite to the current setting, then adds
    // items by chat type. For example, a ROOM gets 6 items (toggle, members, invite, photo, create
    // group, leave), a USER gets 3 and a GROUP gets 6. Any other type shows only the toggle.
    val itemList = ArrayList<SpinnerPopupItem>()
    if (ChatUtil.isNotificationOn(chatId!!)) {
      itemList.add(SpinnerPopupItem.NOTI_OFF)
    } else {
      itemList.add(SpinnerPopupItem.NOTI_ON)
    }
    val toType = parseMidType(viewModel!!.chatRoomId)
    if (MessageToType.USER == toType) {
      itemList.add(SpinnerPopupItem.INVITE)
      itemList.add(SpinnerPopupItem.PHOTO)
    } else if (MessageToType.ROOM == toType) {
      itemList.add(SpinnerPopupItem.MEMBERS)
      itemList.add(SpinnerPopupItem.INVITE)
      itemList.add(SpinnerPopupItem.PHOTO)
      itemList.add(SpinnerPopupItem.CREATE_GROUP)
      itemList.add(SpinnerPopupItem.LEAVE)
    } else if (MessageToType.GROUP == toType) {
      itemList.add(SpinnerPopupItem.MEMBERS)
      itemList.add(SpinnerPopupItem.EDIT_GROUP)
      itemList.add(SpinnerPopupItem.INVITE)
      itemList.add(SpinnerPopupItem.PHOTO)
      itemList.add(SpinnerPopupItem.LEAVE)
    }
    moreMenuPopup.show(btnMore, itemList)
  }

  @MethodIds(ids = [R.id.actionbar_bt_home])
  fun onClickHome() {
    // USER chats open the one-to-one home, and every other type opens the general home.
    if (MessageToType.USER == parseMidType(chatId!!)) {
      TimelineService.openOtoHome(context, chatId!!)
    } else {
      TimelineService.openHome(context, chatId!!)
    }
  }

  @MethodIds(ids = [R.id.actionbar_bt_audio_call])
  fun onClickVocieCall() {
    // With home enabled, joining an active group call requests permissions that match its media
    // type; otherwise a voice/video choice popup is shown. With home disabled, the tap goes
    // straight to a permission request chosen by the group call's type, using the Alt runnables.
    if (DevFlags.isHomeEnabled()) {
      if (ActiveGroupCallStore.getInstance().isActive(chatId!!)) { //In call
        if (MediaType2.VIDEO == ActiveGroupCallStore.getInstance().getCallType(chatId!!)) { //Is video call?
          PermissionManager.requestCallAndCamera(context, TitleVideoCallRunnable(this))
        } else {
          PermissionManager.requestAudioAndPhone(context, TitleAudioCallRunnable(this))
        }
      } else {
        val itemList = ArrayList<SpinnerPopupItem>()
        itemList.add(SpinnerPopupItem.VOICE_CALL)
        itemList.add(SpinnerPopupItem.VIDEO_CALL)
        callMenuPopup.show(btnAudioCall, itemList)
      }
    } else {
      if (MediaType2.VIDEO == ActiveGroupCallStore.getInstance().getCallType(chatId!!)) { //Is video call?
        PermissionManager.requestCallAndCamera(context, TitleVideoCallAltRunnable(this))
      } else {
        PermissionManager.requestAudioAndPhone(context, TitleAudioCallAltRunnable(this))
      }
    }
  }

  @MethodIds(ids = [R.id.actionbar_bt_video_call])
  fun onClickVideoCall() {
    // Starts a video call directly, with no permission request in this method, passing false as
    // the last argument.
    CallUtil.startCall(context, chatId!!, CallType.VIDEO, false)
  }

  @MethodIds(ids = [R.id.actionbar_bt_chat_live])
  fun onClickChatLive() {
    // Nothing happens unless CallUtil.tryStartCall returns true.
    if (CallUtil.tryStartCall(context, chatId!!)) {
      val targetId = chatId!!
      // reuse the attached chat live panel, or attach a new one to the activity
      var fragment = CallUtil.findChatLiveFragment(context)
      if (fragment == null) {
        fragment = ChatLiveFragment()
        // A new panel receives the chat id under the argument key targetId. It is added to
        // chat_live_fragment_container with the tag ChatLiveFragment.
        val bundle = Bundle()
        bundle.putString("targetId", targetId)
        fragment.arguments = bundle
        (context as? Activity)?.fragmentManager?.beginTransaction()
                ?.add(R.id.chat_live_fragment_container, fragment, "ChatLiveFragment")
                ?.commit()
      }
      fragment?.show()
    }
  }

  override fun onResult(`object`: Any) {
    // Ignores anything that is not a ViewModelMessage. Messages are handed to
    // ChatRoomCallbackRunnable on the main thread.
    if (!(`object` is ViewModelMessage)) return
    val message = `object`
    UIUtil.runOnMainThread(ChatRoomCallbackRunnable(this, message))
  }

  override fun onError(e: Throwable) {
    LOG.log(e)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onFreeCallStatusEvent(status: FreeCallStatus) {
    // Any free-call status event reloads room info for the bound chat, on the main thread.
    viewModel!!.loadRoomInfo()
  }

  @Subscribe(threadMode = ThreadMode.BACKGROUND)
  fun onGroupCallUpdatedEvent(coroutine: GroupCallHolder) {
    if (chatId != null && chatId == coroutine.groupCall.chatMid) {
      UIUtil.runOnMainThread(ChatRoomShownCheckRunnable(this))
    }
  }

  companion object {
    /**
     * 24 dp converted to pixels once for the class.
     */
    internal val iconSize = UIUtil.dipToPx(24)
  }
}
