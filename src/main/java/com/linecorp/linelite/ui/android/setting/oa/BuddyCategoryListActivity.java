/*
 * Shows the buddy entries of one classification that was picked on the buddy list screen. onCreate
 * reads the classification, expected total and display name from the launching intent. When the
 * total is positive and the device is online, it shows a progress dialog and submits a
 * FetchBuddyContactsTask to the shared PopularBuddySearchPresenter's task queue. Results return as
 * a BuddyCategoryListItemsEvent on the main thread, which closes the dialog and either fills the
 * adapter or shows the empty view. Tapping an item opens a profile popup.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import org.greenrobot.eventbus.ThreadMode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;

import app.annotations.FieldViewId;
import app.dialog.ProfilePopupDialog;
import app.list.adapter.ItemAdapter;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.FinishActivityRunnable;
import app.ui.listitem.ContactItemClickEvent;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.BuddyCategoryListItemsEvent;
import app.viewmodel.task.PopularBuddySearchPresenter;
import app.viewmodel.task.FetchBuddyContactsTask;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class BuddyCategoryListActivity extends BaseActivity {

    /**
     * Intent extra keys. BuddyListActivity writes these same literal strings, so renaming either
     * side breaks the hand-off between the two screens.
     */
    private static final String DISPLAY_NAME = "DISPLAY_NAME";
    private static final String EXTRA_CLASSIFICATION = "EXTRA_CLASSIFICATION";
    private static final String TOTAL_COUNT = "TOTAL_COUNT";

    public PopularBuddySearchPresenter viewModel;

    public String classification = "";
    public String displayName;

    @FieldViewId(R.id.buddy_category_listview)
    public RecyclerView recyclerView;

    @FieldViewId(R.id.buddy_category_zeropage_textview)
    public TextView zeroPageTextView;

    public AutoSpanGridLayoutManager layoutManager;
    public ItemAdapter adapter;
    /**
     * Expected number of entries from the intent. Zero, which is also the default when the extra
     * is missing, skips the fetch and shows the empty view directly.
     */
    public int totalCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buddy_category_list);

        Intent intent = getIntent();
        classification = intent.getStringExtra(EXTRA_CLASSIFICATION);
        totalCount = intent.getIntExtra(TOTAL_COUNT, 0);

        displayName = intent.getStringExtra(DISPLAY_NAME);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, and either
        // case falls back to a generic localized title.
        if (TextUtils.isEmpty(displayName)) {
            setTitle(Localization.getMessage(31));
        } else {
            setTitle(displayName);
        }
        adapter = new ItemAdapter();
        // Stable ids let the RecyclerView keep item views matched to their items across later
        // setItems calls.
        adapter.setHasStableIds(true);
        layoutManager = new AutoSpanGridLayoutManager(this, 0, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // The presenter comes from a registry, so this screen shares the instance and its task
        // queue with other screens that request the same class. That sharing is why the listener
        // must be removed in onDestroy.
        viewModel = ViewModelRegistry.instance.getViewModel(PopularBuddySearchPresenter.class);
        viewModel.addListener(this);

        // For example, TOTAL_COUNT 0 gives the empty view with no dialog and no request, while 12
        // leads to the online check and the fetch.
        if (totalCount > 0) {
            setEmptyState(false);
            if (LineApplication.isOnline()) {
                showProgressDialog();
                FetchBuddyContactsTask task = new FetchBuddyContactsTask(viewModel, classification, totalCount, viewModel);
                viewModel.taskQueue.submit(task);
            } else {
                // When offline, the dialog's OK action finishes the activity, so the screen is not
                // left open with no pending task.
                UiUtil.askOk(this, null, Localization.getMessage(175), new FinishActivityRunnable(this),
                    null);
            }
        } else {
            setEmptyState(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeListener(this);
        }
    }

    @Override
    public void onException(Throwable e) {
        // Task failures arrive here. The progress dialog is closed first so it does not stay on
        // top of the error dialog.
        dismissProgressDialog();
        UiUtil.showExceptionDialog(this, e, null);
    }

    @Override
    public void onResult(Object message) {
    }

    /**
     * The grid and the zero-page text are always toggled in opposite directions, so exactly one of
     * them is visible.
     */
    public final void setEmptyState(boolean isEmpty) {
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        zeroPageTextView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuddyCategoryListItemsEvent(BuddyCategoryListItemsEvent event) {
        dismissProgressDialog();
        ArrayList list = event.items;
        // An empty fetched list switches to the zero page even though the intent promised a
        // positive total.
        setEmptyState(list.isEmpty());
        adapter.setItems(list);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactItemClickEvent(ContactItemClickEvent event) {
        // Only short taps open the popup. Long clicks are ignored here.
        if (!event.longClick) {
            ProfilePopupDialog.showPopup(this, ProfilePopupManager.Caller.OA_LIST, event.mId);
        }
    }
}
