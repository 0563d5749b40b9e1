package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelNotification;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel$CallbackType;
import com.linecorp.linelite.app.module.resource.LocalizedStrings;
import com.linecorp.linelite.ui.android.annotation.BindView;
import com.linecorp.linelite.ui.android.common.DialogUtils;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;
import com.linecorp.linelite.ui.android.widget.SettingListItem02;

/**
 * Settings screen that shows the current email and opens change-email, change-password or
 * cancel-registration actions.
 */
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

	SettingsViewModel viewModel;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting_change_email);
		setTitle(LocalizedStrings.get(387));

		// Obtained with this activity as owner; onDestroy releases it with the same owner, so the
		// two calls must stay paired.
		this.viewModel = ViewModelManager.getInstance().attachViewModel(SettingsViewModel.class, this);

		this.btnEmail.tvTitle.setText(LocalizedStrings.get(261));
		this.btnEmail.tvContent.setText(this.viewModel.email);
		this.btnChangeEmail.tvTitle.setText(LocalizedStrings.get(243));
		this.btnChangePassword.tvTitle.setText(LocalizedStrings.get(244));
		this.btnCancelRegistration.tvTitle.setText(LocalizedStrings.get(247));

		// The email row gets no click listener, so it only displays the address.
		setOnClickListeners(this, this.btnChangeEmail, this.btnChangePassword, this.btnCancelRegistration);
	}

	protected void onDestroy()
	{
		super.onDestroy();

		ViewModelManager.detachViewModel(this.viewModel, this);
	}

	@Override
	public final void onResult2(Object note)
	{
		// Notifications of other types are ignored.
		if (!(note instanceof ViewModelNotification))
		{
			return;
		}

		ViewModelNotification viewModelNote = (ViewModelNotification)note;

		// Keeps the shown address in step with the view model after settings change.
		if (viewModelNote.type == SettingsViewModel$CallbackType.UPDATE_SETTINGS)
		{
			this.btnEmail.tvContent.setText(this.viewModel.email);
		}
	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.setting_change_email_btn_change_email:
			Intent changeEmailIntent = SettingRegisterEmailActivity.createIntent(this, SettingRegisterEmailActivityType.CHANGE_EMAIL);
			startActivity(changeEmailIntent);
			return;
		case R.id.setting_change_email_btn_change_password:
			Intent changePasswordIntent = SettingRegisterEmailActivity.createIntent(this, SettingRegisterEmailActivityType.CHANGE_PASSWORD);
			startActivity(changePasswordIntent);
			return;
		case R.id.setting_change_email_btn_cancel_registration:
			// Nothing is cancelled here; that work is left to the listener handed to the confirm
			// dialog.
			DialogUtils.showConfirm(this,
					LocalizedStrings.get(245),
					new CancelRegistrationListener(this), null);
			break;
		default:
			break;
		}
	}
}
