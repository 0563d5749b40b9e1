/*
 * Presents a form for registering an email and password, changing the email, or changing the
 * password, with the mode taken from the intent's "type" extra. All three fields share one
 * text-change listener, the email field has a focus listener, and updateSubmitEnabled decides
 * whether the register button can be pressed. A click sends the email, or the current identifier
 * in CHANGE_PASSWORD mode, and the password to SettingsViewModel.setIdentifierAndPassword along
 * with a RegisterEmailCallback. The view model is listened to from onCreate to onDestroy, but its
 * notifications are ignored.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import app.chat.api.AppUtilKt;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import app.viewmodel.ViewModelRegistry;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.annotation.BindView;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.TextChangeListener;

public class SettingRegisterEmailActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Set once in onCreate; drives the title, the hint, email visibility and where the submitted
	 * email comes from.
	 */
	SettingRegisterEmailActivityType type;

	@BindView(id = R.id.setting_register_email_et_email)
	CommonEditTextLayout etEmailAddress;

	@BindView(id = R.id.setting_register_email_et_password)
	CommonEditTextLayout etPassword;

	@BindView(id = R.id.setting_register_email_et_password_confirm)
	CommonEditTextLayout etPasswordConfirm;

	@BindView(id = R.id.setting_register_email_btn_register)
	Button btnRegister;

	SettingsViewModel viewModel;

	/**
	 * The extra key "type" must match the one read in onCreate, which decodes the int with
	 * getType.
	 */
	public static Intent createIntent(Context context, SettingRegisterEmailActivityType type)
	{
		Intent intent = new Intent(context, com.linecorp.linelite.ui.android.setting.SettingRegisterEmailActivity.class);
		intent.putExtra("type", type.getValue());
		return intent;
	}

	/**
	 * Caps both password fields at 20 characters; the same array is shared by both.
	 */
	private InputFilter[] lengthFilters = { new InputFilter.LengthFilter(20) };

	/**
	 * Field initializers run before onCreate, so each listener is bound to this activity before
	 * any view exists; one instance serves all three fields.
	 */
	private TextChangeListener textChangeListener = new RegisterEmailTextChangeListener(this);

	private android.view.View.OnFocusChangeListener focusChangeListener = new RegisterEmailFocusChangeListener(this);

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_register_email);

		// Requires an intent from createIntent: getExtras() is null without extras, and any value
		// other than 0, 1 or 2 makes getType throw IllegalArgumentException.
		this.type = SettingRegisterEmailActivityType.getType(getIntent().getExtras().getInt("type"));

		this.btnRegister.setText(StringResources.get(292));
		this.btnRegister.setOnClickListener(this);

		this.etEmailAddress.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.EMAIL);
		this.etPassword.setFilters(this.lengthFilters);
		this.etPassword.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD);
		this.etPasswordConfirm.setFilters(this.lengthFilters);
		this.etPasswordConfirm.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD);
		this.etEmailAddress.setTextChangeListener(this.textChangeListener);
		this.etPassword.setTextChangeListener(this.textChangeListener);
		this.etPasswordConfirm.setTextChangeListener(this.textChangeListener);
		this.etEmailAddress.setOnFocusChangeListener(this.focusChangeListener);

		switch (this.type)
		{
		case REGISTER_EMAIL:
			setTitle(StringResources.get(314));
			this.etEmailAddress.setHint(StringResources.get(329));
			break;
		case CHANGE_EMAIL:
			setTitle(StringResources.get(423));
			this.etEmailAddress.setHint(StringResources.get(329));
			break;
		case CHANGE_PASSWORD:
			setTitle(StringResources.get(438));
			// With the email field gone, onClick and updateSubmitEnabled stop reading it in this
			// mode.
			this.etEmailAddress.setVisibility(View.GONE);
			break;
		default:
			break;
		}

		// Fills 6 and 20 into resource 330; the 20 equals the LengthFilter limit above.
		this.etPassword.setHint(AppUtilKt.formatResource(330, new Object[] {
				Integer.valueOf(6), Integer.valueOf(20) }));
		this.etPasswordConfirm.setHint(StringResources.get(332));

		// Called last, so the button starts disabled when the fields are empty, including in
		// CHANGE_PASSWORD mode where the email check passes but the password is still empty.
		this.viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
		this.viewModel.addListener(this);
		updateSubmitEnabled();
	}

	protected void onDestroy()
	{
		super.onDestroy();

		this.viewModel.removeListener(this);
	}

	public void onClick(View view)
	{
		if (view.getId() == R.id.setting_register_email_btn_register)
		{
			// Sent exactly as typed, without the trim that updateSubmitEnabled uses for its
			// emptiness check.
			String email = etEmailAddress.getText().toString();
			// Changing the password keeps the currently registered address
			if (SettingRegisterEmailActivityType.CHANGE_PASSWORD.equals(this.type)) {
				email = this.viewModel.identifier;
			}

			// The confirmation field is not sent; it only matters through the equality check in
			// updateSubmitEnabled.
			String password = etPassword.getText().toString();

			viewModel.setIdentifierAndPassword(email, password, false, new RegisterEmailCallback(this, this));
		}
	}

	/**
	 * Registered as a listener, but every notification is ignored here.
	 */
	@Override
	public final void onResult2(Object note)
	{}

	/**
	 * The register button is enabled only when the email (unless hidden for CHANGE_PASSWORD) and
	 * the password are filled in and the confirmation matches the password. Runs on every text
	 * change.
	 */
	final void updateSubmitEnabled()
	{
		// Example: REGISTER_EMAIL with email "   " trims to empty and stays disabled;
		// CHANGE_PASSWORD with password "abc" and confirmation "abc" enables the button. The
		// comparison is exact and case-sensitive, with no trimming of passwords.
		String password = etPassword.getText();
		boolean emailFilled = SettingRegisterEmailActivityType.CHANGE_PASSWORD.equals(this.type)
				|| etEmailAddress.getText().trim().length() > 0;
		btnRegister.setEnabled(emailFilled && password.length() > 0
				&& password.equals(etPasswordConfirm.getText()));
	}
}
