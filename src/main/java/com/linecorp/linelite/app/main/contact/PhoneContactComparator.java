package com.linecorp.linelite.app.main.contact;

import app.chat.contact.ExtendedContact;

import java.util.Comparator;

final class PhoneContactComparator implements Comparator {
	@Override
	public final int compare(Object obj1, Object obj2) {
		// Case-sensitive order by display name. A null name on either side throws.
		return ((ExtendedContact)obj1).getDisplayName().compareTo(((ExtendedContact)obj2).getDisplayName());
	}
}
