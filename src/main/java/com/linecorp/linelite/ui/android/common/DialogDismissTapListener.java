/*
 * Dismisses the stored dialog on any click, behaving exactly like DialogDismissClickListener.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogDismissTapListener implements View.OnClickListener {

    private Dialog dialog;
  
    DialogDismissTapListener( Dialog paramDialog ) {
      this.dialog = paramDialog;
    }
  
    public final void onClick( View paramView ) {
	    this.dialog.dismiss();
    }
}
