/*
 * Click listener that runs the optional action first and then dismisses the dialog, so the action
 * runs while the dialog is still showing.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class RunAndDismissButtonListener implements View.OnClickListener {
    private Runnable runnable;
    private Dialog dialog;
  
    RunAndDismissButtonListener(Runnable paramRunnable, Dialog paramDialog) {
        this.runnable = paramRunnable;
        this.dialog = paramDialog;
    }
  
    public final void onClick(View paramView) {
	    if (this.runnable != null) {
	      this.runnable.run();
	    }
	    this.dialog.dismiss();
    }
}
