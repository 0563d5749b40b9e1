/*
 * Builds invite items from local phone contacts that have no mapped contact ids in
 * LocalIdToContactIdCache and dispatches them as UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM. The items
 * keep the source order. For example, 4 phone contacts of which 1 has mapped ids give 3 items, and
 * an empty source dispatches an empty list.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.contact.ContactInfo;
import com.linecorp.linelite.app.main.AppComponents;
import com.linecorp.linelite.app.main.chat.group.LocalIdToContactIdCache;
import com.linecorp.linelite.app.module.base.job.CallbackJob;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;
import com.linecorp.linelite.ui.android.addfriends.InviteContactListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.Vector;

final class LoadLocalSmsContactsJob extends CallbackJob {
    private ContactViewModel viewModel;
    LoadLocalSmsContactsJob(ContactViewModel viewModel, BaseViewModel callback) {
            super(callback);
            this.viewModel = viewModel;
        }
        @Override
        public final void doWork() {
            Vector<ContactInfo> contactVector = AppComponents.getInstance()
                    .getExecutorSettings().getPhoneContacts();
            List<InviteContactListItem> items = new ArrayList<InviteContactListItem>();
            for (ContactInfo contact : contactVector) {
                // Contacts are looked up by their id field. Only contacts with no mapped contact
                // ids are kept.
                Set<String> contactIds = LocalIdToContactIdCache
                        .getInstance().getContactIds(contact.id);
                // A null set and an empty set are handled alike: both keep the contact.
                if (contactIds == null || contactIds.size() <= 0) {
                    items.add(new InviteContactListItem(contact));
                }
            }
            // The list is dispatched once after the loop with every kept item, not once per
            // contact.
            viewModel.dispatchResult(new ViewModelMessage(
                    ContactViewModel$CallbackType.UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM, items));
    }
}
