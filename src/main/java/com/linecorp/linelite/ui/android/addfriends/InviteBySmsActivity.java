/*
 * Lists the device's contacts as a checkable list and sends SMS invitations to the chosen ones.
 * onCreate builds the adapter, picks single- or multi-select click handling from a boolean intent
 * extra, registers with the shared ContactViewModel and starts LocalSmsContactsTask. The view
 * model answers through onResult, which fills the list, or on invite success shows a toast and
 * closes. The item listeners keep adapter.items2 as the chosen contacts and show or hide the
 * invite button. The button either opens an SMS app for one contact with an invite URL or runs
 * InviteFriendsBySmsTask for several.
 */
package com.linecorp.linelite.ui.android.addfriends;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.settings.CheckableListItem;
import app.settings.SettingListAdapter;
import app.annotations.FieldViewId;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.InviteFriendsBySmsTask;
import app.viewmodel.task.LocalSmsContactsTask;
import app.util.ResultCallback;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.FinishActivityRunnable;
import app.ui.dialog.ListItem;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactInfo;
import app.prefs.PrefKeys;
import app.res.Localization;

import java.util.ArrayList;

public class InviteBySmsActivity extends BaseActivity {

    /**
     * The intent that opens this screen. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK, which starting from outside an activity needs.
     */
    public static Intent createIntent(android.content.Context context) {
        Intent intent = new Intent(context, InviteBySmsActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
    public static final int DEFAULT_FLAG = 0;

    /**
     * These views are used in onCreate right after setContentView with no assignment here, so the
     * FieldViewId binding must have filled them by then.
     */
    @FieldViewId(R.id.invite_local_contact_by_sms_listview) public ListView listview;
    @FieldViewId(R.id.invite_local_contact_by_sms_tv_zeropage) public TextView tvZeroPage;
    @FieldViewId(R.id.invite_button) public Button inviteButton;

    /**
     * Shared instance from ViewModelRegistry, set in onCreate; this activity is added as its
     * listener until onDestroy.
     */
    public ContactViewModel viewModel;
    /**
     * items holds the rows on screen; items2 holds the ContactInfo of each checked row, which the
     * invite actions read.
     */
    public SettingListAdapter adapter;

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Object result) {
        if (result instanceof ViewModelResult) {
            ViewModelResult viewModelResult = (ViewModelResult) result;

            if (viewModelResult.callback == ContactViewModel.CallbackType.UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM) {
                ArrayList<ListItem> items = (ArrayList<ListItem>) viewModelResult.value;

                // An empty contact list shows the zero-page text in place of the list view.
                if (items.isEmpty()) {
                    tvZeroPage.setVisibility(View.VISIBLE);
                    listview.setVisibility(View.GONE);
                } else {
                    tvZeroPage.setVisibility(View.GONE);
                    listview.setVisibility(View.VISIBLE);
                }

                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
            else if (viewModelResult.callback == ContactViewModel.CallbackType.UPDATE_INVITE_SUCCESS) {
                Toast.makeText(this, Localization.getMessage(195), Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    /**
     * Nothing happens at a count of zero. At one, a non-empty cached URL is sent at once, and
     * loadInviteUrl is still called with no callback. A null or empty URL is loaded with
     * inviteUrlCallback, which sends the SMS when the URL arrives.
     */
    public View.OnClickListener inviteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 1건만 선택되었을 경우.
            if (adapter.getItemCount() == 1) {
                String urlFromPref = PrefKeys.ticketUrl.get();
                if (!TextUtils.isEmpty(urlFromPref)) {
                    sendInviteSms(urlFromPref);
                    viewModel.loadInviteUrl(null);
                } else {
                    viewModel.loadInviteUrl(inviteUrlCallback);
                }
            }
            // 2건 이상이 선택되었을 경우.
            else if (adapter.getItemCount() > 1) {
                // Several contacts go through a background task on the view model's executor;
                // success comes back as UPDATE_INVITE_SUCCESS in onResult.
                viewModel.executor.execute(new InviteFriendsBySmsTask(viewModel, viewModel, adapter.items2));
            }
        }

        public ResultCallback inviteUrlCallback = new ResultCallback() {
            @Override
            public void onSuccess(Object url) {
                sendInviteSms((String) url);
            }

            // A failed URL load shows a toast and closes the screen without sending anything.
            @Override
            public void onException(Throwable exception) {
                Toast.makeText(InviteBySmsActivity.this, Localization.getMessage(179), Toast.LENGTH_SHORT).show();
                finish();
            }
        };
    };

    /**
     * Precondition: items2 is not empty, since get(0) throws IndexOutOfBoundsException otherwise.
     */
    public void sendInviteSms(String url) {
        ContactInfo contactInfo = adapter.items2.get(0);
        String tel = contactInfo.getFirstTel();

        // The smsto URI and the address extra both carry the first phone number, and sms_body is
        // resource text 197 formatted with the URL.
        Uri uri = Uri.parse("smsto:" + tel);
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
        intent.putExtra("address", tel);
        intent.putExtra("sms_body", AppUtilKt.formatResource(197, url));

        // The intent goes to UiUtil.startActivityWithFallback with a FinishActivityRunnable for
        // this activity.
        UiUtil.startActivityWithFallback(this, intent, null, new FinishActivityRunnable(this));
    }

    public AdapterView.OnItemClickListener multiSelectListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Each row view carries its CheckableListItem as its tag, which is the only link back
            // to the contact.
            CheckableListItem cli = (CheckableListItem) view.getTag();
            cli.checked = ! cli.checked;
            adapter.notifyDataSetChanged();

            if (cli.checked) { adapter.items2.add(cli.contactInfo); }
            else { adapter.items2.remove(cli.contactInfo); };

            int itemCount = adapter.getItemCount();
            if (0 < itemCount) {
                // The label adds the count, so after three checks it reads message 251 followed by
                // "(3)".
                inviteButton.setText(Localization.getMessage(251) + "(" + itemCount + ")");
                inviteButton.setVisibility(View.VISIBLE);
            } else {
                inviteButton.setVisibility(View.GONE);
            }
        }
    };

    public AdapterView.OnItemClickListener singleSelectListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings({"rawtypes", "unchecked"})
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Clearing every check and the chosen list before the toggle leaves at most one
            // contact selected.
            int size = adapter.getCount();
            for (int j = 0; j < size; ++j) {
                ((CheckableListItem) adapter.items.get(j)).checked = false;
            }
            adapter.items2.clear();
            adapter.notifyDataSetChanged();

            CheckableListItem cli = (CheckableListItem) view.getTag();
            cli.checked = ! cli.checked;
            if (cli.checked) { adapter.items2.add(cli.contactInfo); }
            else { adapter.items2.remove(cli.contactInfo); };

            int itemCount = adapter.getItemCount();
            if (0 < itemCount) {
                // Single-select mode shows the plain label with no count.
                inviteButton.setText(Localization.getMessage(251));
                inviteButton.setVisibility(View.VISIBLE);
            } else {
                inviteButton.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the bound view fields are touched below.
        setContentView(R.layout.activity_invite_local_contact_by_sms);
        setTitle(Localization.getMessage(539));

        tvZeroPage.setText(Localization.getMessage(418));

        adapter = new SettingListAdapter(this);
        listview.setAdapter(adapter);

        // A missing extra defaults to false, which means single selection.
        boolean multipleSelectable = getIntent().getBooleanExtra("INVITE_LOCAL_CONTACT_MULTIPLE_SELECTABLE", false);
        if (multipleSelectable) {
            listview.setOnItemClickListener(multiSelectListener);
        } else {
            listview.setOnItemClickListener(singleSelectListener);
        }

        inviteButton.setOnClickListener(inviteClickListener);

        viewModel = ViewModelRegistry.instance.getViewModel(ContactViewModel.class);
        // Registering before the load task starts makes sure the list result reaches onResult.
        viewModel.addListener(this);

        viewModel.executor.execute(new LocalSmsContactsTask(viewModel, viewModel));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the listener stops the shared view model from calling back into a destroyed
        // activity.
        viewModel.removeListener(this);
    }
}
