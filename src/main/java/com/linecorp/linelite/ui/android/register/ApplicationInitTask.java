/*
 * Runnable that calls LineApplication.initialize() when run; the activity passed in is not stored.
 */
package com.linecorp.linelite.ui.android.register;

import com.linecorp.linelite.app.main.LineApplication;

final class ApplicationInitTask implements Runnable {
	ApplicationInitTask(RegisterInitializeActivity activity) {
	}

	@Override
	public final void run() {
		LineApplication.initialize();
	}
}
