/*
 * Shows the main chat list in a grid RecyclerView and switches between three panels: the list, an
 * empty-state panel and a search guide. ChatListViewModel is attached in onStart. Its results
 * arrive as events on the main thread, and each one either fills the adapter or picks which panel
 * is visible. refreshChatList asks for fresh data on resume, at the end of a search and on every
 * END_OF_OPERATION delivered to onOperation. Long clicks build option menus of NamedRunnable tasks
 * that call back into viewModel, so those tasks work only while viewModel is attached.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import app.chat.contact.ContactCache;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.analytics.AnalyticsTracker;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.settings.DevFlags;
import com.linecorp.linelite.app.main.operation.OperationManager;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.eventhub.EventHubDebugTask;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent;
import app.viewmodel.task.ChatListItemsEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SearchResultItemsEvent;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.PostMediaItem;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.TopLineScrollListener;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.common.ViewInjector;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.listing.ListingAdapter;
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatClickEvent;
import app.ui.listitem.ChatIdEvent;
import com.linecorp.linelite.ui.android.listing.recycleritem.ChatLongClickEvent;
import com.linecorp.linelite.ui.android.listing.recycleritem.OpenChatEvent;
import com.linecorp.linelite.ui.android.picker.PickerCallback;
import com.linecorp.linelite.ui.android.picker.PickerManager;
import com.linecorp.linelite.ui.android.widget.MainActionBarNew.ButtonEvent;
import com.linecorp.linelite.ui.android.widget.SearchTextEvent;

import constant.LiteThemeColor;

import java.util.ArrayList;

import app.rpc.result.Operation;
import jp.quatenex.talk.protocol.thriftv1.OperationKind;

public final class ChatListFragment2 extends BaseFragment implements View.OnClickListener, OperationHandler {
    @ViewId(id = R.id.main_listview)
    RecyclerView chatList;
    @ViewId(id = R.id.main_top_line)
    View topLine;
    @ViewId(id = R.id.main_btn_empty_add)
    Button emptyButton;
    @ViewId(id = R.id.main_layout_empty)
    View emptyLayout;
    @ViewId(id = R.id.main_tv_empty)
    TextView emptyMessage;
    @ViewId(id = R.id.main_layout_search_guide)
    View layoutSearchGuide;
    /**
     * Callback for the empty-state picker: it opens a single picked chat directly, or asks
     * viewModel to open a room for several.
     */
    private PickerCallback selectionListener = new ChatSelectionCallback(this);
    /**
     * Optional extra bus, supplied through setEventBus. While it is null, onStart and onStop do no
     * registration on it.
     */
    private EventBus eventBus2;
    /**
     * Package-visible so menu tasks and callbacks in this package can reach it. It is reassigned
     * on every onStart and is null before the first one.
     */
    ChatListViewModel viewModel;
    private ListingAdapter listAdapter;
    private GridLayoutManager layoutManager;
    
    public static ChatListFragment2 newInstance() {
        return new ChatListFragment2();
    }

    @Override
    public boolean canPop() {
        return false;
    }

    @Override
    public void onResult(Object result) {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The @ViewId fields stay null until bindViews runs here, so every handler that touches
        // them depends on onCreateView having completed.
        View mainView = inflater.inflate(R.layout.fragment_lite_main, container, false);
        ViewInjector.bindViews(this, mainView);
        listAdapter = new ListingAdapter(); listAdapter.setup();
        layoutManager =  new AutoSpanGridLayoutManager(getActivity(), (byte) 0); 
        chatList.setLayoutManager(layoutManager); chatList.setAdapter(listAdapter);
        chatList.addOnScrollListener(new TopLineScrollListener(topLine));
        // Only the empty-state button sends clicks to onClick; no other view gets this listener.
        UiUtil.setOnClickListeners(this, new View[]{emptyButton});
        LiteThemeColor.BG1.applyBg(mainView);
        LiteThemeColor.BG2.applyBg(topLine);
        return mainView;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // Attached on each start and detached in onStop, so calls on viewModel are valid only
        // between these two callbacks. The refresh in onResume relies on onStart having run first.
        viewModel = ViewModelManager.getInstance().attachViewModel(ChatListViewModel.class, this);
        // Makes onOperation run at each END_OF_OPERATION; the listener is removed again in onStop.
        OperationManager.getInstance().addListener(OperationKind.END_OF_OPERATION, this);
        // onStop unregisters from eventBus2, so every start registers again. setEventBus also goes
        // through registerIfAbsent, so both paths may attempt the registration.
        if (eventBus2 != null) {
            PostMediaItem.registerIfAbsent(eventBus2, this);
        }
    }
    
    
    @Override
    public final void onStop() {
        super.onStop();
        viewModel.removeObserver(this);
        OperationManager.getInstance().removeListener(OperationKind.END_OF_OPERATION, this);
        if (eventBus2 != null) {
            eventBus2.unregister(this);
        }
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Reloads on every resume, including a return from a chat room or the picker.
        refreshChatList("onResume");
        AnalyticsTracker.getInstance().trackScreen("ChatList");
    }
    
    /**
     * pageId is only passed on to viewModel as a label for what triggered the refresh, such as
     * onResume, search end or EndOfOperation.
     */
    void refreshChatList(String pageId) {
        // With the folder flag on, the plain list is requested; otherwise the OaFolder variant is
        // requested. The early return keeps the two requests exclusive.
        if (DevFlags.disableChatlistOaFolder.isEnabled()) {
            viewModel.requestUpdateList2(pageId);
            return;
        }
        viewModel.requestUpdateListOaFolder2(pageId);
    }
    
    
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_btn_empty_add:
                // The tag is set by onEvent(ChatListEmptyEvent). 277 comes from NO_FRIENDS and
                // opens add friends; 132 comes from NO_CHAT and opens the multi picker. Any other
                // Integer tag does nothing.
                if (v.getTag().equals(277)) {
                    startActivity(AddFriendsActivity.createIntent(getActivity()));
                } else if (v.getTag().equals(132)) {
                    PickerManager.getInstance().launchMultiPicker(getActivity(), this.selectionListener);
                }
                break;
            default:
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onItemClick(final OpenChatEvent event) {
        ChatRoomActivity.startFromChatList(getActivity(), event.getChatId());
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onItemLongClick(final ChatIdEvent event) {
        // Builds the long-press menu in display order: notification entry, delete, the optional
        // leave entry, then the developer entries.
        String chatId = event.getChatId();
        
        ArrayList<NamedRunnable> items = new ArrayList<NamedRunnable>();
        // The notification entry appears only for chats that isVisibleChat accepts. It is
        // ChatRoomMenuItem when notifications are on and NotiOnRoomTask when they are off.
        if(ChatListViewModel.isVisibleChat(chatId)) {
            if(ChatService.isNotificationOn(chatId)) {
                items.add(new ChatRoomMenuItem(this, MessageBundle.getMessage(87), chatId));
            } else {
                items.add(new NotiOnRoomTask(this, MessageBundle.getMessage(88), chatId));
            }
        }
        // Delete is added unconditionally, so this menu is never empty.
        items.add(new DeleteRoomTask(this, MessageBundle.getMessage(145), chatId));
        // Leave needs the folder view on, the official-account check to pass, and the chat to
        // differ from the fixed id for the current operation mode.
        if(!DevFlags.disableChatlistOaFolder.isEnabled() && ContactCache.getInstance().isFlagged(chatId)
                && (DevFlags.isBetaOperationMode() ? !"ud20c9d710bc7e6ec626496eef4792da5".equals(chatId)
                : !"u085311ecd9e3e3d74ae4c9f5437cbcb5".equals(chatId))) {
            items.add(new LeaveRoomTask(this, MessageBundle.getMessage(263), chatId));
        }
        
        // The three debug entries share the chat id and differ only in their label.
        if(DevFlags.developerDebug.isEnabled()) {
            items.add(new EventHubDebugTask("[DEV] Chat Info", getActivity(), chatId));
            items.add(new EventHubDebugTask("[DEV] Open FileStore", getActivity(), chatId));
            items.add(new EventHubDebugTask("[DEV] Open CacheStore", getActivity(), chatId));
        }
        UiUtil.showOptionDialog(getActivity(), items.toArray(new NamedRunnable[0]));
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOaFolderItemClick(final ChatClickEvent event) {
        // Any click on the folder item opens OAChatListActivity; the event's contents are not
        // read.
        getActivity().startActivity(OAChatListActivity.createIntent(getActivity()));
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onOaFolderItemLongClick(final ChatLongClickEvent event) {
        ArrayList<NamedRunnable> items = new ArrayList<NamedRunnable>();
        // This menu acts on every chat id the event carries: mark read, toggle notifications, then
        // delete all.
        items.add(new ReadRoomTask(this, MessageBundle.getMessage(258), event));
        // The on entry appears only when every chat in the folder has notifications off. If even
        // one is on, the off entry is shown instead.
        if (ChatService.areAllNotificationsOff(event.getChatIds())) {
            items.add(new NotiOnItemTask(this, MessageBundle.getMessage(262), event));
        } else {
            items.add(new NotiOffItemTask(this, MessageBundle.getMessage(261), event));
        }
        // Delete all first asks for confirmation through OaDeleteAllItem before anything is
        // removed.
        items.add(new OaDeleteAllItem(this, MessageBundle.getMessage(260), event));
        UiUtil.showOptionDialog(getActivity(), items.toArray(new NamedRunnable[0]));
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final ChatListEmptyEvent event) {
        switch(event) {
            // Both empty cases show the same panel and hide the list and the search guide. They
            // differ only in the message text and in the button tag that onClick reads.
            case NO_CHAT:
                UiUtil.showViews(new View[]{emptyLayout});
                UiUtil.hideViews(new View[]{chatList, layoutSearchGuide});
                emptyMessage.setText(MessageBundle.getMessage(133));
                emptyButton.setText(MessageBundle.getMessage(132));
                emptyButton.setTag(Integer.valueOf(132));
                break;
            case NO_FRIENDS:
                UiUtil.showViews(new View[]{emptyLayout});
                UiUtil.hideViews(new View[]{chatList, layoutSearchGuide});
                emptyMessage.setText(MessageBundle.getMessage(171));
                emptyButton.setText(MessageBundle.getMessage(277));
                emptyButton.setTag(Integer.valueOf(277));
                break;
            // NO_SEARCH shows the search guide instead, and the empty button keeps whatever tag it
            // already had.
            case NO_SEARCH:
                UiUtil.showViews(new View[]{layoutSearchGuide});
                UiUtil.hideViews(new View[]{chatList, emptyLayout});
                break;
        }
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final ChatListItemsEvent event) {
        // Any delivered list makes the list visible and hides both other panels, even if the
        // search guide was showing.
        UiUtil.showViews(new View[]{chatList});
        UiUtil.hideViews(new View[]{emptyLayout, layoutSearchGuide});
        listAdapter.setItems(event.getItems());
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final SearchResultItemsEvent event) {
        // Search results use the same adapter and the same panel switching as the full list, so
        // the next refresh overwrites them.
        UiUtil.showViews(new View[]{chatList});
        UiUtil.hideViews(new View[]{emptyLayout, layoutSearchGuide});
        listAdapter.setItems(event.getItems());
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final ButtonEvent event) {
        switch(event) {
            // Starting a search hides the list until search text arrives. Ending a search reloads
            // the full list rather than restoring the earlier items.
            case SEARCH_START:
                UiUtil.showViews(new View[]{layoutSearchGuide});
                UiUtil.hideViews(new View[]{emptyLayout, chatList});
                break;
            case SEARCH_END:
                refreshChatList("search end");
                break;
        }
    }
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(final SearchTextEvent event) {
        // Empty text, for example after the search box is cleared, goes back to the guide without
        // calling search.
        if (StringUtils.isEmpty(event.getText())) {
            UiUtil.showViews(new View[]{layoutSearchGuide});
            UiUtil.hideViews(new View[]{emptyLayout, chatList});
        } else {
            viewModel.search(event.getText());
        }
    }


    @Override
    public final void onOperation(Operation operation) {
        refreshChatList("EndOfOperation");
    }
    
    
    public final void setEventBus(EventBus eventBus2) {
        // The previous bus is unregistered only when it differs from the new one and this fragment
        // is registered on it. Passing the same bus twice keeps a single registration. Passing
        // null unregisters from the old bus and then leaves no bus.
        if (this.eventBus2 != null && this.eventBus2 != eventBus2 && this.eventBus2.isRegistered(this)) {
            this.eventBus2.unregister(this);
        }
        this.eventBus2 = eventBus2;
        if (this.eventBus2 != null) {
            PostMediaItem.registerIfAbsent(this.eventBus2, this);
        }
    }
}
