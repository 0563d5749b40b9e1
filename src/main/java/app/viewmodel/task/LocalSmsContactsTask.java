/*
 * Builds the list of device contacts with phone numbers for SMS invitation. Rows from the phone
 * query are grouped by contact_id, and each row adds its data1 value to the contact's tels. Only
 * contacts for which LocalContactIds returns no ids become CheckableListItem entries, which are
 * published as UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM.
 */
package app.viewmodel.task;

import android.database.Cursor;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.contact.AndroidLocalPhoneContactExtractor;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import app.job.JobTask;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.contact.ContactInfo;
import app.chat.contact.LocalContactIds;
import app.settings.CheckableListItem;

public class LocalSmsContactsTask extends JobTask {
    public final ContactViewModel viewModel;

    public LocalSmsContactsTask(ContactViewModel viewModel, ViewModelStore store) {
        super(store);
        this.viewModel = viewModel;
    }

    @Override
    public void doJob() {
        AndroidLocalPhoneContactExtractor extractor = (AndroidLocalPhoneContactExtractor) AppRuntime.getLocalPhoneContactExtractor();
        Vector<ContactInfo> contacts = new Vector<>();
        Cursor cursor = extractor.queryContacts(LineApplication.instance.getApplicationContext(),
                AndroidLocalPhoneContactExtractor.LoadingMode.PHONE);
        // A null or empty cursor skips grouping, and an empty list is still published.
        if (cursor != null && cursor.getCount() >= 1) {
            HashMap<String, ContactInfo> contactMap = new HashMap<>();
            try {
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    String phoneNumber = cursor.getString(cursor.getColumnIndex("data1"));
                    // A contact with several number rows is created once, using its first row's
                    // name, and each row then appends its number; repeated numbers are kept.
                    if (!contactMap.containsKey(contactId)) {
                        contactMap.put(contactId, new ContactInfo(contactId, displayName, new Vector<>(), null));
                    }
                    contactMap.get(contactId).tels.add(phoneNumber);
                }
            } catch (Exception e) {
                LOG.logFullException(e, "");
            } finally {
                AppUtilKt.closeQuietly(cursor);
            }
            // HashMap iteration has no defined order, so the items come out in no particular
            // order.
            for (String contactId : contactMap.keySet()) {
                contacts.add(contactMap.get(contactId));
            }
        }

        List<CheckableListItem> items = new ArrayList<>();
        for (ContactInfo contact : contacts) {
            // A contact is offered only when LocalContactIds holds no ids for its id; any stored
            // id hides it.
            boolean isLocalContactsEmpty = LocalContactIds.getInstance().getIds(contact.id).size() < 1;
            if (isLocalContactsEmpty) {
                items.add(new CheckableListItem(contact));
            }
        }

        this.viewModel.notifyNext(new ViewModelResult(ContactViewModel.CallbackType.UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM, items));
    }
}
