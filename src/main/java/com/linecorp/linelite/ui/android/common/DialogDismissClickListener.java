/*
 * Click listener that dismisses the dialog it was built with. A null dialog makes the click throw.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Dialog;
import android.view.View;

final class DialogDismissClickListener implements View.OnClickListener {
    private Dialog dialog;
    
    DialogDismissClickListener(Dialog paramDialog) {
        this.dialog = paramDialog;
    }
  
    public final void onClick(View paramView) {
      this.dialog.dismiss();
    }
  }
