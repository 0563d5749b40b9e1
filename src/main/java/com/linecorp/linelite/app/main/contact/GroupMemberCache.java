/*
 * Static store of received groups: addMembers appends each group to one shared list and passes all
 * of their member contacts to the contact cache in a single save. getMembers returns that same
 * live vector, not a copy. The AuthInfoKeeper mid is read once, when the class loads.
 */
package com.linecorp.linelite.app.main.contact;

import com.linecorp.linelite.app.main.account.AuthInfoKeeper;

import java.util.Enumeration;
import java.util.Vector;

import app.chat.contact.ContactCache;
import app.rpc.result.Contact;
import jp.quatenex.talk.protocol.thriftv1.Group;

public final class GroupMemberCache {
	private Vector members;
	private static GroupMemberCache instance;
	private String myMid = null;
	
	private GroupMemberCache() {
		members = new Vector();
		myMid = AuthInfoKeeper.getInstance().getMid();
	}
	
	public static synchronized GroupMemberCache getInstance() {
		return instance;
	}
	
	static {
		instance = new GroupMemberCache();
	}
	
	/**
	 * Each group's getMembers must be a Vector of Contact or the casts throw. Groups are appended
	 * with no duplicate check, and an empty input still saves an empty vector.
	 */
	public final synchronized void addMembers(Vector groups) {
		Vector contacts = new Vector();
		for (Enumeration groupEnumerator = groups.elements(); groupEnumerator.hasMoreElements();) {
			Group group = (Group)groupEnumerator.nextElement();
			for (Enumeration contactEnumerator = ((Vector)group.getMembers()).elements(); contactEnumerator.hasMoreElements();) {
				Contact contact = (Contact)contactEnumerator.nextElement();
				contacts.addElement(contact);
			}
			members.addElement(group);
		}
		ContactCache.getInstance().saveContacts(contacts);
	}
	
	public final synchronized Vector getMembers() {
		return members;
	}
	
	public final String getMyMid() {
		return myMid;
	}
}
