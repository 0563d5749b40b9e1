package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of a two-button dialog: like DialogOkClickListener, with the cancel action.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;

	public DialogCancelClickListener(Runnable cancel, Dialog dialog){
		this.runnable = cancel;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		// The optional runnable runs first, and the dialog is dismissed afterwards in either case.
		if (runnable != null) {
			runnable.run();
		}
		dialog.dismiss();
	}
}
