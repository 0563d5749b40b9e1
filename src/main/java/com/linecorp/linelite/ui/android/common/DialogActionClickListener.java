/*
 * Click handler that runs an optional action and then dismisses the dialog it was built with.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogActionClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;

	DialogActionClickListener(Runnable runnable, Dialog dialog){
		this.runnable = runnable;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// A null action is skipped. Dismissal comes only after the action returns, so an exception
		// from the action leaves the dialog open.
		if (runnable != null) {
			runnable.run();
		}
		dialog.dismiss();
	}
}
