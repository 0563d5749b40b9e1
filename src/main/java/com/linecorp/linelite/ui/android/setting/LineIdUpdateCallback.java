/*
 * Subscriber for the ID registration sent by LineIdUpdateRunnable. Only success is overridden; it
 * finishes the ID activity, which it reaches through the runnable's check callback.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;

import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;

final class LineIdUpdateCallback extends ErrorDialogSubscriber {
	
	private LineIdUpdateRunnable parent;
	
	LineIdUpdateCallback(LineIdUpdateRunnable parent, Context context) {
		super(context);
		this.parent = parent;
	}
	
	@Override
	public final void onSuccess(Object result) {
		parent.callback.activity.finish();
	}
	
}
