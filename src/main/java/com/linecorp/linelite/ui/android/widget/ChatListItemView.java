/*
 * Renders one chat row and keeps it in step with that chat's ChatListItem. bind records the chat
 * id and view type and sets up the thumbnail, name and badge views. It then shows any item the
 * ChatListViewModel already holds, or blanks the row, registers listeners and asks the view model
 * to load fresh detail. Fresh items arrive through the background onEvent, which hops to the UI
 * thread and calls applyChatInfo. Attach and detach add and remove the listeners, and a finished
 * talk operation or a view-model reset triggers another load.
 */
package com.linecorp.linelite.ui.android.widget;

import com.linecorp.linelite.ui.android.ExtFunKt;
import app.chat.api.AppUtilKt;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatService;
import app.chat.api.ChatHistory;
import app.chat.api.ChatHistoryObserver;
import app.chat.contact.ContactImages;
import app.event.EventHubListener;
import app.core.AppRuntime;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.base.log.LOG;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.ChatListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.ui.bitmap.UiUtil;
import app.main.menu.UnreadBadgeSpan;
import com.linecorp.linelite.ui.android.emoji.MelderelTextView;
import com.linecorp.linelite.ui.android.main.ProfilePopupLauncher;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import app.chat.model.ChatListItem;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.widget.data.GroupStatus;
import app.rpc.result.ChatType;

public class ChatListItemView extends LinearLayout
    implements ChatHistoryObserver, EventHubListener, ViewModelListener
{
    /**
     * Converted once when the class loads; applyChatInfo reserves this width beside the name when
     * the chat's notifications are off, e.g. 20dp becomes 40px at density 2.
     */
    private static int defaultPaddingPx = UiUtil.dpToPx(20);
    
    private RoundThumbnailImageView thumbnailView;
    private OnAirImageView onAirView;
    private LineChatNameTextView chatNameView;
    private MelderelTextView lastMessageView;
    private TextView lastTimeView;
    private TextView unreadCountView;
    private ImageView failedMsgView;
    private CheckBox selectCheckBox;
    
    private ViewType viewType;
    private String chatId;
    private ChatListViewModel chatViewModel;
    
    /**
     * Last item drawn into the views; applyChatInfo compares against it to skip redraws, and bind
     * clears it when the row switches chats.
     */
    private ChatListItem lastChatInfo;
    
    public ChatListItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        
        initViews();
    }

    public ChatListItemView(Context context)
    {
        super(context);

        initViews();
    }
    
    private void initViews()
    {
        // Fetched from the registry by class; the row uses it both to read cached items and to
        // request loads.
        chatViewModel = ViewModelRegistry.instance.getViewModel(ChatListViewModel.class);
        // Inflates the row layout into this LinearLayout, so the lookups below search its inflated
        // children.
        View view = inflate(getContext(), R.layout.list_item_chat_view, this);
        
        thumbnailView = (RoundThumbnailImageView)view.findViewById(R.id.li_iv_chat_thumb);
        onAirView = (OnAirImageView)view.findViewById(R.id.li_iv_onair);
        chatNameView = (LineChatNameTextView)view.findViewById(R.id.li_tv_chat_name);
        lastMessageView = (MelderelTextView)view.findViewById(R.id.li_tv_chat_last_message);
        lastMessageView.setEllipsize(TextUtils.TruncateAt.END);
        lastTimeView = (TextView)view.findViewById(R.id.li_tv_chat_last_time);
        unreadCountView = (TextView)view.findViewById(R.id.li_tv_chat_unread_count);
        failedMsgView = (ImageView)view.findViewById(R.id.li_iv_failed_msg);
        selectCheckBox = (CheckBox)view.findViewById(R.id.li_cb_select_chat);
    }
    
    public final void bind(ViewType viewType, String chatId)
    {
        // Rebinding the same chat, including null to null, only requests a reload and returns, so
        // the view type and listeners set earlier are kept.
        if(AppUtilKt.equalsNullable(this.chatId, chatId)) {
            chatViewModel.loadChatDetail(chatId);
            return;
        }
        // A recycled row removes its chat-service listener from the previous chat before taking
        // the new id.
        if(this.chatId != null) {
            ChatService.getInstance().removeEventListener(this.chatId, this);
        }
        
        this.chatId = chatId;
        // Cleared so the next applyChatInfo is not skipped as unchanged when the row now shows a
        // different chat.
        lastChatInfo = null;
        this.viewType = viewType;
        
        thumbnailView.setUserId(chatId);
        
        // Only the plain chat list lets the thumbnail open a profile popup: user and group chats
        // qualify, room chats only when the dev setting is on, and other chat types and select
        // mode get no listener.
        if(ViewType.CHAT_LIST.equals(viewType)) {
            ChatType midType = ExtFunKt.parseMidType(chatId);
            boolean isClickableType = ChatType.USER.equals(midType) || ChatType.GROUP.equals(midType);
            
            if(DevSettings.enableRoomProfilePopup.isEnabled()) {
                isClickableType = isClickableType || ChatType.ROOM.equals(midType);
            }
            
            if(isClickableType) {
                thumbnailView.setPopupListener(new ProfilePopupManager.CallerHolder(ProfilePopupManager.Caller.CHAT_LIST));
            }
            else {
                thumbnailView.setPopupListener(null);
            }
        }
        else {
            thumbnailView.setPopupListener(null);
        }
        
        onAirView.setMetaData(chatId);
        chatNameView.setMetaData(chatId);
        chatNameView.setTextDecorator(new UnreadBadgeSpan(
                        chatId, UnreadBadgeSpan.getAlarmOffIcon(), true
                ));
        
        // A cached item fills the row at once; without one the texts are blanked and both
        // indicators hidden, so nothing from the previous chat lingers until the load answers.
        ChatListItem chatInfo = chatViewModel.getChatItem(chatId);
        
        if(chatInfo != null) {
            applyChatInfo(chatInfo);
        }
        else {
            lastMessageView.setText("");
            lastTimeView.setText("");
            unreadCountView.setVisibility(View.GONE);
            failedMsgView.setVisibility(View.GONE);
        }
        
        chatViewModel.addListener(this);
        chatViewModel.loadChatDetail(chatId);
        
        // Pairs with the removals at the top of bind and in onDetachedFromWindow, all keyed by the
        // current chatId.
        ChatService.getInstance().addEventListener(this.chatId, this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        
        chatViewModel.addListener(this);
        // A row attached before any bind has no chat id, so the load and chat-service registration
        // wait for bind.
        if(chatId != null) chatViewModel.loadChatDetail(chatId);

        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, this);
        if(chatId != null) ChatService.getInstance().addEventListener(chatId, this);
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        
        chatViewModel.removeListener(this);

        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, this);
        // Mirrors onAttachedToWindow so a detached row stops receiving view-model, event-hub and
        // chat-service callbacks.
        if(chatId != null) ChatService.getInstance().removeEventListener(chatId, this);
    }
    
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final ChatListItem chatInfo)
    {
        // Runs on a background thread; items for other chats are ignored, and a match is posted to
        // the UI thread because applyChatInfo touches views.
        if(this.chatId != null && this.chatId.equals(chatInfo.getChatId())) {
            UiUtil.postToUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    applyChatInfo(chatInfo);
                }
            });
        }
    }
    
    // Subscribes to the event without handling it
    @Subscribe
    public void dummy(ChatListEmptyEvent event) {}
    
    final void applyChatInfo(ChatListItem chatInfo)
    {
        // Checked again on the UI thread, because the row may have been rebound to another chat
        // between posting and running.
        if(!StringUtils.equalsNullSafe(this.chatId, chatInfo.getChatId())) {
            return;
        }
        
        // Check if changed
        if(chatInfo.equals(lastChatInfo)) {
            return;
        }
        lastChatInfo = chatInfo;
        
        // Width kept free at the end of the name: the default padding when notifications are off
        // plus the measured unread suffix, e.g. 40px padding and a 30px suffix leave 70px less
        // room before the ellipsis.
        int nameWidthSubtrahend = 0;

        if(!chatInfo.getNotification()) {
            nameWidthSubtrahend += defaultPaddingPx;
        }
        
        nameWidthSubtrahend += UiUtil.measureUnreadSuffixWidth(chatNameView.getPaint(), this.chatId);
        
        chatNameView.setEllipsize(TextUtils.TruncateAt.END, 
                       nameWidthSubtrahend);
        chatNameView.refreshName(chatInfo.getChatId());
        
        UiUtil.setTextIfChanged(lastMessageView, chatInfo.getLastMessage());
        UiUtil.setTextIfChanged(lastTimeView, chatInfo.getTime());
        
        // The plain list shows at most one indicator, and an unread count takes priority over the
        // failed-message icon; select mode hides both and shows the checkbox.
        switch(viewType) 
        {
        case CHAT_LIST:
            if(!StringUtils.isEmpty(chatInfo.getUnreadCount())) {
                UiUtil.hideViews(failedMsgView);
                UiUtil.setTextIfChanged(unreadCountView, chatInfo.getUnreadCount());
                UiUtil.showViews(unreadCountView);
            }
            else if(chatInfo.getFailed()) {
                UiUtil.showViews(failedMsgView);
                UiUtil.hideViews(unreadCountView);
            }
            else {
                UiUtil.hideViews(failedMsgView);
                UiUtil.hideViews(unreadCountView);
            }
            break;
        
        case SELECT_CHAT_LIST:
            UiUtil.hideViews(failedMsgView);
            UiUtil.hideViews(unreadCountView);
            UiUtil.showViews(selectCheckBox);
            break;
        }
        
        // A KICKOUT group status replaces the chat's picture with the default round group image at
        // the list's thumbnail size; any other status restores the chat id on the thumbnail.
        if(GroupStatus.KICKOUT == chatInfo.getGroupStatus()) {
            thumbnailView.setUserId(null);
            thumbnailView.setImageBitmap(ContactImages.getDefaultRoundGroupImage(getResources().getDimensionPixelSize(R.dimen.chat_list_profile_thumb_size)));
        }
        else {
            thumbnailView.setUserId(chatId);
        }
    }

    @Override
    public final void onInserted(ChatHistory chatHistory)
    {
    }

    @Override
    public final void onRemoved(ChatHistory chatHistory)
    {
    }

    /**
     * Each finished batch of operations (App_talk_op_process_end) makes the row ask for a fresh item for its chat.
     */
    @Override
    public final void onEvent(EventHub.Category category, EventHub.Type type, Object data)
    {
        if(this.chatViewModel != null && this.chatId != null){
            chatViewModel.loadChatDetail(chatId);
        }
    }

    /**
     * View-model errors are only logged; the row keeps whatever it last showed.
     */
    @Override
    public final void onError(Throwable t)
    {
        LOG.error(t);
    }

    @Override
    public final void onReset()
    {
        // A view-model reset, like the event-hub signal, requests this row's item again when a
        // chat is bound.
        if (this.chatViewModel != null && this.chatId != null)
        {
            chatViewModel.loadChatDetail(chatId);
        }
    }

    @Override
    public final void onUpdated(ChatHistory chatHistory)
    {
    }

    @Override
    public final void onNext(Object res)
    {
    }
    
    /**
     * Sets the selection checkbox; applyChatInfo makes it visible in select mode.
     */
    public final void setCheckedState(boolean checked)
    {
        selectCheckBox.setChecked(checked);
    }

    /**
     * Chosen on each bind that changes the chat; it decides the popup wiring in bind and which
     * indicators applyChatInfo shows.
     */
    public enum ViewType
    {
        CHAT_LIST,
        SELECT_CHAT_LIST
    }
}
