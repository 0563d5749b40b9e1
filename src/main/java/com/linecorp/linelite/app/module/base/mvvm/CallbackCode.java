/*
 * Marker interface with no members; BuddyListCallbackCode implements it, so a ViewModelEvent can
 * carry any such code.
 */
package com.linecorp.linelite.app.module.base.mvvm;

public interface CallbackCode {
	
}
