/*
 * Dialog choice handler that runs the NamedRunnable at the index the user chose.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.DialogInterface;

import com.linecorp.linelite.app.module.base.util.NamedRunnable;

final class OptionItemClickListener implements DialogInterface.OnClickListener {
	private NamedRunnable[] items;

	OptionItemClickListener(NamedRunnable[] items){
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An action runs only for an index below the array length. For example, which 3 with three
		// items does nothing.
		if (which < items.length) {
			items[which].run();
		}				
	}
}
