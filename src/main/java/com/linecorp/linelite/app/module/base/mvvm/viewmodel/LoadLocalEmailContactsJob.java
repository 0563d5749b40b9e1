/*
 * Builds list items for local email contacts that have at least one email and dispatches them as
 * UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS. The items keep the order returned by getEmailContacts.
 * An empty source still dispatches, with an empty list.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.contact.ContactInfo;
import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.ui.android.addfriends.EmailContactListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

final class LoadLocalEmailContactsJob extends CallbackJob {
    private ContactViewModel viewModel;
    LoadLocalEmailContactsJob(ContactViewModel viewModel, BaseViewModel callback) {
        super(callback);
        this.viewModel = viewModel;
    }
    @Override
    public final void doWork() {
        Vector<ContactInfo> contactVector = AppComponents.getInstance()
                .getExecutorSettings().getEmailContacts();
        // A new list is built on each run, and the message hands it to listeners.
        List<EmailContactListItem> items = new ArrayList<EmailContactListItem>();

        for (ContactInfo contact : contactVector) {
            // Contacts whose emails collection is null or empty are dropped. For example, 5 contacts
            // with 2 empty yield 3 items.
            boolean isPermitted = !(contact.emails == null || contact.emails.size() <= 0);
            if (isPermitted) {
                items.add(new EmailContactListItem(contact));
            }
        }
        viewModel.dispatchResult(new ViewModelMessage(
                ContactViewModel$CallbackType.UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS, items));
    }
}
