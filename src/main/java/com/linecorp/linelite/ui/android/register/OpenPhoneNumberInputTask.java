/*
 * Runnable that opens the phone-number input screen, then finishes the email registration activity
 * so it does not stay behind it.
 */
package com.linecorp.linelite.ui.android.register;

final class OpenPhoneNumberInputTask implements Runnable {

	private RegisterWithEmailActivity activity;

	OpenPhoneNumberInputTask(RegisterWithEmailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.startActivity(RegisterInputPhoneNumberActivity.createIntent(activity));
		activity.finish();
	}
}
