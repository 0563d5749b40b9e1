/*
 * Lists buddies found by the shared PopularBuddySearchPresenter and lets the user filter them by
 * typing. onCreate builds the grid, cancels queued presenter tasks and starts an empty-keyword
 * search. Each later text change either repeats that reset or searches the trimmed text. Results
 * arrive as BuddyListItemsEvent on the main thread and switch the screen between the grid and a
 * zero-page message. Tapping a contact opens a profile popup, while tapping a header starts
 * BuddyCategoryListActivity with that header's classification, count and name as extras.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import org.greenrobot.eventbus.ThreadMode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.network.NetworkNotAvailableException;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.dialog.ProfilePopupDialog;
import app.list.adapter.ItemAdapter;
import app.list.adapter.SpanSizeLookup;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.FinishActivityRunnable;
import app.ui.listitem.ContactItemClickEvent;
import app.ui.listitem.OaListHeaderItemClickEvent;
import app.util.CommonUtils;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.BuddyListItemsEvent;
import app.viewmodel.task.PopularBuddySearchPresenter;

import org.greenrobot.eventbus.Subscribe;

public class BuddyListActivity extends BaseActivity {

    public PopularBuddySearchPresenter viewModel;

    @FieldViewId(R.id.buddy_listview)
    public RecyclerView recyclerview;

    @FieldViewId(R.id.search_buddy_edittext)
    public CommonEditTextLayout searchBuddyEditText;

    @FieldViewId(R.id.buddy_list_zeropage_textview)
    public TextView buddyListZeroPageTextView;

    public AutoSpanGridLayoutManager layoutManager;
    public ItemAdapter adapter;

    /**
     * Launches the screen with no extras. createIntent builds the same intent for callers that
     * start it themselves.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BuddyListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buddy_list);
        searchBuddyEditText.setHint(Localization.getMessage(191));
        searchBuddyEditText.setOnInputTextListener(inputListener);
        // Caps the search input at 20 characters, so longer pasted text is cut before the input
        // listener sees it.
        searchBuddyEditText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(20) });

        adapter = new ItemAdapter();
        adapter.setHasStableIds(true);
        layoutManager = new AutoSpanGridLayoutManager(this, 0, 2);
        // The span lookup is built from this same layout manager and adapter, so both must exist
        // before it is attached.
        layoutManager.setSpanSizeLookup(new SpanSizeLookup(layoutManager, adapter));

        recyclerview.setAdapter(adapter);
        recyclerview.setLayoutManager(layoutManager);

        setTitle(Localization.getMessage(31));

        viewModel = ViewModelRegistry.instance.getViewModel(PopularBuddySearchPresenter.class);
        viewModel.addListener(this);
        // The dialog is closed by whichever comes back first: onBuddyListEvent, onResult or
        // onException.
        showProgressDialog();
        PopularBuddySearchPresenter presenter = viewModel;
        // Drops tasks still queued on the shared presenter so that leftover searches do not
        // replace this initial full list.
        presenter.taskQueue.cancelAll();
        presenter.search("");
        LiteThemeColor.EDIT_COMMON.apply(searchBuddyEditText.getEditText());
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-fetches the presenter and re-adds the listener that onStop removes, so this activity
        // hears presenter callbacks again after returning to the foreground.
        viewModel = ViewModelRegistry.instance.getViewModel(PopularBuddySearchPresenter.class);
        viewModel.addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.removeListener(this);
        }
    }

    @Override
    public void onException(Throwable e) {
        dismissProgressDialog();
        // Only a network-unavailable error produces a dialog, and its OK action finishes the
        // activity. Any other failure just closes the progress dialog.
        if (e instanceof NetworkNotAvailableException) {
            UiUtil.askOk(this, null, Localization.getMessage(175), new FinishActivityRunnable(this),
                null);
        }
    }

    @Override
    public void onResult(Object message) {
        dismissProgressDialog();
        if (message instanceof ViewModelResult) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBuddyListEvent(BuddyListItemsEvent event) {
        dismissProgressDialog();
        // The message depends on the search field. With a blank field there is nothing at all to
        // list, so the search field is hidden too. With text such as "xyz" that matches nothing,
        // the field stays visible so the query can be edited.
        if (CommonUtils.isNullOrEmpty(event.items)) {
            if (StringUtil.isEmpty(searchBuddyEditText.getText().trim())) {
                buddyListZeroPageTextView.setText(Localization.getMessage(30));
                UiUtil.hideAll(searchBuddyEditText);
            } else {
                buddyListZeroPageTextView.setText(Localization.getMessage(192));
            }
            UiUtil.showAll(buddyListZeroPageTextView);
            UiUtil.hideAll(recyclerview);
        } else {
            UiUtil.hideAll(buddyListZeroPageTextView);
            // The search field is shown again here because an earlier empty, unfiltered load may
            // have hidden it.
            UiUtil.showAll(recyclerview, searchBuddyEditText);
            adapter.setItems(event.items);
        }
    }

    public CommonEditTextLayout.OnInputTextListener inputListener = new CommonEditTextLayout.OnInputTextListener() {
        @Override
        public void onInputText(String text) {
            // Trimming makes whitespace-only input such as "  " count as empty, so it takes the
            // reset path.
            text = text.trim();
            if (StringUtil.isEmpty(text)) {
                PopularBuddySearchPresenter presenter = BuddyListActivity.this.viewModel;
                // Clearing the query cancels queued searches before requesting the full list, so a
                // pending keyword search cannot overwrite it. Non-empty text is searched without
                // cancelling anything.
                presenter.taskQueue.cancelAll();
                presenter.search("");
            } else {
                viewModel.search(text);
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactItemClickEvent(ContactItemClickEvent event) {
        if (!event.longClick) {
            ProfilePopupDialog.showPopup(this, ProfilePopupManager.Caller.OA_LIST, event.mId);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOaListAeaderItemClickEvent(OaListHeaderItemClickEvent event) {
        String classification = event.classification;
        int totalCount = event.totalCount;
        String display_name = event.displayName;
        Intent intent = new Intent(BuddyListActivity.this, BuddyCategoryListActivity.class);
        // These keys must equal the constants BuddyCategoryListActivity reads. A totalCount of 0
        // makes that screen show its empty page without fetching.
        intent.putExtra("EXTRA_CLASSIFICATION", classification);
        intent.putExtra("TOTAL_COUNT", totalCount);
        intent.putExtra("DISPLAY_NAME", display_name);
        startActivity(intent);
    }

    /** The intent start uses, for callers that start the screen themselves. */
    public static Intent createIntent(Context context) {
        return new Intent(context, BuddyListActivity.class);
    }
}
