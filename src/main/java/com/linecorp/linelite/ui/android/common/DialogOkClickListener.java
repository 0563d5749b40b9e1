/*
 * Public click handler that runs an optional OK action and then dismisses the given dialog.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

public final class DialogOkClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;

	public DialogOkClickListener(Runnable ok, Dialog dialog){
		this.runnable = ok;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// A null action is skipped. Dismissal follows the action, so an exception from the action
		// leaves the dialog showing.
		if (runnable != null) {
			runnable.run();
		}
		dialog.dismiss();
	}
}
