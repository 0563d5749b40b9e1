/*
 * Runs the stored runnable on every dialog dismissal. A null runnable is allowed and simply
 * skipped, so the listener is harmless then.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.DialogInterface;

final class DismissRunnableListener implements DialogInterface.OnDismissListener {
    private Runnable runnable;
    
    DismissRunnableListener( Runnable paramRunnable ) {
      this.runnable = paramRunnable;
    }
    
    public final void onDismiss( DialogInterface paramDialogInterface ) {
      if (this.runnable != null) {
        this.runnable.run();
      }
    }
  }
