/*
 * On any click, runs the optional runnable and then dismisses the dialog. The dismissal happens
 * even when no runnable was given.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class RunAndDismissTapListener implements View.OnClickListener {
    private Runnable runnable;
    private Dialog dialog;
  
    RunAndDismissTapListener(Runnable paramRunnable, Dialog paramDialog) {
        this.runnable = paramRunnable;
        this.dialog = paramDialog;
    }

    @Override
    public final void onClick( View paramView ) {
	    if (this.runnable != null) {
	      this.runnable.run();
	    }
	    
	    dialog.dismiss();
    }
}
