/*
 * Background job that lists every local phone contact as a checkable item, except contacts for
 * which the local contact set store already holds ids, and dispatches the list to the contact view
 * model as an SMS contacts update.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chat.group.LocalContactSetStore;
import com.linecorp.linelite.app.main.contact.ContactDetail;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.ui.android.addfriends.CheckableContactItem;

import java.util.ArrayList;
import java.util.Set;
import java.util.Vector;

final class SmsContactsJob extends CallbackJob {
    private ContactViewModel viewModel;

    SmsContactsJob(ContactViewModel viewModel, BaseViewModel baseViewModel) {
        super(baseViewModel);
        this.viewModel = viewModel;
    }

    @Override
    public final void doWork() {
        // getAllContacts is used with no email or other field check, so every extracted contact is
        // a candidate.
        Vector<ContactDetail> contacts = AppRuntime.getLocalPhoneContactExtractor().getAllContacts();
        ArrayList items = new ArrayList();
        for (ContactDetail contact: contacts) {
            // skip contacts that already have entries in the store
            Set ids = LocalContactSetStore.getInstance().getContactIds(contact.id);
            // A null or empty id set means the store has nothing for this contact, so it stays in
            // the list.
            if (ids != null && ids.size() > 0) {
                continue;
            }
            items.add(new CheckableContactItem(contact));
        }
        // The list is dispatched even when empty.
        viewModel.dispatchResult(new ViewModelEvent(ContactViewModel$CallbackType.UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM, items));
    }
}
