/*
 * Dismiss listener that runs an optional action each time the dialog it is attached to goes away.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.DialogInterface;

final class DismissActionListener implements DialogInterface.OnDismissListener {
	
	private Runnable runnable;

	DismissActionListener(Runnable runnable){
		this.runnable = runnable;
	}	

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// With a null action, dismissal does nothing here.
		if (runnable != null)
			runnable.run();
	}
}
