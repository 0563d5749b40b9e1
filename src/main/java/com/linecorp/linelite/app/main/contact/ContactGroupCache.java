/*
 * Collects popular buddy lists in memory and forwards every profile they contain to
 * ContactManager, with one addProfiles call per batch. The own mid is read from MyProfileCache
 * only once, when the class loads, so getMid returns null if no profile was stored at that time.
 */
package com.linecorp.linelite.app.main.contact;

import jp.quatenex.talk.protocol.thriftv1.PopularBuddyList;
import jp.quatenex.talk.protocol.thriftv1.ProfileRequest;

import java.util.Vector;

public final class ContactGroupCache {
	
	public static synchronized ContactGroupCache getInstance() {
		return instance;
	}
	private static ContactGroupCache instance = new ContactGroupCache();

	private Vector groups = new Vector();
	private String myMid = null;
	
	
	private ContactGroupCache() {
		myMid = MyProfileCache.getInstance().getMid();
	}
	
	public final synchronized void addGroups(Vector newProfileLists) {
		Vector all = new Vector();
		for (PopularBuddyList profileBlock : (Vector<PopularBuddyList>) newProfileLists) {
			Vector items = profileBlock.getItems();
			for (ProfileRequest profile : (Vector<ProfileRequest>) items) {
				all.addElement(profile);
			}
			groups.addElement(profileBlock);
		}
		ContactManager.getInstance().addProfiles(all);
	}
	
	public final synchronized Vector getGroups() {
		// Returns the internal vector itself, not a copy.
		return groups;
	}
	
	public final String getMid() {
		return myMid;
	}
}
