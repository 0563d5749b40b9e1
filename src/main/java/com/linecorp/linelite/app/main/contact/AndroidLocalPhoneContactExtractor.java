/*
 * Reads the device's contacts through the content resolver in two passes, phone numbers first and
 * then email addresses. Rows from both passes are merged into one ContactInfo per contact_id in a
 * HashMap. A contact with several numbers or addresses therefore ends up as one entry holding all
 * of them. If a pass fails it is logged and its cursor is closed, the rows already read are kept,
 * and the other pass still runs. The returned order follows HashMap iteration, not the query's
 * sort order.
 */
package com.linecorp.linelite.app.main.contact;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.chat.api.AppUtilKt;
import app.chat.contact.ContactInfo;
import app.notify.base.Tag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

public class AndroidLocalPhoneContactExtractor implements Tag {


    public Vector<ContactInfo> extractContacts(){
        HashMap<String, ContactInfo> contactMap = new HashMap<>();
        Vector<ContactInfo> contacts = new Vector<>();

        Cursor cursor = queryContacts(LineApplication.instance.getApplicationContext(), LoadingMode.PHONE);
        if (cursor != null && cursor.getColumnCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    // In both passes data1 is the row's value: the number in the phone pass and
                    // the address in the email pass.
                    String rid = cursor.getString(cursor.getColumnIndex("contact_id"));
                    String name = cursor.getString(cursor.getColumnIndex("display_name"));
                    String tel = cursor.getString(cursor.getColumnIndex("data1"));
                    // The first row seen for an id creates the entry with that row's name; later
                    // rows only append values, so a repeated number is added again.
                    if (!contactMap.containsKey(rid)) {
                        contactMap.put(rid, new ContactInfo(rid, name, new Vector<>(), new Vector<>()));
                    }
                    contactMap.get(rid).tels.add(tel);
                }
            } catch (Exception e) {
                LOG.logFullException(e, "");
            } finally {
                AppUtilKt.closeCursor(cursor);
            }
        }

        cursor = queryContacts(LineApplication.instance.getApplicationContext(), LoadingMode.EMAIL);
        if (cursor != null && cursor.getColumnCount() > 0) {
            try {
                while (cursor.moveToNext()) {
                    String rid = cursor.getString(cursor.getColumnIndex("contact_id"));
                    String name = cursor.getString(cursor.getColumnIndex("display_name"));
                    String email = cursor.getString(cursor.getColumnIndex("data1"));
                    // A contact that has only emails is created here with an empty phone list.
                    if (!contactMap.containsKey(rid)) {
                        contactMap.put(rid, new ContactInfo(rid, name, new Vector<>(), new Vector<>()));
                    }
                    contactMap.get(rid).emails.add(email);
                }
            } catch (Exception e) {
                LOG.logFullException(e, "");
            } finally {
                AppUtilKt.closeCursor(cursor);
            }
        }

        // Copies the merged entries into a Vector in map iteration order.
        for (String key : contactMap.keySet()) {
            contacts.add(contactMap.get(key));
        }


        return contacts;
    }

    public enum LoadingMode {
        EMAIL,
        PHONE
    }

    public Cursor queryContacts(Context context, AndroidLocalPhoneContactExtractor.LoadingMode mode) {
        // Sorts rows with a non-null phonetic_name first, because the "is null" test is false (0)
        // for them, and then orders by the localized collation.
        String sort = String.format(Locale.ENGLISH, "%1$s is null asc, %1$s collate localized asc, %1$s collate localized asc", new Object[]{"phonetic_name"});
        StringBuilder selection = new StringBuilder();
        // Both modes skip rows that have no display name.
        selection.append("display_name").append(" IS NOT NULL");
        List<String> selectionArgs = new ArrayList();
        if (mode == AndroidLocalPhoneContactExtractor.LoadingMode.EMAIL) {
            selection.append(" AND ").append("data1").append(" IS NOT NULL").append(" AND ").append("data1").append("!=''").append(" AND ").append("data1").append(" LIKE ? ");
            selectionArgs.add("%_@__%.__%");
        }

        ContentResolver cr = context.getContentResolver();
        String[] columns = null;
        Uri uri;
        if (mode == AndroidLocalPhoneContactExtractor.LoadingMode.EMAIL) {
            uri = ContactsContract.CommonDataKinds.Email.CONTENT_URI;
        } else {
            uri = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
        }

        switch(mode) {
            case PHONE:
            case EMAIL:
                // Both modes read the same three columns, matched by name in extractContacts.
                columns = new String[]{"contact_id", "display_name", "data1"};
                break;
            default:
                throw new RuntimeException("Unknown proejction mode=" + mode);
        }

        // The query can return null, which is why extractContacts checks the cursor before it
        // reads.
        return cr.query(uri, columns, selection.toString(), selectionArgs.toArray(new String[selectionArgs.size()]), sort);
    }
}
