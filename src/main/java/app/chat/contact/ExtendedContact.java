/*
 * Pairs a server Contact with the name to show for it. Equality compares the display name plus the
 * contact's mid, status message and picture path.
 */
package app.chat.contact;

import app.chat.api.AppUtilKt;
import app.rpc.result.Contact;

/**
 * This class is contact-like data structure holding a contact and its display name.
 */
public class ExtendedContact {
    public final Contact contact;
    public final String displayName;

	public ExtendedContact(final Contact contact, final String displayName) {
		this.contact = contact;
		this.displayName = displayName;
	}

	public String getDisplayName() {
		return displayName;
	}
	
	@Override
	public boolean equals(final Object o) {
	    if (!(o instanceof ExtendedContact)) {
	        return false;
	    }
	    final ExtendedContact other = (ExtendedContact) o;
	    if (!AppUtilKt.equalsNullableString(displayName, other.displayName)) {
	        return false;
	    }
	    if (contact == null && other.contact == null) {
	        return true;
	    }
	    if (contact != null && other.contact != null) {
    	    if (!AppUtilKt.equalsNullableString(contact.mid, other.contact.mid)) return false;
    	    if (!AppUtilKt.equalsNullableString(contact.statusMessage, other.contact.statusMessage)) return false;
    	    if (!AppUtilKt.equalsNullableString(contact.picturePath, other.contact.picturePath)) return false;
    	    return true;
	    }
	    return false;
	}
	
	@Override
	public String toString() {
	    return new StringBuilder("[Extended Contact] mid=").append(contact.mid).append(", displayName=").append(displayName).toString();
	}
}
