/*
 * Signs in an existing account with an email address and password during registration. onCreate
 * configures both fields with one shared EmailInputListener, attaches RegisterViewModel and
 * disables the app's register setting. The next button shows progress and calls loginWithEmail. A
 * NOTIFY_PRIMARY_EMAIL_LOGIN_SUCCESS result hides progress and shows an alert whose listener
 * continues the flow. Both credential error codes map to the same alert, and other errors get the
 * generic error display.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import app.chat.api.AppUtilKt;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.App;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.resource.StringResource;
import com.linecorp.linelite.ui.android.annotation.BindView;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout.CommonEditTextLayoutType;
import com.linecorp.linelite.ui.android.emoji.EditTextListener;

import constant.LiteThemeColor;

import jp.quatenex.talk.protocol.thriftv1.ErrorCode;

public class RegisterWithEmailActivity extends BaseActivity implements View.OnClickListener {

	@BindView(id = R.id.register_with_email_et_address)
	CommonEditTextLayout etAddress;

	@BindView(id = R.id.register_with_email_et_password)
	CommonEditTextLayout etPassword;

	@BindView(id = R.id.register_with_email_tv_forgot_password)
	TextView tvForgatPassword;

	@BindView(id = R.id.register_with_email_btn_next)
	Button btnNext;

	private RegisterViewModel viewModel;

	private final int limit = 4;

	public static Intent newIntent(Context context) {
		return new Intent(context, RegisterWithEmailActivity.class);
	}

	/**
	 * One instance is shared by both fields, so it sees edits to either of them.
	 */
	private EditTextListener textListener = new EmailInputListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_with_email);

		etAddress.setHint(StringResource.get(261));
		etAddress.getEditText().setTextAppearance(this, R.style.text_registration_form01);
		etAddress.setType(CommonEditTextLayoutType.EMAIL);
		etPassword.setHint(StringResource.get(263));
		etPassword.getEditText().setTextAppearance(this, R.style.text_registration_form01);
		etPassword.setType(CommonEditTextLayoutType.PASSWORD);

		etAddress.setListener(textListener);
		etPassword.setListener(textListener);

		tvForgatPassword.setText(StringResource.get(267));
		tvForgatPassword.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

		btnNext.setText(StringResource.get(143));

		setOnClickListeners(this, btnNext, tvForgatPassword);

		viewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
		
		LiteThemeColor.EDIT_COMMON.apply(this.etAddress.getEditText(), this.etPassword.getEditText());
		
		// Turned off as soon as this screen is created.
		App.getInstance().getRegisterSetting().setEnabled(false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewModelManager.detachViewModel(viewModel, this);
	}

	@Override
	public final void onResult2(Object result) {
		// Results other than NOTIFY_PRIMARY_EMAIL_LOGIN_SUCCESS are ignored here.
		if (result instanceof com.linecorp.linelite.app.module.base.mvvm.CallbackResult) {
			com.linecorp.linelite.app.module.base.mvvm.CallbackResult r = (com.linecorp.linelite.app.module.base.mvvm.CallbackResult) result;

			if (RegisterViewModel.CallbackType.NOTIFY_PRIMARY_EMAIL_LOGIN_SUCCESS.equals(r.type)) {
				hideProgress();
				UiUtil.showAlertDialog(this, StringResource.get(319), new EmailLoginSuccessListener(this), null);
			}
		}
	}

	@Override
	public void onException(Throwable e) {
		hideProgress();
		hideProgress();

		// Both failure codes show the same message.
		if (AppUtilKt.isErrorCode(e, ErrorCode.AUTHENTICATION_FAILED)) {
			UiUtil.showAlert(this, StringResource.get(257));
		} else if (AppUtilKt.isErrorCode(e, ErrorCode.INVALID_IDENTITY_CREDENTIAL)) {
			UiUtil.showAlert(this, StringResource.get(257));
		} else {
			// Errors outside those two codes go to the generic display.
			UiUtil.showError(this, e, null);
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.register_with_email_btn_next:
			
			// Only the address is trimmed; the password is sent as typed, so leading or trailing
			// spaces count as part of it.
			String address = etAddress.getText().trim();
			String pass = etPassword.getText();
			
			// Progress is shown before the call; onResult2 and onException both hide it.
			showProgress();
			viewModel.loginWithEmail(address, pass);
			break;

		case R.id.register_with_email_tv_forgot_password:
			// Started without finishing this screen, so pressing back from the forgot-password
			// screen returns here.
			startActivity(RegisterForgotPasswordActivity.createIntent(this));
			break;
		}
	}
}
