package com.linecorp.linelite.ui.android.setting;

final class EmailChangeRunnable implements Runnable {
	
	final EmailChangeCallback parent;
	
	EmailChangeRunnable(EmailChangeCallback parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		// Runs only when OK is pressed in that dialog, and passes the email field's current text.
		parent.activity.settingsViewModel.setDisplayName(
				parent.activity.etEmailAddress.getText().toString(),
				new EmailChangeErrorCallback(this, parent.getContext()));
	}
	
}
