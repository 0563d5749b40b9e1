/*
 * On click, runs the runnable if one was given, then always dismisses the dialog; a null dialog
 * throws after the runnable.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class RunAndDismissClickListener implements View.OnClickListener {
	private Runnable runnable;
	private Dialog dialog;
	
	RunAndDismissClickListener(Runnable paramRunnable, Dialog paramDialog) {
	  this.runnable = paramRunnable;
	  this.dialog = paramDialog;
	}
	
	public final void onClick( View paramView ) {
	  if (this.runnable != null) {
	    this.runnable.run();
	  }
	  dialog.dismiss();
	}
}
