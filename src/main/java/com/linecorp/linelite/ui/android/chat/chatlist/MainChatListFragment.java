/*
 * Drives the main chat list tab: a grid of chat and OA-folder items, an empty layout with one
 * action button, and a top line shown while the list scrolls. ChatListViewModel is attached in
 * onStart and released in onStop. Its ChatListItemsEvent, EmptyChatListEvent and
 * EmptyChatFolderEvent swap the grid and the empty layout. Taps open a chat or the OA folder. Long
 * presses collect NamedRunnable tasks into an option dialog, and those tasks call back into
 * viewModel. While started, the fragment is also the operation handler for ContentType2.CODE_0,
 * and it refreshes the list after each operation.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.analytics.GoogleAnalyticsTracker;
import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.main.operation.OperationHandlerRegistry;
import com.linecorp.linelite.app.main.settings.DevSettings;
import com.linecorp.linelite.app.module.android.bitmap.UiDataCache;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.eventhub.DebugEventTask;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import app.viewmodel.task.ChatListItemsEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.EmptyChatFolderEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.EmptyChatListEvent;
import com.linecorp.linelite.app.module.base.util.MiscUtils;
import com.linecorp.linelite.app.module.base.util.NamedRunnable;
import com.linecorp.linelite.app.module.base.util.ScheduledJobExecutor;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import com.linecorp.linelite.ui.android.binding.FieldId;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import app.ui.listitem.ChatIdEvent;
import com.linecorp.linelite.ui.android.common.ChatIdListHolder;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.chat.api.AppUtilKt;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.picker.ListPickerCallback;
import com.linecorp.linelite.ui.android.picker.ListPickerManager;

import java.util.ArrayList;

import jp.quatenex.talk.protocol.thriftv1.ContentType2;
import jp.quatenex.talk.protocol.thriftv1.Message2;

public final class MainChatListFragment extends BaseFragment implements View.OnClickListener, OperationHandler {

	/**
	 * Package-private because the option tasks in this package call it directly; it stays null
	 * until onStart.
	 */
	ChatListViewModel viewModel;
	private ItemListAdapter adapter;
    /**
     * Both listeners are built from field initializers holding this fragment;
     * ChatListScrollListener reaches back into topLine.
     */
    private AbsListView.OnScrollListener scrollListener = new ChatListScrollListener(this);
    private ListPickerCallback dialogListener = new ChatListSelectionHandler(this);

	@FieldId(id = R.id.main_listview)
	GridView chatList;

    @FieldId(id = R.id.main_layout_empty)
    View emptyLayout;

	@FieldId(id = R.id.main_tv_empty)
	TextView emptyMessage;

	/**
	 * Its tag, set by the two empty-state handlers, decides what onClick does.
	 */
	@FieldId(id = R.id.main_btn_empty_add)
	Button emptyButton;

	@FieldId(id = R.id.main_top_line)
	View topLine;

	public static MainChatListFragment newInstance() {
		return new MainChatListFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_lite_main, container, false);
		AppUtilKt.injectViews(this, v);

		chatList.setOnScrollListener(scrollListener);
		adapter = new ItemListAdapter(getActivity());
		chatList.setAdapter(adapter);

		UiUtil.setClickListeners(this, emptyButton);
		return v;
	}

	@Override
	public final void onStart() {
		super.onStart();
        viewModel = (ChatListViewModel)ViewModelCache.getInstance().attach(ChatListViewModel.class, this);
        // Paired with unregisterHandler in onStop, so operations reach execute only between
        // onStart and onStop.
        OperationHandlerRegistry.getInstance().registerHandler(ContentType2.CODE_0, this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		viewModel.removeCallback(this);
        OperationHandlerRegistry.getInstance().unregisterHandler(ContentType2.CODE_0, this);
	}

	@Override
	public final void onResume() {
		super.onResume();

		ArrayList hot = ChatListViewModel.getChatListCache();

		// Fast path: an adapter with count 0 and a cache of, say, 20 entries is filled at once
		// from the cache. An adapter that already holds items, or a null or empty cache, falls
		// through to refreshChatList.
		if (adapter.getCount() == 0 && hot != null && hot.size() > 0) {
			if (!MiscUtils.hasNullArg(adapter, hot)) {
				// Uses the same dev setting as refreshChatList: a flat item list when OA folders
				// are force-disabled, the grouped form otherwise.
				ArrayList chatGrid = DevSettings.forceDisableChatlistOaFolder.getValue() ? viewModel.toChatItems(hot) : viewModel.toChatItemsGrouped(hot, true);

				chatList.setVisibility(View.VISIBLE);
				emptyLayout.setVisibility(View.GONE);

				adapter.setItems(chatGrid);
			}
			// OnResumeDelayTask runs on the UI thread after 1000 ms; this branch sends no update
			// request of its own.
			UiUtil.postToUiThreadDelayed(new OnResumeDelayTask(this), 1000L);
		} else {
			refreshChatList("onResume");
		}

		GoogleAnalyticsTracker.getInstance().queueScreen("ChatList");
	}

	/**
	 * The one place that picks the request type, shared by onResume and execute.
	 */
	private void refreshChatList(String source) {
		if (DevSettings.forceDisableChatlistOaFolder.getValue()) {
			viewModel.requestUpdateList2(source);
		} else {
			viewModel.requestUpdateListOaFolder2(source);
		}
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.main_btn_empty_add) {
			// The tag is an Integer set by the empty-state handlers. 279 comes from
			// EmptyChatListEvent and opens AddFriendsActivity; 145 comes from EmptyChatFolderEvent
			// and opens the list picker with dialogListener. Any other tag does nothing.
			if (v.getTag().equals(279)){
				startActivity(AddFriendsActivity.createIntent(getActivity()));
			} else if (v.getTag().equals(145)) {
	        	ListPickerManager.getInstance().pickWithMode403(getActivity(), dialogListener);
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onItemClick(app.ui.listitem.ChatIdHolder item) {
		ChatRoomActivity.startFromChatList(getActivity(), item.getChatId());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onItemLongClick(ChatIdEvent item) {
		String chatId = item.getChatId();
		ArrayList<NamedRunnable> tasks = new ArrayList<>();

		// Notification on/off is offered only for chats the view model reports as visible, and
		// which of the two is offered follows the chat's current setting.
		if (ChatListViewModel.isChatVisible(chatId)) {
			if (ChatService.isNotificationOn(chatId)) {
				tasks.add(new NotificationOffTask(this, StringResources.getString(96), chatId));
			} else {
				tasks.add(new NotificationOnTask(this, StringResources.getString(97), chatId));
			}
		}

		tasks.add(new DeleteChatRoomConfirmTask(this, StringResources.getString(155), chatId));

		// The remove-from-store option needs OA folders enabled, the check on the id below to
		// pass, and the id to differ from a fixed id that DevSettings.isBetaOperationMode selects.
		if (!DevSettings.forceDisableChatlistOaFolder.getValue()) {
			if (addon.dynamicgrid.d.i(chatId)) {
				if (DevSettings.isBetaOperationMode() ? !"ud20c9d710bc7e6ec626496eef4792da5".equals(chatId) : !"u085311ecd9e3e3d74ae4c9f5437cbcb5".equals(chatId)) {
					tasks.add(new RemoveChatRoomFromStoreTask(this, StringResources.getString(264), chatId));
				}
			}
		}

		if (DevSettings.developerDebug.getValue()) {
			tasks.add(new DebugEventTask("[DEV] Chat Info", getActivity(), chatId));
			tasks.add(new DebugEventTask("[DEV] Open FileStore", getActivity(), chatId));
			tasks.add(new DebugEventTask("[DEV] Open CacheStore", getActivity(), chatId));
		}

		// Example: for a visible chat with notifications on, OA folders disabled and developer
		// debug off, the array holds two tasks, NotificationOffTask and then
		// DeleteChatRoomConfirmTask.
		UiUtil.showOptionDialog(getActivity(), tasks.toArray(new NamedRunnable[0]));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onOaFolderItemClick(app.ui.listitem.PlaceholderItemOne item) {
        getActivity().startActivity(OAChatListActivity.newIntent(getActivity()));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onOaFolderItemLongClick(ChatIdListHolder item) {
		ArrayList<NamedRunnable> tasks = new ArrayList<>();

		tasks.add(new ReadAllTask(this, StringResources.getString(259), item));
		// Exactly one of pin or unpin is offered: PinChatTask when every chat in the folder has
		// notifications off, UnpinChatTask otherwise.
		if (ChatService.areAllNotificationsOff(item.getChatIds())) {
			tasks.add(new PinChatTask(this, StringResources.getString(263), item));
		} else {
			tasks.add(new UnpinChatTask(this, StringResources.getString(262), item));
		}
		tasks.add(new LeaveChatConfirmTask(this, StringResources.getString(261), item));

		UiUtil.showOptionDialog(getActivity(), tasks.toArray(new NamedRunnable[0]));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(EmptyChatFolderEvent event) {
		// Both empty handlers set the message, button label and Integer tag together, because
		// onClick dispatches on the tag alone.
		UiUtil.showViews(emptyLayout);
		UiUtil.hideViews(chatList);

		emptyMessage.setText(StringResources.getString(146));
		emptyButton.setText(StringResources.getString(145));
		emptyButton.setTag(Integer.valueOf(145));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(EmptyChatListEvent event) {
		UiUtil.showViews(emptyLayout);
		UiUtil.hideViews(chatList);

		emptyMessage.setText(StringResources.getString(185));
		emptyButton.setText(StringResources.getString(279));
		emptyButton.setTag(Integer.valueOf(279));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(ChatListItemsEvent event) {
		UiUtil.showViews(chatList);
		UiUtil.hideViews(emptyLayout);

		adapter.setItems(event.getItems());
	}

	@Override
	public final void onResult(Object result2) {

	}

	@Override
	public final boolean isReady() {
		return false;
	}

	@Override
	public final void execute(Message2 message) {
		// Defer the refresh while the UI cache was updated less than a second ago
		if (System.currentTimeMillis() - UiDataCache.getInstance().getLastUpdateTime() <= 1000L) {
			// Example: a cache update at 10,000 ms and an operation at 10,800 ms give 800, so
			// EndOfOperationDelayedTask is queued. At 11,001 ms the difference is 1,001 and the
			// list refreshes at once; a difference of exactly 1,000 still defers.
			ScheduledJobExecutor.getInstance().addJob(new EndOfOperationDelayedTask(this, "onOperation"));
		} else {
			refreshChatList("EndOfOperation");
		}
	}
}
