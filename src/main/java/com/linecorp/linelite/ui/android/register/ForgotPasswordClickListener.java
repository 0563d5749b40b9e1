/*
 * Handles clicks on the forgot-password screen. A click on the OK button shows progress and asks
 * the activity's view model to verify the typed email. A new ForgotPasswordResultCallback then
 * reports the result back through this listener.
 */
package com.linecorp.linelite.ui.android.register;

import android.view.View;

import com.linecorp.linelite.R;

final class ForgotPasswordClickListener implements View.OnClickListener {

	final RegisterForgotPasswordActivity activity;

	ForgotPasswordClickListener(RegisterForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_forgot_password_btn_ok:
			activity.showProgress();

			activity.registerViewModel.verifyPassword(
					activity.emailLayout.getText().toString(),
					new ForgotPasswordResultCallback(this));
			break;
		}
	}
}
