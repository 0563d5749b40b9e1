/*
 * Shows a compact chat list in a GridView for a sidebar. ChatListViewModel is attached in onStart
 * and removed in onStop. Each resume requests the sidebar list, and the resulting
 * ChatListSideBarItemsEvent replaces the adapter's items. Tapping a chat does not open it here;
 * the chat id is posted to the app EventHub instead.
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
import app.core.AppRuntime;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListSideBarItemsEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListViewModel;
import com.linecorp.linelite.ui.android.common.ItemAdapter;
import com.linecorp.linelite.ui.android.listing.recycleritem.OpenChatEvent;

public final class SidebarChatListFragment extends BaseFragment {
    private ChatListViewModel viewModel;
    private GridView gridView;
    private ItemAdapter adapter;
    
    public static SidebarChatListFragment newInstance() {
        return new SidebarChatListFragment();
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
        View mainView = inflater.inflate(R.layout.fragment_chatlist_sidebar, container, false);
        gridView = (GridView)mainView.findViewById(R.id.listview);
        adapter = new ItemAdapter(getActivity());
        gridView.setAdapter(adapter);
        return mainView;
    }
    
    @Override
    public final void onStart() {
        super.onStart();
        // viewModel is null before the first start, so the request in onResume depends on onStart
        // running first, which the fragment lifecycle ensures.
        viewModel = ViewModelManager.getInstance().attachViewModel(ChatListViewModel.class, this);
    }
    
    
    @Override
    public final void onStop() {
        super.onStop();
        viewModel.removeObserver(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The request is made on every resume with the label onResume. The reply arrives later as
        // an event, not as a return value.
        this.viewModel.requestUpdateListSideBar2("onResume");
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(ChatListSideBarItemsEvent event) {
        adapter.setItems(event.getItems());
    }
    
    
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onItemClick(final OpenChatEvent event) {
        // Posted under the UI category with type UI_sidebar_chat_list_click, carrying only the
        // chat id.
        AppRuntime.getEventHub().post(EventHub.Category.UI, EventHub.Type.UI_sidebar_chat_list_click, event.getChatId());
    }
}
