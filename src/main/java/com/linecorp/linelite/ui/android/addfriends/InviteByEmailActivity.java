/*
 * Lists local contacts that have email addresses and lets the user email an invite to one of them.
 * onCreate registers this screen as a listener on the shared ContactViewModel, then submits a
 * LocalEmailContactsTask to its executor. A result tagged UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS
 * refills the list, or shows the zero page when it is empty. Tapping a row opens an email chooser
 * right away if a ticket URL is stored; otherwise InviteByEmailCallback waits for loadInviteUrl.
 */
package com.linecorp.linelite.ui.android.addfriends;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactInfo;
import app.chat.contact.ProfileCache;
import app.prefs.PrefKeys;
import app.res.Localization;
import app.settings.ButtonListItem;
import app.settings.InviteByEmailCallback;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ListItemAdapter;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.viewmodel.task.LocalEmailContactsTask;

import java.util.ArrayList;

public class InviteByEmailActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * The intent that opens this screen. A context that is not an Activity gets
     * FLAG_ACTIVITY_NEW_TASK, which starting from outside an activity needs.
     */
    public static Intent createIntent(android.content.Context context) {
        Intent intent = new Intent(context, InviteByEmailActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
    /**
     * Fixed at 0 by the static block below.
     */
    public static final int defaultValue;
    /**
     * Set in onCreate and null until then, which onDestroy checks for.
     */
    public ContactViewModel contactViewModel;
    public ListItemAdapter adapter;
    /**
     * onCreate dereferences listview and tvZeroPage right after setContentView, so the annotation
     * binding must have filled them by then.
     */
    @FieldViewId(R.id.invite_local_contact_by_email_listview)
    public ListView listview;
    @FieldViewId(R.id.invite_local_contact_by_email_tv_zeropage)
    public TextView tvZeroPage;

    static {
        defaultValue = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_local_contact_by_email);
        setTitle(Localization.getMessage(182));
        this.tvZeroPage.setText(Localization.getMessage(418));
        this.adapter = new ListItemAdapter(this);
        this.listview.setAdapter(this.adapter);
        this.listview.setOnItemClickListener(this);
        ViewModelRegistry registry = ViewModelRegistry.instance;
        ViewModelStore viewModel = registry.getViewModel(ContactViewModel.class);
        // The listener is added before the task is submitted, so any result that arrives after
        // submission finds it. onDestroy removes it again.
        viewModel.addListener(this);
        // getViewModel returns a ViewModelStore, so this cast assumes the registry maps
        // ContactViewModel.class to a ContactViewModel.
        this.contactViewModel = (ContactViewModel) viewModel;
        this.contactViewModel.executor.submit(new LocalEmailContactsTask(this.contactViewModel, this.contactViewModel));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.contactViewModel != null) {
            this.contactViewModel.removeListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row's tag must be a ButtonListItem whose contactInfo holds the contact.
        ContactInfo contact = ((ButtonListItem) view.getTag()).contactInfo;
        String emailSubject = Localization.getMessage(339);
        // The body is resource 196 formatted with the displayName of the profile that
        // getProfile(null) returns.
        String emailBody = AppUtilKt.formatResource(196, ProfileCache.getInstance().getProfile(null).displayName);
        if (!TextUtils.isEmpty(PrefKeys.ticketUrl.getValue())) {
            // loadInviteUrl(null) runs only when startActivityWithFallback reports that the email
            // chooser opened.
            if (UiUtil.startActivityWithFallback(this, createEmailIntent(contact.getEmails(), null, emailSubject, emailBody), null, null)) {
                this.contactViewModel.loadInviteUrl(null);
            }
        } else {
            // Without a stored URL, the contact, subject and body go to InviteByEmailCallback,
            // which receives the outcome of loadInviteUrl.
            final InviteByEmailCallback inviteByEmailCallback = new InviteByEmailCallback(this, contact, emailSubject, emailBody);
            this.contactViewModel.loadInviteUrl(inviteByEmailCallback);
        }
    }

    @Override
    public void onResult(Object value) {
        // Any value other than a ViewModelResult, and any result with another callback type, is
        // ignored.
        if (value instanceof ViewModelResult) {
            ViewModelResult result = (ViewModelResult) value;
            if (result.callback == ContactViewModel.CallbackType.UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS) {
                // Unchecked cast: result.value must be an ArrayList. The adapter then holds that
                // same list object, not a copy.
                ArrayList items = (ArrayList) result.value;
                if (items.isEmpty()) {
                    // An empty list shows the zero page instead of the list.
                    this.tvZeroPage.setVisibility(View.VISIBLE);
                    this.listview.setVisibility(View.GONE);
                } else {
                    this.tvZeroPage.setVisibility(View.GONE);
                    this.listview.setVisibility(View.VISIBLE);
                }
                this.adapter.items = items;
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    public static final Intent createEmailIntent(String[] to, String cc, String subject, String body) {
        // Each of cc, subject and body is added only when non-empty. For example, cc null, subject
        // "Hi" and body "" give only the EMAIL and SUBJECT extras.
        Intent i = new Intent("android.intent.action.SEND_MULTIPLE");
        i.setType("text/plain");
        i.putExtra("android.intent.extra.EMAIL", to);
        if (!StringUtil.isEmpty(cc)) {
            i.putExtra("android.intent.extra.CC", cc);
        }
        if (!StringUtil.isEmpty(subject)) {
            i.putExtra("android.intent.extra.SUBJECT", subject);
        }
        if (!StringUtil.isEmpty(body)) {
            i.putExtra("android.intent.extra.TEXT", body);
        }
        // Wrapped in a chooser with no title, so the user picks the mail app on every invite.
        return Intent.createChooser(i, null);
    }
}
