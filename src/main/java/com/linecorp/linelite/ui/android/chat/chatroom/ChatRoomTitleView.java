/*
 * Android title bar for a chat room that shows the title plus home, more, audio, video and
 * chat-live buttons, and sets their visibility from the chat type, block and friend state, and any
 * ongoing call. The view model reports changes through onNext, which moves the work onto the UI
 * thread, updates the title or the buttons' enabled state, and then calls refreshTitleButtons.
 * Group-call and free-call events arrive on the default EventBus while the view is attached. The
 * viewModel, chatId, eventBus and both popups are public fields that are dereferenced here without
 * null checks, so they must be assigned before the view is attached or clicked.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import org.greenrobot.eventbus.ThreadMode;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.voip.CallEvent;
import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;
import com.linecorp.linelite.app.module.voip.ChatLiveSession;
import com.linecorp.linelite.app.module.voip.ViewLiveTask;
import com.linecorp.linelite.app.module.voip.FreeCallStatus;
import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.UiUtilKt;
import com.linecorp.linelite.ui.android.chat.event.ChatRoomTitleButtonType;
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.voip.ChatLiveFragment;
import com.linecorp.linelite.ui.android.voip.OnGoingCallAnimation;
import com.linecorp.linelite.ui.android.voip.OnGoingLiveAnimation;
import com.linecorp.linelite.ui.android.widget.OnAirImageView;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

import constant.LiteColor;
import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.annotations.MethodViewIds;
import app.chat.title.event.ChatRoomTitleButtonClickEvent;
import app.main.menu.AnchoredPopupList;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.ui.bitmap.UiUtil;
import app.call.type.GroupCallManager;
import app.call.type.GroupCallHolder;
import app.call.type.GroupCallTypeStore;
import app.res.Localization;
import app.chat.group.util.ChatHelper;
import app.chat.api.AppUtilKt;
import app.chat.api.ChannelUtil;
import app.chat.tabs.DevSettings;
import app.timeline.TimelineService;
import app.timeline.OtoGroupHomeTask;
import app.timeline.ShowTimelineCallback;
import app.chat.contact.ContactUtil;
import app.rpc.result.ChatType;
import app.rpc.result.MediaMode;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ChatRoomTitleView extends RelativeLayout implements ViewModelListener {
    
    /**
     * Must be set before the view is attached, because onAttachedToWindow registers with it
     * directly; its notificationOn, title and chatId are read when the title area is updated and
     * when the more menu is built.
     */
    public ChatRoomViewModel viewModel;
    /**
     * Chat id used for every lookup and call; refreshTitleButtons does nothing while it is null or
     * while ChatService.isValidChatId accepts it.
     */
    public String chatId;
    
    @FieldViewId(R.id.actionbar_bt_home)
    public ImageButton btnHome;
    @FieldViewId(R.id.actionbar_bt_more)
    public ImageButton btnMore;
    
    @FieldViewId(R.id.actionbar_ic_audio_call)
    public ImageView ivAudioCall;
    @FieldViewId(R.id.actionbar_bt_audio_call)
    public View btnAudioCall;
    @FieldViewId(R.id.actionbar_bt_video_call)
    public ImageView btnVideoCall;
    
    @FieldViewId(R.id.actionbar_bt_chat_live)
    public View btnChatLive;

    @FieldViewId(R.id.actionbar_tv_title)
    public ManipulateTextView tvTitle;
    
    @FieldViewId(R.id.chatroom_groupcall_view)
    public ChatRoomGroupCallStatusView groupCallView;
    @FieldViewId(R.id.chatroom_spammer_view)
    public ChatRoomSpammerView spammerView;
    @FieldViewId(R.id.actionbar_ic_audio_call_ongoing)
    public OnGoingCallAnimation avOngoingCall;
    @FieldViewId(R.id.actionbar_ic_live_ongoing)
    public OnGoingLiveAnimation avOngoingLive;
    @FieldViewId(R.id.actionbar_iv_onair)
    public OnAirImageView ivOnair;
    
    /**
     * Bus for title-button click events, separate from EventBus.getDefault(), which this view
     * subscribes to; it is dereferenced on every more or audio click.
     */
    public EventBus eventBus;
    
    /**
     * Extra truncation width reserved for the icon shown when notifications are off, computed once
     * from the device density when the class loads.
     */
    public static final int ICON_SIZE = UiUtil.dpToPx(24);
    
    /**
     * Popups are dismissed only after a null check, but onClickMore and onClickVocieCall call show
     * on them directly.
     */
    public AnchoredPopupList morePopup;
    public AnchoredPopupList callPopup;

    /**
     * One-shot latch for auto-opening chat live: true until a refresh sees LIVE mode, then false
     * until a refresh sees a non-LIVE mode, so repeated refreshes during one live session open it
     * only once.
     */
    public boolean liveAutoStarted;

    /**
     * Inflates the layout with this view as its root, then lets AppUtilKt fill the annotated
     * fields and wire the annotated click handlers; theme colours come last because the views they
     * colour are injected fields.
     */
    public ChatRoomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts armed so that the first refresh which finds a live session opens it
        // automatically.
        liveAutoStarted = true;
        View layout = RelativeLayout.inflate(this.getContext(), R.layout.layout_chatroom_title, this);
        AppUtilKt.injectViews(this, layout);
        AppUtilKt.injectClicks(this, layout);
        
        AppUtilKt.injectEvents(this, layout);
        
        LiteThemeColor.BG1.applyBg(layout);
        LiteThemeColor.FG1.apply(tvTitle, ivAudioCall, btnHome, btnMore);
    }
    
    /*************************************************************************
     * UI Update Methods
     *************************************************************************/
    public void refreshTitleButtons() {
        
        // Stays false for a null or unrecognised chat type, which hides every call control below.
        boolean callable = false;
        
        // Everything below, including the home-button logic, runs only for a non-null chatId that
        // isValidChatId rejects; in any other case no visibility is changed.
        if (chatId != null && !ChatService.isValidChatId(chatId)) {
            CallUtil callUtil = CallUtil.INSTANCE;

            ChatType chatType = ExtFunKt.parseMidType(chatId);
            
            if (chatType != null) {
                // Ordinal 0 needs a non-blocked friend; ordinals 1 and 2 need chat access; any
                // other ordinal leaves callable false.
                switch (chatType.ordinal()) {
                    case 0:
                        callable = !ContactUtil.isBlocked(chatId)
                                && ContactUtil.INSTANCE.isFriendMid(chatId);
                        break;
                    case 1:
                    case 2:
                        callable = ChatHelper.canAccessChat(chatId);
                        break;
                }
            }

            if (callable) {
                // An ongoing call, either tracked by CallUtil for this chat or recorded as a media
                // call in the group-call store, takes priority over live mode.
                if (callUtil.isCallInProgress(chatId) || GroupCallTypeStore.getInstance().isMediaCall(chatId)) {
                    // a call is ongoing
                    LiteColor.TITLE_BAR_ICON.apply(true, new View[]{ivAudioCall});
                    UiUtil.setVisible(btnAudioCall, avOngoingCall);
                    UiUtil.setGone(btnVideoCall, btnChatLive);
                    avOngoingCall.start();
                } else {
                    GroupCallTypeStore store = GroupCallTypeStore.getInstance();
                    MediaMode mode = store.getType(chatId);
                    if (MediaMode.LIVE.equals(mode)) {
                        // In live mode only the chat-live button is shown, and both call buttons
                        // are hidden.
                        UiUtil.showFirstHideOthers(btnChatLive, btnAudioCall, btnVideoCall);
                        
                        // open chat live automatically only once
                        if (liveAutoStarted && !callUtil.hasActiveCall()) {
                            // Opening chat live is skipped while any call is active, but the latch
                            // is still cleared below, so it won't fire on a later refresh of the
                            // same live session.
                            this.onClickChatLive();
                        }
                        liveAutoStarted = false;
                        
                        avOngoingLive.startAnimation();
                    } else {
                        LiteColor.TITLE_BAR_ICON.apply(new View[]{ivAudioCall, btnVideoCall});
                        UiUtil.setVisible(btnAudioCall, btnVideoCall);
                        UiUtil.setGone(avOngoingCall, btnChatLive);
                        
                        avOngoingCall.stop();
                        avOngoingLive.stopAnimation();
                        
                        // Re-arms the latch so that the next live session opens automatically
                        // again.
                        liveAutoStarted = true;
                    }
                }
            } else {
                // Not callable: every call control, including the group call status view, is
                // hidden and both animations are stopped so none keeps running invisibly.
                UiUtil.setVisibility(View.GONE, btnAudioCall, btnVideoCall, btnChatLive, groupCallView);
                avOngoingCall.stop();
                avOngoingLive.stopAnimation();
            }
            
            // hide the home button, or show it in place of the video call button
            if (!com.linecorp.linelite.app.main.channel.TimelineService.isTimelineMenuEnabled()
                    && !DevSettings.enableIabTimeline.isEnabled()) {
                // This block runs after the call logic on purpose: when the timeline is enabled it
                // hides the video button even if the call logic just made it visible, so home
                // takes its place.
                UiUtil.setGone(btnHome);
            } else {
                UiUtil.setGone(btnVideoCall);
                boolean showHome = false;
                ChatType homeChatType = ExtFunKt.parseMidType(chatId);
                if (homeChatType != null) {
                    // The home button is shown for ordinal 0 only when the contact is not blocked,
                    // and always for ordinal 2; in this branch it is only ever made visible, never
                    // hidden.
                    switch (homeChatType.ordinal()) {
                        case 0:
                            showHome = !ContactUtil.isBlocked(chatId);
                            break;
                        case 2:
                            showHome = true;
                            break;
                    }
                }
                if (showHome) {
                    UiUtil.setVisible(btnHome);
                }
                
            }
        }
    }
    
    @Override
    public void onNext(Object object) {
        // Any other object from the view model is ignored.
        if (!(object instanceof ViewModelResult)) {
            return;
        }
        final ViewModelResult result = (ViewModelResult) object;
        
        // The view model may call from any thread, so all view changes are posted to the UI
        // thread.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                
                if (result.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_TITLE_AREA) {
                    // Returns early for ids that isValidChatId accepts, so this path skips the
                    // refreshTitleButtons call at the end.
                    if (ChatService.isValidChatId(chatId)) {
                        return;
                    }
                    // Truncation offset is the width of the chat id in the title paint, plus
                    // ICON_SIZE when notifications are off. For example, at density 2.0 the icon is 48px,
                    // and with a 100px id the offset is 148.
                    int middleEndX = 0;
                    if (!viewModel.notificationOn) {
                        middleEndX += ICON_SIZE;
                    }
                    
                    TextPaint tp = tvTitle.getPaint();
                    // The chat id is measured with the title's own paint, so the width matches how
                    // the text is drawn.
                    middleEndX += UiUtil.measureTextWidth(tp, chatId);
                    
                    tvTitle.setEllipsize(TextUtils.TruncateAt.END, middleEndX);
                    tvTitle.setDefaultManipulatedText(viewModel.title);
                    
                } else if (result.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_BLOCK_INPUT) {
                    // While input is blocked, all four title buttons are disabled and any open
                    // popup is closed, so no menu action can run.
                    UiUtil.setEnabled(false, btnMore, btnHome, btnAudioCall, btnChatLive);
                    
                    // close popup
                    if (morePopup != null) {
                        morePopup.dismissPopup();
                    }
                    if (callPopup != null) {
                        callPopup.dismissPopup();
                    }
                } else if (result.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_ADD_FRIEND_COMPLETE) {
                    UiUtil.setEnabled(true, btnMore, btnHome, btnAudioCall, btnChatLive);
                } else if (result.callback == ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_ENABLE_INPUT) {
                    UiUtil.setEnabled(true, btnMore, btnHome, btnAudioCall, btnChatLive);
                }
                // Every handled result, and also any unhandled callback code, ends by
                // re-evaluating button visibility.
                refreshTitleButtons();
            }
        };
        UiUtil.runOnUiThread(r);
    }
    
    @Override
    public void onError(Throwable error) {
        // Errors from the view model are only logged; the title is left as it was.
        LOG.error(error, "");
    }

    
    /*************************************************************************
    * Listener
    *************************************************************************/
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow keeps the pairing balanced;
        // EventBus throws if the same subscriber is registered twice.
        viewModel.addListener(this);
        EventBus.getDefault().register(this);
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without these, the view model and the default bus would keep referencing this view after
        // it leaves the window.
        viewModel.removeListener(this);
        EventBus.getDefault().unregister(this);
    }
    
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Group-call events are dropped while the window is not shown, so the buttons are
        // refreshed when the view becomes visible again.
        if (visibility == View.VISIBLE) {
            refreshTitleButtons();
        }
    }
    
    @MethodViewIds(R.id.actionbar_bt_chat_live)
    public void onClickChatLive() {
        
        CallUtil callUtil = CallUtil.INSTANCE;
        Context context = this.getContext();
        String targetId = chatId;
        boolean started = false;
        // Does nothing when this chat already has a call in progress; when a different call
        // exists, it only shows a localized toast.
        if (!callUtil.isCallInProgress(targetId)) {
            if (callUtil.hasExistingCall()) {
                UiUtil.showToast(Localization.getString(38));
            } else {
                GroupCallManager manager = GroupCallManager.INSTANCE;
                EventBus callEventBus = manager.getLogger();
                // Tells any existing call screen to close before the manager is re-initialised and
                // the new session is stored.
                callEventBus.post(CallEvent.FINISH_EXIST_CALL_SCREEN);
                manager.init(context);
                ChatLiveSession session = new ChatLiveSession(targetId, callEventBus);
                manager.putSession(session);
                ChatLiveSession liveSession = manager.getChatLiveSession();
                // The background ViewLiveTask starts only when the session status has ordinal 0;
                // in any other case a warning is logged, yet started is still set, so the fragment
                // is still shown and asked to play.
                if (liveSession.getStatus().ordinal() != 0) {
                    LOG.log(LOG.LEVEL.WARN, "ChatLiveSession Status not ready. current=" + liveSession.getStatus().name());
                } else {
                    UiUtilKt.runInBackground(new ViewLiveTask(liveSession));
                }
                started = true;
            }
        }
        
        // show the chat live screen for a newly started session
        if (started) {
            Context fragmentContext = this.getContext();
            String fragmentTargetId = chatId;
            // Reuses a chat live fragment that is already present, so repeated clicks don't add a
            // second copy to the container.
            ChatLiveFragment fragment = callUtil.findChatLiveFragment(fragmentContext);
            if (fragment == null) {
                fragment = new ChatLiveFragment();
                Bundle bundle = new Bundle();
                bundle.putString("targetId", fragmentTargetId);
                fragment.setArguments(bundle);
                // If the context is not an Activity, the new fragment is never added, but playLive
                // is still called on it.
                Activity activity = fragmentContext instanceof Activity ? (Activity) fragmentContext : null;
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getFragmentManager();
                    if (fragmentManager != null) {
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        if (transaction != null) {
                            FragmentTransaction added = transaction.add(R.id.chat_live_fragment_container,
                                    fragment, "ChatLiveFragment");
                            if (added != null) {
                                // commitAllowingStateLoss lets the transaction commit even after
                                // the activity has saved its state, at the risk of losing it on
                                // restore.
                                added.commitAllowingStateLoss();
                            }
                        }
                    }
                }
            }
            // Called for both a reused fragment and a newly added one.
            fragment.playLive();
        }
    }
    
    @MethodViewIds(R.id.actionbar_bt_home)
    public void onClickHome() {
        
        ChatType chatType = ExtFunKt.parseMidType(chatId);
        
        // For a USER chat, the one-to-one home opens only when ChannelUtil reports a channel home;
        // the task runs on the timeline service's executor.
        if (ChatType.USER.equals(chatType)) {
            TimelineService timelineService = TimelineService.INSTANCE;
            Context context = this.getContext();
            String mid = this.chatId;
            
            if (!ChannelUtil.hasChannelHome(mid)) {
                LOG.log(LOG.LEVEL.WARN, "TimelineService.requestShowOtoHome() mid=" + mid + " does not have channel home");
            } else {
                //callback
                ShowTimelineCallback callback = new ShowTimelineCallback(context, context);
                OtoGroupHomeTask task = new OtoGroupHomeTask(timelineService, mid, context, callback);
                timelineService.getExecutor().execute(task);
            }
        } else {
            // 타임라인 진입
            TimelineService timelineService = TimelineService.INSTANCE;
            Context context = this.getContext();
            String mid = this.chatId;
            // Other chat types open the timeline home directly, with a null third argument.
            timelineService.showHome(context, mid, null);
        }
        
    }
    
    @MethodViewIds(R.id.actionbar_bt_more)
    public void onClickMore() {

        // The click is posted before the menu is built, whatever items end up in it.
        eventBus.post(new ChatRoomTitleButtonClickEvent(ChatRoomTitleButtonType.TITLE_BAR_MORE));
        
        ArrayList<SpinnerPopupItem> items = new ArrayList<SpinnerPopupItem>();
        
        // For ids that isValidChatId accepts, the menu holds only PHOTO and skips the notification
        // and type-specific items.
        if (ChatService.isValidChatId(this.chatId)) {
            // only show photo
            items.add(SpinnerPopupItem.PHOTO);
        } else {
            // Offers the opposite of the current notification state, so the item acts as a toggle.
            if (ChatService.isNotificationOn(this.chatId)) {
                items.add(SpinnerPopupItem.NOTI_OFF);
            } else {
                items.add(SpinnerPopupItem.NOTI_ON);
            }
            
            // The type is parsed from the view model's chatId rather than this view's field, so
            // the two must agree; an unrecognised type gives a menu with only the notification
            // item.
            ChatType type = ExtFunKt.parseMidType(viewModel.chatId);
            if(ChatType.USER.equals(type)){
                items.add(SpinnerPopupItem.INVITE);
                items.add(SpinnerPopupItem.PHOTO);
                
            }else if(ChatType.ROOM.equals(type)){
                items.add(SpinnerPopupItem.MEMBERS);
                items.add(SpinnerPopupItem.INVITE);
                items.add(SpinnerPopupItem.PHOTO);
                items.add(SpinnerPopupItem.CREATE_GROUP);
                items.add(SpinnerPopupItem.LEAVE);
            }else if(ChatType.GROUP.equals(type)){
                items.add(SpinnerPopupItem.MEMBERS);
                items.add(SpinnerPopupItem.EDIT_GROUP);
                items.add(SpinnerPopupItem.INVITE);
                items.add(SpinnerPopupItem.PHOTO);
                items.add(SpinnerPopupItem.LEAVE);
            }
        }
        morePopup.show(btnMore, items);
    }
    
    @MethodViewIds(R.id.actionbar_bt_video_call)
    public void onClickVideoCall() {
        
        Context context = this.getContext();
        String targetId = chatId;
        CallUtil callUtil = CallUtil.INSTANCE;
        // Starts a video call directly, without a permission request first, unlike the
        // audio-button paths.
        callUtil.startCall(context, targetId, CallType.VIDEO, false);
    }
    
    @MethodViewIds(R.id.actionbar_bt_audio_call)
    public void onClickVocieCall() {
        MediaMode videoMode = MediaMode.VIDEO;
        
        // The click event is posted before any call starts or popup opens.
        eventBus.post(new ChatRoomTitleButtonClickEvent(ChatRoomTitleButtonType.TITLE_BAR_AUDIO_CALL));
        
        // When the timeline is enabled, an existing media call is joined using its stored type,
        // and otherwise the user picks voice or video from callPopup; when it is disabled there is
        // no popup, and the stored type alone decides.
        if (com.linecorp.linelite.app.main.channel.TimelineService.isTimelineMenuEnabled()
                || DevSettings.enableIabTimeline.isEnabled()) {
            GroupCallTypeStore store = GroupCallTypeStore.getInstance();
            boolean activeCall = GroupCallTypeStore.getInstance().isMediaCall(chatId);
            if (activeCall) {
                MediaMode callType = store.getType(chatId);
                if (videoMode.equals(callType)) {
                    // VIDEO calls need camera permission as well as audio and phone; the call
                    // starts only in the callback, which reads chatId at that moment, so it
                    // targets whatever chat the view shows once permission returns.
                    LitePermissionTool.INSTANCE.requestAudioPhoneCamera(getContext(), new Runnable() {

                        @Override
                        public void run() {
                            Context context = ChatRoomTitleView.this.getContext();
                            String targetId = ChatRoomTitleView.this.chatId;
                            CallUtil callUtil = CallUtil.INSTANCE;
                            callUtil.startCall(context, targetId, CallType.VIDEO, false);
                        }
                        
                    });
                } else {
                    LitePermissionTool.INSTANCE.requestAudioAndPhoneWithOptions(getContext(), new Runnable() {

                        @Override
                        public void run() {
                            Context context = ChatRoomTitleView.this.getContext();
                            String targetId = ChatRoomTitleView.this.chatId;
                            CallUtil callUtil = CallUtil.INSTANCE;
                            callUtil.startCall(context, targetId, CallType.AUDIO, false);
                        }
                        
                    });
                }
            } else {
                // let the user choose voice or video call
                ArrayList<SpinnerPopupItem> choices = new ArrayList<SpinnerPopupItem>();
                choices.add(SpinnerPopupItem.VOICE_CALL);
                choices.add(SpinnerPopupItem.VIDEO_CALL);
                callPopup.show(btnAudioCall, choices);
            }
            
        } else {
            // With no stored type, or any type other than VIDEO, this branch starts an audio call.
            MediaMode callType = GroupCallTypeStore.getInstance().getType(chatId);
            if (videoMode.equals(callType)) {
                LitePermissionTool.INSTANCE.requestAudioPhoneCamera(getContext(), new Runnable() {

                    @Override
                    public void run() {
                        Context context = ChatRoomTitleView.this.getContext();
                        String targetId = ChatRoomTitleView.this.chatId;
                        CallUtil callUtil = CallUtil.INSTANCE;
                        callUtil.startCall(context, targetId, CallType.VIDEO, false);
                    }
                    
                });
            } else {
                LitePermissionTool.INSTANCE.requestAudioAndPhoneWithOptions(getContext(), new Runnable() {

                    @Override
                    public void run() {
                        Context context = ChatRoomTitleView.this.getContext();
                        String targetId = ChatRoomTitleView.this.chatId;
                        CallUtil callUtil = CallUtil.INSTANCE;
                        callUtil.startCall(context, targetId, CallType.AUDIO, false);
                    }
                    
                });
            }
        }
        // The explicit return has no effect; every branch above has already finished.
        return;
    }
    
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreeCallStatusEvent(FreeCallStatus event) {
        // Only asks the view model to refresh buddy info; any title update then arrives through
        // onNext.
        viewModel.refreshBuddyInfo();
    }
    
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGroupCallUpdatedEvent(GroupCallHolder holder) {
        // Events for other chats are ignored; a null chatId ignores every event.
        if (chatId != null && chatId.equals(holder.getChatId())) {
            UiUtil.runOnUiThread(new Runnable() {
                
                @Override
                public void run() {
                    // The cast assumes the view lives in an Activity; any other context throws a
                    // ClassCastException.
                    Activity activity = (Activity) ChatRoomTitleView.this.getContext();
                    // Refreshes only while the window's root view is shown; hidden screens catch
                    // up in onVisibilityChanged.
                    if (activity != null && activity.getWindow().getDecorView().getRootView().isShown()) {
                        ChatRoomTitleView.this.refreshTitleButtons();
                    }
                }
            });
        }
    }
}
