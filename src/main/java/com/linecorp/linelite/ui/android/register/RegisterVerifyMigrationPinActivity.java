/*
 * Asks for a numeric migration PIN and sends it to the shared RegisterViewModel for verification.
 * onCreate sets up a numeric password field, attaches the view model and opens the keyboard. The
 * next button rejects input longer than four characters with an alert; otherwise it passes the
 * text to verifyMigrationPin, and the outcome goes to VerifyMigrationPinCallback. Back presses are
 * swallowed, so this step cannot be left with the back key.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.resource.StringResource;
import com.linecorp.linelite.ui.android.annotation.BindView;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout.CommonEditTextLayoutType;

public class RegisterVerifyMigrationPinActivity extends BaseActivity implements View.OnClickListener {

	@BindView(id=R.id.register_verify_migration_pin_et_pincode)
	CommonEditTextLayout etPinCode;
	
	@BindView(id=R.id.register_verify_migration_pin_btn_next)
	Button btnVerify;
	
	RegisterViewModel viewModel;
	
	/**
	 * Only an upper bound: "12345" triggers the alert, while "1234" and anything shorter go on to
	 * verification.
	 */
	private final int pinLength = 4;
	
	/**
	 * Carries no extras; the PIN check uses state already held by the shared view model.
	 */
	public static Intent newIntent(Context context){
		return new Intent(context, RegisterVerifyMigrationPinActivity.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_verify_migration_pin);
		
		etPinCode.setHint(StringResource.get(326));
		// Numeric password type, so digits are masked as they are typed.
		etPinCode.setType(CommonEditTextLayoutType.PASSWORD_NUMERIC);
		etPinCode.setListener(new PinCodeListener(this));
		setLocalizedText(R.id.register_verify_migration_pin_tv_desc, 325);
		btnVerify.setText(StringResource.get(314));
		btnVerify.setOnClickListener(this);
		
		// Paired with the detach in onDestroy.
		this.viewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
		
		showKeyboard(etPinCode.getEditText());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewModelManager.detachViewModel(viewModel, this);
	}
	
	@Override
	public final void onResult2(Object arg0) {
		
	}

	@Override
	public void onException(Throwable e) {
		hideProgress();
		super.onException(e);
	}


	/**
	 * super.onBackPressed is not called, so the activity is never finished by the back key.
	 */
	@Override
	public void onBackPressed() {
		// 뒤로 안간다.
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.register_verify_migration_pin_btn_next:
			if(etPinCode.getText().length() > pinLength) {
				UiUtil.showAlert(this, StringResource.get(251));
				return;
			}
			
			// Sent as typed, without trimming.
			viewModel.verifyMigrationPin(etPinCode.getText().toString(), new VerifyMigrationPinCallback(this, this));
			break;
		}
	}
}
