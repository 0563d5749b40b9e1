/*
 * Runnable that sets a view's visibility only when it differs from the stored value. Any exception
 * is logged with the view and the value instead of being propagated.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class VisibilityRunnable implements Runnable {
    private View view;
    private int visibility;
    
    public VisibilityRunnable(View paramView, int visibility) {
      this.view = paramView;
      this.visibility = visibility;
    }
    
    public final void run() {
      try {
        if (this.view.getVisibility() != this.visibility) {
          this.view.setVisibility(this.visibility);
        }
      } catch (Exception e) {
        LOG.error(e, this.view + " - " + this.visibility);
      }
    }
  }
