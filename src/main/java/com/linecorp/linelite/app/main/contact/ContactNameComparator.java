package com.linecorp.linelite.app.main.contact;

import app.chat.api.AppUtilKt;
import app.chat.contact.ExtendedContact;

import java.util.Comparator;

final class ContactNameComparator implements Comparator {
    ContactNameComparator() {
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ExtendedContact first = (ExtendedContact) o1;
        ExtendedContact second = (ExtendedContact) o2;
        // Plain String.compareTo, so the order is case-sensitive and not locale-aware. A null
        // display name sorts first.
        return AppUtilKt.compareNullable(first.getDisplayName(), second.getDisplayName());
    }
}
