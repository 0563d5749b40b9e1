/*
 * Background job that collects the local phone contacts having at least one email address, wraps
 * each in a button list item, and hands the list to the contact view model as an email-contacts
 * update event.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.contact.ContactDetail;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.ui.android.addfriends.ContactButtonListItem;

import java.util.ArrayList;
import java.util.Vector;

final class EmailContactsJob extends CallbackJob {
    private ContactViewModel viewModel;

    EmailContactsJob(ContactViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void doWork() {
        Vector<ContactDetail> contacts = AppRuntime.getLocalPhoneContactExtractor().getContacts();
        ArrayList items = new ArrayList();
        for (ContactDetail contact: contacts) {
            boolean useContact = false;
            // A contact qualifies only when its email list is both present and non-empty, so null
            // and empty lists are skipped.
            if (contact.emails != null) {
                if (contact.emails.size() > 0) {
                    useContact = true;
                }
            }
            if (useContact) {
                items.add(new ContactButtonListItem(contact));
            }
        }
        // The event is dispatched even when no contact qualifies, so the receiver gets an empty
        // list.
        viewModel.dispatchResult(new ViewModelEvent(ContactViewModel$CallbackType.UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS, items));
    }
}
