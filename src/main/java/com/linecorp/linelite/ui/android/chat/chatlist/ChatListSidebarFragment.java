/*
 * Fills a side grid with chat items and turns a tap on an item into an EventHub post. The view
 * model is attached in onStart and released through removeCallback in onStop. The list is
 * requested again on each resume and shown when a ChatListSideBarItemsEvent arrives. The grid and
 * adapter are created once per view, in onCreateView.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub.Type;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListSideBarItemsEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListViewModel;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.ui.bitmap.UiUtil;

public final class ChatListSidebarFragment extends BaseFragment {

	private ChatListViewModel viewModel;
	private ItemListAdapter adapter;
	private GridView gridView;

	public static ChatListSidebarFragment newInstance() {
		return new ChatListSidebarFragment();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_chatlist_sidebar, container, false);
		gridView = (GridView)view.findViewById(R.id.listview);
		adapter = new ItemListAdapter(getActivity());
		gridView.setAdapter(adapter);
		
		return view;
	}

	@Override
	public final void onStart() {
		super.onStart();
		// onResume always runs after onStart, so viewModel is set by the time
		// requestUpdateListSideBar2 is called.
		viewModel = (ChatListViewModel)ViewModelCache.getInstance().attach(ChatListViewModel.class, this);
	}

	@Override
	public final void onStop() {
		super.onStop();
		viewModel.removeCallback(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		viewModel.requestUpdateListSideBar2("onResume");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(ChatListSideBarItemsEvent event) {
		adapter.setItems(event.getItems());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onItemClick(app.ui.listitem.ChatIdHolder item) {
		// The sidebar does not open the chat itself: it posts the id under Category.UI and
		// Type.UI_sidebar_chat_list_click, and subscribers to that type decide what follows.
		AppServices.getInstance().getEventHub().post(Category.UI, Type.UI_sidebar_chat_list_click, item.getChatId());
	}

	@Override
	public final void onResult(Object result2) {

	}

	@Override
	public final boolean isReady() {
		return false;
	}
}
