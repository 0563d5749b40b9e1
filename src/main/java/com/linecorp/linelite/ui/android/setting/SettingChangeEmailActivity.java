/*
 * Shows the current account identifier with three action rows: two open
 * SettingRegisterEmailActivity in CHANGE_EMAIL or CHANGE_PASSWORD mode, and the third asks for
 * confirmation before handing control to CancelRegistrationListener. The shared SettingsViewModel
 * is taken from the registry and listened to from onCreate until onDestroy. Its UPDATE_SETTINGS
 * notification refreshes the displayed identifier.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.annotation.BindView;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;
import com.linecorp.linelite.ui.android.widget.SettingListItem02;

public class SettingChangeEmailActivity extends BaseActivity implements View.OnClickListener
{
	public static Intent createIntent(Context context)
	{
		return new Intent(context, SettingChangeEmailActivity.class);
	}

	@BindView(id = R.id.setting_change_email_btn_email)
	SettingListItem02 btnEmail;

	@BindView(id = R.id.setting_change_email_btn_change_email)
	SettingListItem01 btnChangeEmail;

	@BindView(id = R.id.setting_change_email_btn_change_password)
	SettingListItem01 btnChangePassword;

	@BindView(id = R.id.setting_change_email_btn_cancel_registration)
	SettingListItem01 btnCancelRegistration;

	/**
	 * Shared instance from ViewModelRegistry; its identifier field is the text shown in btnEmail.
	 */
	SettingsViewModel viewModel;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_change_email);
		setTitle(StringResources.get(425));

		// Must be assigned before identifier is read below; addListener here is paired with
		// removeListener in onDestroy.
		this.viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
		this.viewModel.addListener(this);

		this.btnEmail.tvTitle.setText(StringResources.get(425));
		this.btnEmail.tvContent.setText(this.viewModel.identifier);
		this.btnChangeEmail.tvTitle.setText(StringResources.get(423));
		this.btnChangePassword.tvTitle.setText(StringResources.get(438));
		this.btnCancelRegistration.tvTitle.setText(StringResources.get(424));

		// btnEmail is left out, so it only displays the identifier and onClick never sees its id.
		setOnClickListeners(this, this.btnChangeEmail, this.btnChangePassword, this.btnCancelRegistration);
	}

	protected void onDestroy()
	{
		super.onDestroy();

		// Unsubscribing stops the shared view model from calling onResult2 on a destroyed
		// activity.
		this.viewModel.removeListener(this);
	}

	@Override
	public final void onResult2(Object note)
	{
		// Notifications of any other type are ignored.
		if (!(note instanceof ViewModelResult))
		{
			return;
		}

		ViewModelResult viewModelNote = (ViewModelResult)note;

		// Only UPDATE_SETTINGS re-reads identifier, so the row shows whatever value the view model
		// holds after that update.
		if (viewModelNote.callback == SettingsViewModel.CallbackType.UPDATE_SETTINGS)
		{
			this.btnEmail.tvContent.setText(this.viewModel.identifier);
		}
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.setting_change_email_btn_change_email:
			// createIntent stores the mode as its int value, which the target activity decodes in
			// its onCreate.
			Intent changeEmailIntent = SettingRegisterEmailActivity.createIntent(this, SettingRegisterEmailActivityType.CHANGE_EMAIL);
			startActivity(changeEmailIntent);
			return;
		case R.id.setting_change_email_btn_change_password:
			Intent changePasswordIntent = SettingRegisterEmailActivity.createIntent(this, SettingRegisterEmailActivityType.CHANGE_PASSWORD);
			startActivity(changePasswordIntent);
			return;
		case R.id.setting_change_email_btn_cancel_registration:
			// Nothing changes until the user confirms; the listener receives this activity to act
			// on.
			UiUtil.showConfirm(this,
					StringResources.get(313),
					new CancelRegistrationListener(this), null);
			break;
		default:
			break;
		}
	}
}
