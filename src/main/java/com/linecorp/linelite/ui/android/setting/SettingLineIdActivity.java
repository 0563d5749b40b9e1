/*
 * Screen for setting the user's ID. Input is limited to 20 characters, lower-cased and passed
 * through an ID filter, and the check button is enabled only for 4 to 20 characters after
 * trimming. A click queues CheckUserIdTask with an IdCheckCallback. The callback then confirms and
 * registers through ConfirmRunnable, RegisterUserIdTask and FinishCallback, which finishes this
 * activity. onResume loads the profile so that onResult can prefill the current ID.
 */
package com.linecorp.linelite.ui.android.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout.OnInputTextListener;

import constant.LiteThemeButton;

import app.annotations.FieldViewId;
import app.ui.dialog.InputFilters;
import app.ui.dialog.LowerCaseInputFilter;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.CheckUserIdTask;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.res.Localization;
import app.rpc.result.Profile;

public class SettingLineIdActivity extends BaseActivity implements View.OnClickListener {
    public static final int NO_VALUE = 0;

    @FieldViewId(R.id.setting_lineid_tv_desc)
    public TextView tvDesc;

    @FieldViewId(R.id.setting_lineid_et_id)
    public CommonEditTextLayout etLineId;

    @FieldViewId(R.id.setting_lineid_btn_next)
    public Button btnCheck;

    public MyProfileViewModel viewModel;

    /**
     * Runs on each text change. The button becomes visible on every call, enabled or not.
     */
    public OnInputTextListener inputListener = new OnInputTextListener() {
        @Override
        public void onInputText(String inputText) {
            boolean enabled = false;
            if (inputText != null && !TextUtils.isEmpty(inputText.trim())) {
                inputText = inputText.trim();
                // Length is measured after trimming. For example, "  abc " trims to 3 characters
                // and stays disabled, while "abcd" enables the button.
                enabled =  inputText.length() >= 4
                        && inputText.length() <= 20;
            }
            btnCheck.setVisibility(View.VISIBLE);
            btnCheck.setEnabled(enabled);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_lineid);
        setTitle(Localization.getMessage(249));

        etLineId.setOnInputTextListener(this.inputListener);
        etLineId.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.EDIT_TEXT);
        // The 20-character cap matches the upper bound the listener accepts. Lower-casing happens
        // while typing, so the checked ID is already lower case.
        etLineId.setFilters(
                new InputFilter[] {
                        InputFilters.idFilter,
                        new InputFilter.LengthFilter(20),
                        new LowerCaseInputFilter() });
        UiUtil.focusAndShowKeyboard(etLineId.getEditText());

        tvDesc.setText(Localization.getMessage(523));
        btnCheck.setText(Localization.getMessage(520));
        btnCheck.setOnClickListener(this);
        LiteThemeButton.COMMON.apply(this.btnCheck);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.setting_lineid_btn_next) {
            // A null layout yields an empty ID; otherwise the typed text is trimmed, as the
            // listener's length check assumes.
            String userId = etLineId == null ? "" : etLineId.getText().toString().trim();
            // The same trimmed ID is checked here and kept in the callback for the later
            // registration.
            IdCheckCallback idCheckCallback = new IdCheckCallback(this, this, userId);
            CheckUserIdTask checkTask = new CheckUserIdTask(viewModel, idCheckCallback, userId);
            viewModel.executor.execute(checkTask);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        MyProfileViewModel viewModelTmp = ViewModelRegistry.instance.getViewModel(MyProfileViewModel.class);
        viewModelTmp.addListener(this);
        // Replaced on every resume and unregistered in onPause. onClick relies on it having been
        // set.
        viewModel = viewModelTmp;

        // The profile result arrives in onResult and fills the edit field.
        viewModel.loadProfile();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (viewModel != null) {
            viewModel.removeListener(this);
        }
    }

    @Override
    public void onResult(Object resultObj) {
        // Only a profile-load result is handled. Its value is cast to Profile without a check, and
        // the current user ID overwrites whatever is in the field.
        if (resultObj == null || !(resultObj instanceof ViewModelResult)) {
            return;
        }
        ViewModelResult result =  (ViewModelResult) resultObj;
        if (MyProfileViewModel.CallbackType.UPDATE_LOAD_PROFILE == result.callback) {
            Profile profile = (Profile) result.value;
            etLineId.setText(profile.userId);
            return;
        }
    }
}
