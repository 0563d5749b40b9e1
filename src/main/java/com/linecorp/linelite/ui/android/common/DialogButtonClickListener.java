/*
 * Button click handler that runs an optional action and then dismisses the dialog it was given.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogButtonClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;

	DialogButtonClickListener(Runnable buttonRun, Dialog dialog){
		this.runnable = buttonRun;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// A null action is skipped. The dialog is dismissed only after the action returns, so an
		// exception thrown by the action stops the dismiss.
		if (runnable != null) {
			runnable.run();
		}
		dialog.dismiss();
	}
}
