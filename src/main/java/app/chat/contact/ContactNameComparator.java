package app.chat.contact;

import java.util.Comparator;

public final class ContactNameComparator implements Comparator {
    @Override
    public int compare(Object other1, Object other2) {
        return ((ExtendedContact) other1).displayName.compareTo(((ExtendedContact) other2).displayName);
    }
}
