/*
 * Runnable that shows an error dialog for the stored throwable in the stored context, passing null
 * as UiUtil's third argument.
 */
package com.linecorp.linelite.ui.android.common;

import app.ui.bitmap.UiUtil;
import android.content.Context;

final class ShowErrorRunnable implements Runnable {
	private Context context;
	private Throwable throwable;
	
	ShowErrorRunnable(Context paramContext, Throwable paramThrowable) {
	  this.context = paramContext;
	  this.throwable = paramThrowable;
	}
  
	public final void run() {
		UiUtil.showErrorDialog(this.context, this.throwable, null);
    }
  }
