/*
 * Bundles a button's label, its AlertDialog slot constant and the click listener that
 * NotificationDialog installs in that slot.
 */
package com.linecorp.linelite.app.module.android.lan;

import android.content.DialogInterface;

final class DialogButton {
	String label;
	final int whichButton;
	DialogInterface.OnClickListener listener;
	
	DialogButton(String label, int whichButton, DialogInterface.OnClickListener listener) {
		this.label = label;
		this.whichButton = whichButton;
		this.listener = listener;
	}
}
