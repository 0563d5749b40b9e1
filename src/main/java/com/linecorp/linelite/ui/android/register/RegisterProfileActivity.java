/*
 * Collects the new account's display name, an optional profile photo and two friend-related
 * checkbox choices during registration, then passes them to RegisterInitializeActivity. onCreate
 * localizes and configures the views, flags the setting store as registering, and attaches the
 * shared RegisterViewModel. The register button copies every input into that view model and then
 * finishes this screen, so the next screen reads the choices from the view model rather than from
 * this activity. The name field starts unfocusable and stays that way until a runnable posted 500
 * ms later runs.
 */
package com.linecorp.linelite.ui.android.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.debug.DebugSetting;
import com.linecorp.linelite.app.module.android.device.DeviceInfo;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel;
import com.linecorp.linelite.app.module.resource.StringResource;
import com.linecorp.linelite.app.module.store.SettingStore;
import com.linecorp.linelite.ui.android.annotation.BindView;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.imagepicker.ImagePicker;
import com.linecorp.linelite.ui.android.widget.CircleImageView;
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout;
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout.RegistrationEditTextLayoutType;

import constant.LiteThemeColor;

import java.io.File;

public class RegisterProfileActivity extends BaseActivity implements View.OnClickListener{

	@BindView(id=R.id.register_profile_et_name)
	RegistrationEditTextLayout etUserName;
	
	@BindView(id=R.id.register_profile_iv_profile)
	CircleImageView ivProfile;
	
	@BindView(id=R.id.register_profile_cb_allow_other_to_add)
	CheckBox cbAllowOthersToAdd;
	
	@BindView(id=R.id.register_profile_tv_allow_other_to_add)
	TextView tvAllowOthersToAdd;
	
	@BindView(id=R.id.register_profile_cb_auto_add_friends)
	CheckBox cbAutoAddFriends;
	
	@BindView(id=R.id.register_profile_tv_auto_add_friends)
	TextView tvAutoAddFriends;
	
	@BindView(id=R.id.register_profile_btn_register)
	Button btnRegister;
	
	RegisterViewModel viewModel;
	
	/**
	 * Enforced by the LengthFilter in onCreate: typing stops at 20 characters, and a pasted
	 * 25-character name keeps only its first 20.
	 */
	private final int maxNameLength = 20;
	
	/**
	 * Copied to the view model unchanged when register is pressed; null there means no photo was
	 * set.
	 */
	File profileImageFile;
	
	/**
	 * Carries no extras; all registration state travels through the shared RegisterViewModel.
	 */
	public static Intent newIntent(Context context){
		Intent localIntent = new Intent(context, RegisterProfileActivity.class);
		return localIntent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_profile);
		
		// Flagged as soon as the screen is created, before the view model is attached.
		SettingStore.getInstance().setRegistering(true);
		etUserName.setHint(StringResource.get(336));
		etUserName.getEditText().setTextAppearance(this, R.style.text_registration_form03);
		etUserName.setType(RegistrationEditTextLayoutType.EDIT_TEXT);
		etUserName.hideClearButton();
		etUserName.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxNameLength) });
		etUserName.setListener(new ProfileNameListener(this));
		
		tvAutoAddFriends.setText(StringResource.get(353));
		tvAutoAddFriends.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvAutoAddFriends.setOnClickListener(new AutoAddFriendsClickListener(this));
		tvAllowOthersToAdd.setText(StringResource.get(356));
		tvAllowOthersToAdd.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tvAllowOthersToAdd.setOnClickListener(new AllowOthersToAddClickListener(this));
		btnRegister.setText(StringResource.get(229));
		setLocalizedText(R.id.register_profile_tv_desc, 333);
		setLocalizedText(R.id.register_profile_tv_second_desc, 322);
		
		// Attaching registers this activity with the view model; onDestroy detaches it, so each
		// attach is paired with a detach.
		this.viewModel = ViewModelManager.getInstance().attachViewModel(RegisterViewModel.class, this);
		
		setOnClickListeners(this, this.ivProfile, this.btnRegister);
		
		// Auto-add is pre-checked only on devices without the restriction; otherwise the checkbox
		// keeps its layout default.
		if (!DeviceInfo.isAutoAddFriendsRestricted()) {
			this.cbAutoAddFriends.setChecked(true);
		}
		
		// Set after the default above, so the programmatic setChecked(true) does not trigger
		// AutoAddFriendsCheckedListener.
		this.cbAutoAddFriends.setOnCheckedChangeListener(new AutoAddFriendsCheckedListener(this));
		// The name field is not focusable at first; the runnable posted 500 ms later is the only
		// code here that runs after this.
		this.etUserName.getEditText().setFocusableInTouchMode(false);
		this.etUserName.getEditText().setFocusable(false);
		
		UiUtil.postDelayed(new EnableNameInputRunnable(this), 500L);
		LiteThemeColor.EDIT_COMMON.apply(etUserName.getEditText());
		
		// Debug-only auto-fill path, taken only in debug mode when auto-register or auto-test is
		// enabled.
		if (DebugSetting.isDebugMode() && (DebugSetting.AUTO_REGISTER.isEnabled() || DebugSetting.AUTO_TEST.isEnabled()))
			new Handler().postDelayed(new ProfileDebugRunnable(this), 100L);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ViewModelManager.detachViewModel(viewModel, this);
	}
	
	/**
	 * Left empty: this screen advances only through the register button, not through view model
	 * results.
	 */
	@Override
	public final void onResult2(Object result) {
	}

	@Override
	public void onException(Throwable e) {
		// Progress is hidden before the base class handles the error, so the spinner does not stay
		// over an error message.
		hideProgress();
		super.onException(e);
	}

	@Override
	public void onClick(View v) {
		
		switch(v.getId()) {
		
		case R.id.register_profile_iv_profile:
			ImagePicker.getInstance().show(this, new ProfileImagePickCallback(this, this));
			return;
			
		case R.id.register_profile_btn_register:
			this.viewModel.profileImage = this.profileImageFile;
			// Trimmed, so "  Ann " becomes "Ann"; an all-space name becomes an empty string and is
			// not checked here.
			this.viewModel.displayName = this.etUserName.getText().toString().trim();
			this.viewModel.autoAddFriends = this.cbAutoAddFriends.isChecked();
			this.viewModel.allowOthersToAdd = this.cbAllowOthersToAdd.isChecked();
			
			// Finishing before starting the next screen removes this one from the back stack, so
			// pressing back on the next screen does not return here.
			this.finish();
			this.startActivity(RegisterInitializeActivity.createIntent(this));
			return;
			
		default: break;
		}
	}

}
