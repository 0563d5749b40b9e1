/*
 * Lets the user pick one or more friends through an incremental search. createIntent encodes a
 * mode code and an optional list of IDs to exclude. onCreate decodes these, closes on an unknown
 * mode, sets up the search box and grid, then registers with the shared BuddySearchPresenter and
 * runs an empty-query search. The presenter answers with SelectableFriendList events on the main
 * thread, which fill the list. ContactItemClickEvents toggle IDs in the selection, up to the limit
 * supplied by PickerLauncher's callback. Next returns the selected IDs with RESULT_OK. The
 * PickerLauncher callback must be registered while this screen is open.
 */
package com.linecorp.linelite.ui.android.common;

import org.greenrobot.eventbus.ThreadMode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import constant.LiteButton;

import app.annotations.FieldViewId;
import app.annotations.MethodViewIds;
import app.list.adapter.ItemAdapter;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.InputFilters;
import app.ui.dialog.MemberSearchListener;
import app.ui.dialog.SelectionSet;
import app.ui.dialog.StringConsumer;
import app.ui.listitem.ContactItemClickEvent;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.BuddySearchPresenter;
import app.viewmodel.task.SelectableFriendList;
import app.callback.PickerLauncher;
import app.util.StringUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class SelectMembersActivity extends BaseActivity {

    public AutoSpanGridLayoutManager layoutManager;

    @FieldViewId(R.id.select_member_input_name_edittext)
    public CommonEditTextLayout searchLayout;

    @FieldViewId(R.id.select_member_search_no_result_textview)
    public TextView zeroPageTextView;

    @FieldViewId(R.id.select_member_search_listview)
    public RecyclerView recyclerView;

    @FieldViewId(R.id.select_member_btn_next)
    public Button btnSelect;

    public ItemAdapter adapter;

    /**
     * Taken from the shared ViewModelRegistry when the activity is constructed; it delivers
     * results to this activity as listener between onCreate and onDestroy.
     */
    public BuddySearchPresenter buddySearchPresenter = ViewModelRegistry.instance.getViewModel(BuddySearchPresenter.class);

    /**
     * Returns the IDs the PickerLauncher callback already holds, or null when no callback is
     * registered; PickerActivity passes this as the exclude list.
     */
    public static ArrayList<String> getSelectedMidList() {
        PickerLauncher.PickerCallback callback = PickerLauncher.instance.callback;
        if (callback != null) {
            return callback.getSelected();
        } else {
            return null;
        }
    }

    /**
     * Replaced in onCreate from the intent; it stays Unknown only on the path that finishes at
     * once.
     */
    public SelectMembersParam param = SelectMembersParam.Unknown;
    /**
     * Overwritten in onCreate by the intent extra, which is null when createIntent received no
     * list.
     */
    public ArrayList<String> excludeMids = new ArrayList<>();
    /**
     * Holds the selected member IDs; the same set is handed to the presenter's search so results
     * can reflect the current selection.
     */
    public SelectionSet selection = new SelectionSet();

    public static Intent createIntent(Context context, SelectMembersParam param, ArrayList<String> excludeMidList) {
        Intent intent = new Intent(context, SelectMembersActivity.class);
        // The mode is sent as its integer code and decoded with SelectMembersParam.from in
        // onCreate.
        intent.putExtra("REQUEST_KEY_SELECT_MEMBERS_PARAM", param.getCode());
        if (excludeMidList != null) {
            intent.putStringArrayListExtra("REQUEST_KEY_EXCLUDE_MID_LIST", excludeMidList);
        }
        return intent;
    }

    @MethodViewIds(R.id.select_member_btn_next)
    public void onClickNext(View view) {
        Intent intent = new Intent();
        // Copies the selected keys into a fresh ArrayList for the result extra that PickerActivity
        // reads.
        intent.putStringArrayListExtra("RESULT_KEY_SELECTED_MID_LIST",  new ArrayList<>(selection.selectedKeys));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResult(Object event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectableFriendList list) {
        ArrayList items = list.items;
        if (items.isEmpty()) {
            // Which empty-state message appears depends on whether the search box holds a
            // non-blank query.
            if (StringUtil.isEmpty(searchLayout.getText().trim())) {
                zeroPageTextView.setText(Localization.getMessage(418));
            } else {
                zeroPageTextView.setText(Localization.getMessage(192));
            }
            zeroPageTextView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            // The Next button stays visible when a search finds nothing but members are already
            // selected, so the existing selection can still be submitted.
            if (selection.isEmpty()) {
                btnSelect.setVisibility(View.GONE);
            }
        } else {
            zeroPageTextView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            btnSelect.setVisibility(View.VISIBLE);
            adapter.setItems(items);
            updateSelection();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onContactItemClickEvent(ContactItemClickEvent event) {

        // Long clicks are ignored; only plain taps change the selection.
        if (event.longClick) return;

        // In single-selection mode the set is cleared first and its listener is told with null.
        // Tapping the already chosen member therefore re-selects it: with {A} selected, a tap on A
        // clears the set, finds A absent and adds it back.
        if (param.isSingleSelection()) {
            selection.selectedKeys.clear();
            StringConsumer listener = selection.listener;
            if (listener != null) {
                listener.accept(null);
            }
        }

        if (selection.selectedKeys.contains(event.mId)) {
            selection.selectedKeys.remove(event.mId);
        } else {
            // Adding is blocked at the callback's limit while removal never is; with limit 3 and
            // three selected, a fourth tap shows the callback's title in a dialog and leaves the
            // set unchanged.
            int maxCount = PickerLauncher.instance.callback.getLimit();
            if (selection.size() >= maxCount) {
                UiUtil.informDialog(this, PickerLauncher.instance.callback.getTitle());
                return;
            }
            selection.selectedKeys.add(event.mId);
        }

        updateSelection();
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the Next button in step with the selection: it is disabled at zero and its label comes
     * from the mode for the current count.
     */
    public void updateSelection() {
        int size = selection.size();
        btnSelect.setEnabled(size > 0);
        btnSelect.setText(param.getBottomButtonName(size));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_member);

        Intent intent = getIntent();

        // A missing extra falls back to Unknown's code, and that path logs a warning and closes
        // the screen.
        int paramValue = intent.getIntExtra("REQUEST_KEY_SELECT_MEMBERS_PARAM", SelectMembersParam.Unknown.getCode());
        param = SelectMembersParam.from(paramValue);
        excludeMids = intent.getStringArrayListExtra("REQUEST_KEY_EXCLUDE_MID_LIST");

        if (param == SelectMembersParam.Unknown) {
            LOG.log(LOG.LEVEL.WARN, "SelectMembersActivity unknown param code=" + paramValue);
            finish();
            return;
        }

        setTitle(param.getTitle());

        searchLayout.setOnInputTextListener(new MemberSearchListener(this));
        searchLayout.setHint(Localization.getMessage(191));
        searchLayout.setFilters(InputFilters.lengthFilters);

        updateSelection();

        adapter = new ItemAdapter();
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        layoutManager = new AutoSpanGridLayoutManager(this, 0, 2);
        recyclerView.setLayoutManager(layoutManager);

        buddySearchPresenter.addListener(SelectMembersActivity.this);
        // The initial empty-query search fills the list; its result arrives later through onEvent.
        buddySearchPresenter.searchBuddies(excludeMids, selection, "");

        LiteButton.COMMON.apply(btnSelect);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the shared presenter so later search results are no longer delivered to
        // this destroyed activity.
        buddySearchPresenter.removeListener(this);
    }
}
