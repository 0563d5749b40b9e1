package com.linecorp.linelite.app.main.contact;

import app.chat.contact.ExtendedContact;

import java.util.Comparator;

final class ContactNameComparator implements Comparator {
    ContactNameComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ExtendedContact first = (ExtendedContact) obj;
        ExtendedContact second = (ExtendedContact) obj2;
        // Plain String.compareTo, so the order is case-sensitive and not locale-aware. A null
        // display name throws.
        return first.getDisplayName().compareTo(second.getDisplayName());
    }
}
