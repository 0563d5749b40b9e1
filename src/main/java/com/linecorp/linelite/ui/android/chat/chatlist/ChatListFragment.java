/*
 * Shows a grid of chats the user can select, and keeps the set of chat ids they have checked. The
 * view model is attached in onCreateView and detached in onDestroyView. Its
 * SelectableChatListItemsEvent either fills the adapter or swaps in the empty layout. Each
 * ChatIdHolder event toggles one id in the shared CheckedSet, redraws the grid and hands the whole
 * selection to the IdSetConsumer. getIdSet reads that same set, and setCallback has to run before
 * the first item event.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.notification.IdSetConsumer;
import com.linecorp.linelite.app.main.notification.IdSetProvider;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCache;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SelectableChatListItemsEvent;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.binding.FieldId;
import com.linecorp.linelite.ui.android.common.CheckedSet;
import com.linecorp.linelite.ui.android.common.ItemListAdapter;
import app.chat.api.AppUtilKt;
import app.ui.bitmap.UiUtil;

import java.util.HashSet;

public final class ChatListFragment extends BaseFragment implements IdSetProvider {

	private ChatListViewModel viewModel;
	private ItemListAdapter adapter;
	/**
	 * Held by the fragment rather than the view, so checked ids outlive a rebuild of the view
	 * within the same fragment instance.
	 */
	private CheckedSet selection = new CheckedSet();
	private IdSetConsumer callback;

	@FieldId(id=R.id.main_tab_chatlist_listview)
	public GridView listView;

	@FieldId(id=R.id.main_tab_chatlist_layout_empty)
	public View emptyLayout;
	
	@FieldId(id=R.id.main_tab_chatlist_tv_empty)
	public TextView emptyMessage;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_chatlist, container, false);
		// listView, emptyMessage and emptyLayout are assigned only by this call, so it must run
		// before the setText and setAdapter calls below.
		AppUtilKt.injectViews(this, v);
		
		emptyMessage.setText(StringResources.getString(146));
		
		adapter = new ItemListAdapter(getActivity());
		listView.setAdapter(adapter);
		
		View emptyButton = v.findViewById(R.id.main_tab_chatlist_btn_empty_add);
		// The empty layout's add button stays hidden, so the empty state shows only its message.
		UiUtil.hideViews(emptyButton);

		viewModel = (ChatListViewModel)ViewModelCache.getInstance().attach(ChatListViewModel.class, this);
		
		return v;
	}

	@Override
	public final void onResume() {
		super.onResume();
		
		// Each resume asks for a fresh list and passes the same CheckedSet instance that the
		// toggle handler mutates.
		viewModel.requestUpdateListForShare2("SelectableChatListFragment.onResume()", selection);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		ViewModelCache.getInstance().detach(viewModel, this);
	}

	@Override
	public final HashSet<String> getIdSet() {
		return selection.getSelected();
	}

	public final void setCallback(IdSetConsumer callback) {
		this.callback = callback;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(app.ui.listitem.ChatIdHolder item) {
		// A second tap on the same chat removes it again: tapping A and then A leaves the set
		// empty, and the consumer receives an empty set.
		selection.toggle(item.getChatId());
		adapter.notifyDataSetChanged();
		callback.accept(selection.getSelected());
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public final void onEvent(SelectableChatListItemsEvent event) {
		// An empty result only flips visibility, so items from an earlier event stay in the
		// adapter, hidden.
		if (event.getItems().isEmpty()) {
			listView.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			emptyLayout.setVisibility(View.GONE);
			
			adapter.setItems(event.getItems());
		}
	}

	@Override
	public final void onResult(Object result2) {

	}

	@Override
	public final boolean isReady() {
		return false;
	}
}
