/*
 * Orders Contact objects by displayName through AppUtilKt.compareNullable; any argument that is
 * not a Contact throws ClassCastException.
 */
package app.chat.contact;

import app.chat.api.AppUtilKt;
import app.rpc.result.Contact;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    @Override
    public int compare(Object other1, Object other2) {
        return AppUtilKt.compareNullable(((Contact) other1).displayName, ((Contact) other2).displayName);
    }
}
