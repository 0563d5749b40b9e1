/*
 * Runnable that applies a stored visibility value to a view. Any failure is logged with the view
 * and the value instead of being thrown.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;

import com.linecorp.linelite.app.module.base.log.LOG;

public final class SetVisibilityRunnable implements Runnable {

	/** target view */
	private View view;
	/** visibility */
	private int visibility;

	public SetVisibilityRunnable(View view, int visibility) {
		this.view = view;
		this.visibility = visibility;
	}

	@Override
	public final void run() {
		try {
			// setVisibility is called only when the view's current visibility differs from the
			// stored value.
			if (view.getVisibility() != visibility) {
				view.setVisibility(visibility);
			}
		} catch (Exception e) {
			LOG.error(e, view + " - " + visibility);
		}
	}

}
