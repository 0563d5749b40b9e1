/*
 * Confirm click handler that runs an optional action and then dismisses the given dialog.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogConfirmClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;

	DialogConfirmClickListener(Runnable ok, Dialog dialog){
		this.runnable = ok;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// With a null action the click only dismisses. The action runs first, so if it throws,
		// dismiss is not reached.
		if (runnable != null) {
			runnable.run();
		}
		dialog.dismiss();
	}
}
