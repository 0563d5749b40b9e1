package app.chat.contact;

import app.rpc.result.Contact;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    @Override
    public int compare(Object other1, Object other2) {
        return ((Contact) other1).displayName.compareTo(((Contact) other2).displayName);
    }
}
