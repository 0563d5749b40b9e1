package com.linecorp.linelite.ui.android.setting;

final class EmailChangeRunnable implements Runnable {
	
	final EmailChangeCallback parent;
	
	EmailChangeRunnable(EmailChangeCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		// Runs only when OK is pressed in that dialog, and sends the email and password fields'
		// current text again, this time with forced registration (true).
		parent.activity.settingsViewModel.setIdentifierAndPassword(
				parent.activity.etEmailAddress.getText().toString(),
				parent.activity.etPassword.getText().toString(), true,
				new EmailChangeErrorCallback(this, parent.getContext()));
	}
	
}
