/*
 * Builds the list of device contacts that have an email address. Rows from the email query are
 * grouped by contact_id into ContactInfo objects, and each row adds its data1 value as an email.
 * Contacts with a non-empty email list become ButtonListItem entries, which are published as
 * UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS.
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
import app.settings.ButtonListItem;

public class LocalEmailContactsTask extends JobTask {
    public final ContactViewModel viewModel;

    public LocalEmailContactsTask(ContactViewModel viewModel, ViewModelStore store) {
        super(store);
        this.viewModel = viewModel;
    }

    @Override
    public void doJob() {
        AndroidLocalPhoneContactExtractor extractor = (AndroidLocalPhoneContactExtractor) AppRuntime.getLocalPhoneContactExtractor();
        Vector<ContactInfo> contacts = new Vector<>();
        Cursor cursor = extractor.queryContacts(LineApplication.instance.getApplicationContext(),
                AndroidLocalPhoneContactExtractor.LoadingMode.EMAIL);
        // A null or empty cursor skips grouping, and an empty list is still published.
        if (cursor != null && cursor.getCount() >= 1) {
            HashMap<String, ContactInfo> contactMap = new HashMap<>();
            try {
                while (cursor.moveToNext()) {
                    String contactId = cursor.getString(cursor.getColumnIndex("contact_id"));
                    String displayName = cursor.getString(cursor.getColumnIndex("display_name"));
                    String email = cursor.getString(cursor.getColumnIndex("data1"));
                    // A contact with several email rows is created once, using its first row's
                    // name, and each row then appends its email; repeated addresses are kept.
                    if (!contactMap.containsKey(contactId)) {
                        contactMap.put(contactId, new ContactInfo(contactId, displayName, null, new Vector<>()));
                    }
                    contactMap.get(contactId).emails.add(email);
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
        List<ButtonListItem> items = new ArrayList<>();
        for (ContactInfo ci : contacts) {
            boolean hasEmail = true;
            Vector<String> emails = ci.emails;
            // Contacts whose email list is null or empty are left out.
            if (emails == null || emails.size() <= 0) {
                hasEmail = false;
            }

            if (hasEmail) {
                items.add(new ButtonListItem(ci));
            }
        }
        this.viewModel.notifyNext(new ViewModelResult(ContactViewModel.CallbackType.UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS, items));
    }
}
