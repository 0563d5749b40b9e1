/*
 * Lazily creates and returns a shared instance of a class that holds no state.
 */
package com.linecorp.linelite.app.main.contact;

public final class ContactSingleton {
	private static ContactSingleton instance;
	
	public static ContactSingleton getInstance() {
		if(instance == null) {
			instance = new ContactSingleton();
		}
		return instance;
	}

	private ContactSingleton() {}
}
