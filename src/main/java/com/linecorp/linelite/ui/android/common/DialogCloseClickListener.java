/*
 * Click handler that only dismisses the dialog it was given, ignoring which view was clicked.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogCloseClickListener implements View.OnClickListener {
	private Dialog dialog;

	DialogCloseClickListener(Dialog dialog){
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
