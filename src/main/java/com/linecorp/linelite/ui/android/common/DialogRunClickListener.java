/*
 * Click handler that runs an optional action and then dismisses the dialog it holds.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogRunClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;

	DialogRunClickListener(Runnable run, Dialog dialog){
		this.runnable = run;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// A null action is skipped. The dialog is dismissed only after the action finishes, so an
		// exception from the action skips the dismiss.
		if (runnable != null) {
			runnable.run();
		}
		this.dialog.dismiss();
	}
}
