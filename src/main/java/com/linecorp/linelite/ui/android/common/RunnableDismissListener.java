/*
 * Dismiss listener that runs its optional action each time the dialog goes away.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.DialogInterface;

final class RunnableDismissListener implements DialogInterface.OnDismissListener {
	
	private Runnable runnable;

	RunnableDismissListener(Runnable runnable){
		this.runnable = runnable;
	}	

	@Override
	public final void onDismiss(DialogInterface dialog) {
		// A null action makes dismissal a no-op here.
		if (runnable != null)
			runnable.run();
	}
}
