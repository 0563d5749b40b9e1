/*
 * Shows the user's friends and groups in a grid-backed RecyclerView with a search box, and turns
 * item clicks into profile popups, hide, block or remove actions. onCreateView injects the
 * annotated views and wires the adapter and search listeners. onResume fetches the three view
 * models from ViewModelRegistry, adds this fragment as their listener and reloads, and onPause
 * removes it again. onStart and onStop add and remove two listeners that reload the list on
 * contact changes. The subscribed item and empty events switch between the list and the empty
 * views, and every reload goes through refreshFriendList.
 */
package com.linecorp.linelite.ui.android.friendlist;

import org.greenrobot.eventbus.ThreadMode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.annotations.MethodViewIds;
import app.ui.dialog.InputFilters;
import app.list.adapter.ItemAdapter;
import app.list.adapter.SpanSizeLookup;
import app.ui.listitem.ContactItemClickEvent;
import app.ui.listitem.FriendListSectionItemData;
import app.ui.listitem.GroupItemClickEvent;
import app.ui.listitem.PlaceholderItemOne;
import app.dialog.ProfilePopupDialog;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactCache;
import app.prefs.PrefKeys;
import app.event.EventHubListener;
import app.util.Callback2;
import app.util.LoadingErrorListener;
import app.util.NamedRunnable;
import app.util.ResultCallback;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEmptyEvent;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.FriendListItemsEvent;
import app.viewmodel.task.FriendSearchPresenter;
import app.viewmodel.task.HideContactTask;
import app.ui.bitmap.UiUtil;
import app.res.Localization;

import org.greenrobot.eventbus.Subscribe;

public class FriendListFragment extends BaseFragment {
    /* View Declaration */
    @FieldViewId(R.id.friends_list)
    public RecyclerView friendList;

    @FieldViewId(R.id.main_tab_friends_layout_empty)
    public View emptyFiends;

    @FieldViewId(R.id.main_tab_friends_search_tv_empty)
    public View emptySearchResult;

    @FieldViewId(R.id.main_tab_friends_tv_empty)
    public TextView tvEmptyFriends;

    @FieldViewId(R.id.main_tab_friends_search_tv_empty)
    public TextView tvEmptySearch;

    @FieldViewId(R.id.main_tab_friendlist_btn_empty_add)
    public Button btnEmptyAdd;

    @FieldViewId(R.id.main_tab_friends_et_search)
    public CommonEditTextLayout etSearch;

    @FieldViewId(R.id.main_tab_friends_layout_contents)
    public View layoutContents;

    /* View Property */
    public ItemAdapter adapter;

    public AutoSpanGridLayoutManager layoutManager;

    /* Fetcher set */
    public FriendSearchPresenter friendListViewModel;
    public ContactViewModel contactViewModel;
    public GroupViewModel groupViewModel;

    /**
     * Starts as NO_OP so the field is never null before onActivityCreated, which replaces it with
     * a LoadingErrorListener whose success reloads the list. It is handed to the hide, block and
     * remove-group tasks, so a completed action refreshes the list.
     */
    public ResultCallback requestFilterType = ResultCallback.NO_OP;

    /**
     * Fires as the user types and does nothing until onResume has set friendListViewModel. Text
     * that trims to empty, such as "   ", reloads the full list with doSearch("", true, null);
     * anything else goes through search.
     */
    public CommonEditTextLayout.OnInputTextListener searchInputListener = new CommonEditTextLayout.OnInputTextListener() {
        @Override
        public void onInputText(String text) {
            if (friendListViewModel == null) return;

            text = text.trim();
            if (StringUtil.isEmpty(text)) {
                friendListViewModel.doSearch("", true, null);
            } else {
                friendListViewModel.search(text);
            }
        }
    };

    /**
     * When the search box has focus, touching the content area moves focus to the list and hides
     * the soft keyboard. Returning false leaves the touch unconsumed.
     */
    public View.OnTouchListener layoutTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (etSearch.hasFocus()) {
                friendList.requestFocus();
                UiUtil.hideSoftInput(etSearch.getEditText());
            }
            return false;
        }
    };

    /**
     * Returning true reports that the back press was used to clear a pending search, so the
     * fragment is not popped. The null checks let this run before onCreateView has injected the
     * views.
     */
    @Override
    public boolean canPop() {
        // 검색어가 입력되어 있으면 지우고 키패드를 닫는다
        if (etSearch != null && !TextUtils.isEmpty(etSearch.getText())) {
            UiUtil.hideSoftInput(etSearch.getEditText());
            if (etSearch.editText != null) etSearch.editText.setText("");
            return true;
        }
        return false;
    }

    /**
     * Re-runs the current query, or loads the full list when the box is empty or holds only
     * spaces. Needs etSearch to be non-null, so it is only valid after onCreateView has run. Does
     * nothing until onResume assigns friendListViewModel; onResume then reloads the list itself.
     */
    public void refreshFriendList() {
        if (friendListViewModel == null) return;
        String query = etSearch.getText().trim();
        // Unlike the two listeners, a non-empty query here goes through doSearch rather than
        // search, and both branches pass true.
        if (query.length() > 0) {
            friendListViewModel.doSearch(query, true, null);
        } else {
            friendListViewModel.doSearch("", true, null);
        }
    }

    /**
     * Returns true only when a non-empty query was searched, marking the editor action as handled.
     * An empty query reloads the full list and returns false, leaving the action to the default
     * handling.
     */
    public TextView.OnEditorActionListener searchEditorListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int action, KeyEvent event) {
            if(friendListViewModel != null) {
                String query = v.getText().toString().trim();
                if (StringUtil.isEmpty(query)) {
                    friendListViewModel.doSearch("", true, null);
                    return false;
                } else {
                    friendListViewModel.search(query);
                    return true;
                }
            }
            return false;
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Needs the activity, so it is built here rather than at field initialisation. onSuccess
        // ignores its data and just reloads.
        requestFilterType = new LoadingErrorListener(getActivity()) {
            @Override
            public void onSuccess(Object data) {
                refreshFriendList();
            }
        };
    }

    @MethodViewIds(R.id.main_tab_friendlist_btn_empty_add)
    public void onClickEmptyAdd() {
        startActivity(AddFriendsActivity.createIntent(getActivity()));
    }

    /**
     * Chooses by the ordinal of event.type. Ordinals 1, 2 and 3 each flip one fold preference and
     * reload so the section redraws folded or unfolded; any other ordinal does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListSectionItemClickEvent(final FriendListSectionItemData event) {
        switch (event.type.ordinal()) {
            case 1:
                PrefKeys.foldFriendListFavorite.toggle();
                refreshFriendList();
                break;
            case 2:
                PrefKeys.foldFriendListFriends.toggle();
                refreshFriendList();
                break;
            case 3:
                PrefKeys.foldFriendListJoinedGroup.toggle();
                refreshFriendList();
                break;
        }
    }

    /**
     * The event's content is not read; any such click opens OfficialAccountFolderActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOaFolderItemClickEvent(PlaceholderItemOne event) {
        Activity context = getActivity();
        startActivity(new Intent(context, OfficialAccountFolderActivity.class));
    }

    /**
     * A long click offers two options, and both pass requestFilterType so the list reloads on
     * success. The first submits a HideContactTask for event.mId to contactViewModel.taskRunner;
     * the second calls blockContact. A short click opens the profile popup for the same id.
     * contactViewModel is assigned in onResume, so this depends on the fragment having resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactItemClickEvent(final ContactItemClickEvent event) {
        if (event.longClick) {
            UiUtil.showOptionDialog(
                    getActivity(),
                    new NamedRunnable(Localization.message(247)) {
                        @Override
                        public void run() {
                            HideContactTask task = new HideContactTask(contactViewModel, requestFilterType, event.mId);
                            contactViewModel.taskRunner.submit(task);
                        }
                    },
                    new NamedRunnable(Localization.message(23)) {
                        @Override
                        public void run() {
                            contactViewModel.blockContact(event.mId, requestFilterType);
                        }
                    });
        } else {
            ProfilePopupDialog.showPopup(getActivity(), ProfilePopupManager.Caller.FRIEND_LIST, event.mId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupItemClickEvent(GroupItemClickEvent event) {
        // A long click on an invited group is ignored. Otherwise the single option is a
        // GroupConfirmTask, which asks for confirmation before the group is removed.
        if (event.longClick) {
            if (event.invited) {
                return;
            } else {
                UiUtil.showOptionDialog(
                        getActivity(),
                        new GroupConfirmTask(FriendListFragment.this, Localization.message(256), event));
            }
        } else {
            ProfilePopupDialog.showPopup(getActivity(), ProfilePopupManager.Caller.FRIEND_LIST, event.groupId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_friendlist, container, false);

        // Must run first, because the annotated fields stay null until injected and every line
        // below dereferences them.
        AppUtilKt.injectViewIds(this, result);
        AppUtilKt.injectClickListeners(this, result);
        AppUtilKt.injectViewIdArrays(this, result);

        adapter = new ItemAdapter();
        // Stable ids let the RecyclerView keep item views across setItems calls, provided the
        // adapter supplies consistent ids.
        adapter.setHasStableIds(true);
        layoutManager = new AutoSpanGridLayoutManager(getActivity());
        // The span size lookup reads the adapter, so each item's width in the auto-span grid
        // follows its item type.
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(layoutManager, adapter));
        friendList.setAdapter(adapter);
        friendList.setLayoutManager(layoutManager);

        etSearch.setHint(Localization.message(191));
        etSearch.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.SEARCH);
        etSearch.setOnEditorActionListener(searchEditorListener);
        // Caps the query length with the shared length filters.
        etSearch.setFilters(InputFilters.lengthFilters);
        etSearch.setOnInputTextListener(searchInputListener);

        layoutContents.setOnTouchListener(layoutTouchListener);

        tvEmptyFriends.setText(Localization.message(193));
        tvEmptySearch.setText(Localization.message(192));
        btnEmptyAdd.setText(Localization.message(375));

        // bg
        LiteThemeColor.BG1.applyBg(result);

        return result;
    }

    /**
     * Hides the list and shows exactly one empty view: the search-empty view when searchResult is
     * true, otherwise the no-friends view with its add button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListItemsEmptyEvent(FriendListItemsEmptyEvent event) {
        emptySearchResult.setVisibility(event.searchResult ? View.VISIBLE : View.GONE);
        emptyFiends.setVisibility(event.searchResult ? View.GONE : View.VISIBLE);
        friendList.setVisibility(View.GONE);
    }

    /**
     * Reverses the empty state and hands the new items to the adapter; this and the empty handler
     * are the only places the list's visibility changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFriendListItemsEvent(FriendListItemsEvent event) {
        emptySearchResult.setVisibility(View.GONE);
        emptyFiends.setVisibility(View.GONE);
        friendList.setVisibility(View.VISIBLE);
        adapter.setItems(event.items);
    }

    /**
     * Each view model is released only if onResume assigned it. The fields are not cleared, so
     * refreshFriendList can still reach friendListViewModel while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (friendListViewModel != null) {
            friendListViewModel.removeListener(this);
        }
        if (contactViewModel != null) {
            contactViewModel.removeListener(this);
        }
        if (groupViewModel != null) {
            groupViewModel.removeListener(this);
        }

        UiUtil.hideSoftInput(etSearch.getEditText());
    }

    /**
     * Looks the view models up again on every resume and registers before calling
     * refreshFriendList, so the fragment is already listening when that reload runs. Because
     * friendListViewModel is now set, the reload is not skipped.
     */
    @Override
    public void onResume() {
        super.onResume();

        friendListViewModel = ViewModelRegistry.instance.getViewModel(FriendSearchPresenter.class);
        friendListViewModel.addListener(this);
        contactViewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
        contactViewModel.addListener(this);
        groupViewModel = ViewModelRegistry.instance.getViewModel(GroupViewModel.class);
        groupViewModel.addListener(this);

        refreshFriendList();
    }

    /**
     * Results delivered through this callback are ignored; list updates arrive through the
     * subscribed events.
     */
    @Override
    public void onResult(Object result) {

    }

    /**
     * Registered here and removed in onStop, so contact-driven reloads happen only while the
     * fragment is started.
     */
    @Override
    public void onStart() {
        super.onStart();

        AppRuntime.eventHub.register(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, contactEventListener);
        ContactCache.getInstance().notifier.addListener(contactSyncListener);
    }

    @Override
    public void onStop() {
        super.onStop();

        ContactCache.getInstance().notifier.removeListener(contactSyncListener);
        AppRuntime.eventHub.unregister(EventHub.Category.App, EventHub.Type.App_talk_op_process_end, contactEventListener);

    }

    /**
     * The value passed by the ContactCache notifier is ignored; any notification reloads the
     * current query.
     */
    public Callback2 contactSyncListener = new Callback2() {
        @Override
        public void onResult2(Object value) {
            refreshFriendList();
        }
    };

    /**
     * Registered only for App_talk_op_process_end in the App category, and its arguments are
     * ignored.
     */
    public EventHubListener contactEventListener = new EventHubListener() {

        @Override
        public void onEvent(EventHub.Category category, EventHub.Type type, Object event) {
            refreshFriendList();
        }
    };

}
