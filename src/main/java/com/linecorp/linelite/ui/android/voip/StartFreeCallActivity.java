/*
 * Lets the user pick a contact from a searchable grid and start a free voice or video call.
 * onCreate sets up the search field, grid and action bar, registers with the shared
 * ContactViewModel, cancels its queued tasks and submits a FreecallListLoader. List results come
 * back through onResult as ViewModelResult values tagged with a ContactViewModel callback type. A
 * FreeCallButtonEvent, which is only received between onStart and onStop while the activity is
 * registered on the default EventBus, first checks for an ongoing free, group or live chat
 * session. If none is ongoing, it asks for permissions and places the call. The view model
 * listener lasts from onCreate to onDestroy.
 */
package com.linecorp.linelite.ui.android.voip;

import org.greenrobot.eventbus.ThreadMode;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.voip.CallType;
import com.linecorp.linelite.app.module.voip.CallUtil;
import com.linecorp.linelite.app.module.voip.ChatLiveSession;
import com.linecorp.linelite.app.module.voip.FreeCallSession;
import com.linecorp.linelite.app.module.voip.GroupCallSession;
import com.linecorp.linelite.ui.android.common.LitePermissionTool;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import app.annotations.FieldViewId;
import app.call.search.SearchTextListener;
import app.call.type.GroupCallManager;
import app.list.adapter.ItemAdapter;
import app.list.adapter.SpanSizeLookup;
import app.main.menu.CommonActionBar;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.InputFilters;
import app.ui.listitem.FreeCallButtonEvent;
import app.util.StringUtil;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.FreecallListLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StartFreeCallActivity extends BaseActivity {

    @FieldViewId(R.id.et_start_freecall_search)
    public CommonEditTextLayout searchLayout;

    @FieldViewId(R.id.tv_start_freecall_search_no_result)
    public TextView tvNoResult;

    @FieldViewId(R.id.grid_start_freecall)
    public RecyclerView recyclerView;

    public AutoSpanGridLayoutManager layoutManager;
    public ItemAdapter adapter;

    public ContactViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_freecall);

        /* search input */
        searchLayout.setOnInputTextListener(new SearchTextListener(this));
        searchLayout.setHint(Localization.getMessage(191));
        searchLayout.setFilters(InputFilters.lengthFilters);

        adapter = new ItemAdapter();

        /* init view */
        adapter.setHasStableIds(true);
        layoutManager = new AutoSpanGridLayoutManager(this, 0, 2);
        // The span lookup reads from this adapter and layout manager, so it is attached only after
        // both are created.
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(layoutManager, adapter));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        CommonActionBar actionBar = new CommonActionBar(this);
        actionBar.getTvTitle().setText(Localization.getMessage(676));
        setActionBarView(actionBar);

        /* init viewModel */
        viewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
        viewModel.addListener(StartFreeCallActivity.this);
        EventBus eventBus = EventBus.getDefault();
        // The ContactViewModel is shared through the registry, so queued tasks from other screens
        // are cancelled before this loader is submitted.
        viewModel.taskQueue.cancelAll();
        FreecallListLoader loader = new FreecallListLoader(viewModel, viewModel, eventBus);
        viewModel.taskQueue.submit(loader);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairing register in onStart with unregister in onStop means button events are delivered
        // only while the activity is visible. It also avoids registering twice, which EventBus
        // rejects with an exception.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeListener(StartFreeCallActivity.this);
        }
    }

    @Override
    public void onResult(Object message) {
        // Any message that is not a ViewModelResult is ignored.
        if (!(message instanceof ViewModelResult)) {
            return;
        }

        ViewModelResult viewModelResult = (ViewModelResult) message;
        ViewModelCallback callback = viewModelResult.callback;

        // Search results and full-list loads are rendered the same way. A null value leaves the
        // current view unchanged.
        if (callback == ContactViewModel.CallbackType.UPDATE_LOAD_SEARCH_FREECALL_LIST) {
            Object value = viewModelResult.value;
            if (value != null) {
                ArrayList items = (ArrayList) value;
                if (items.isEmpty()) {
                    // The empty-state text depends on the search field. A blank field gets one
                    // message, while a keyword such as "kim" with no match gets the no-result
                    // message also used by the buddy search.
                    String keyword = searchLayout.getText().trim();
                    if (StringUtil.isEmpty(keyword)) {
                        tvNoResult.setText(Localization.getMessage(418));
                    } else {
                        tvNoResult.setText(Localization.getMessage(192));
                    }
                    tvNoResult.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tvNoResult.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setItems(items);
                }
            }
        } else if (callback == ContactViewModel.CallbackType.UPDATE_LOAD_FREECALL_LIST) {
            Object value = viewModelResult.value;
            if (value != null) {
                ArrayList items = (ArrayList) value;
                if (items.isEmpty()) {
                    String keyword = searchLayout.getText().trim();
                    if (StringUtil.isEmpty(keyword)) {
                        tvNoResult.setText(Localization.getMessage(418));
                    } else {
                        tvNoResult.setText(Localization.getMessage(192));
                    }
                    tvNoResult.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tvNoResult.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    adapter.setItems(items);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onButtonEvent(final FreeCallButtonEvent event) {
        // The checks stop at the first busy session. A free call in progress settles it; otherwise
        // a group call with status ordinal 1 or 2 counts as busy; otherwise a live chat session
        // with status ordinal 0, 1 or 2 counts as busy.
        boolean isCalling = false;
        FreeCallSession freeCallSession = GroupCallManager.INSTANCE.getFreeCallSession();
        if (freeCallSession != null && freeCallSession.isInProgress()) {
            isCalling = true;
        } else {
            GroupCallSession groupCallSession = GroupCallManager.INSTANCE.getGroupCallSession();
            if (groupCallSession != null) {
                // The check compares enum positions rather than named constants, so reordering
                // that status enum changes which states block a new call.
                int ordinal = groupCallSession.getStatus().ordinal();
                if (ordinal == 1 || ordinal == 2) {
                    isCalling = true;
                }
            }
            if (!isCalling) {
                ChatLiveSession chatLiveSession = GroupCallManager.INSTANCE.getChatLiveSession();
                if (chatLiveSession != null) {
                    int ordinal = chatLiveSession.getStatus().ordinal();
                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                        isCalling = true;
                    }
                }
            }
        }
        // While busy, the user only gets an informational dialog and no call is placed. A null
        // event does nothing.
        if (isCalling) {
            UiUtil.informDialog(this, Localization.getMessage(38));
        } else if (event != null) {
            Runnable action = new Runnable() {
                @Override
                public void run() {
                    // Placing the call and finishing the activity both happen inside the action
                    // given to the permission tool. As a result, the screen stays open until that
                    // action runs.
                    CallUtil.INSTANCE.sendCall(StartFreeCallActivity.this, event.targetId, event.callType, false);
                    StartFreeCallActivity.this.finish();
                }
            };
            // A video call also requests camera permission. Every other call type requests only
            // audio and phone permissions.
            if (CallType.VIDEO.equals(event.callType)) {
                LitePermissionTool.instance.requestAudioPhoneCamera(this, action);
            } else {
                LitePermissionTool.instance.requestAudioAndPhone(this, action, null);
            }
        }
    }
}
