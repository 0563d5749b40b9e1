package com.linecorp.linelite.app.main.contact;

import app.chat.contact.ExtendedContact;

import java.util.Comparator;

final class PhoneContactComparator implements Comparator {
	@Override
	public final int compare(Object o1, Object o2) {
		// Orders contacts by display name using String.compareTo, which is case-sensitive; a null
		// name throws.
		return ((ExtendedContact)o1).getDisplayName().compareTo(((ExtendedContact)o2).getDisplayName());
	}
}
