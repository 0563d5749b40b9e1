/*
 * Lets the user set or change a four-digit migration PIN. newIntent stores the chosen Type as an
 * int extra, and onCreate maps it back to pinType to pick the title. Two masked numeric fields
 * share one listener that enables Confirm only when both match. Confirm queues
 * UpdateMigrationPincodeJob on SettingsViewModel and reports the outcome through an inline
 * LoadingResultListener.
 */
package com.linecorp.linelite.ui.android.setting;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.app.module.base.util.LoadingResultListener;
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

import app.annotations.FieldViewId;
import app.ui.dialog.FinishActivityRunnable;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelStore;
import app.viewmodel.task.UpdateMigrationPincodeJob;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.chat.api.AppUtilKt;
import app.rpc.result.ErrorCode;

public class SettingRegisterPinActivity extends BaseActivity implements View.OnClickListener {
    @FieldViewId(R.id.setting_register_pin_btn_confirm)
    public Button btnConfirm;

    @FieldViewId(R.id.setting_register_pin_et_pincode)
    public CommonEditTextLayout etPinCode;

    @FieldViewId(R.id.setting_register_pin_et_pincode_confirm)
    public CommonEditTextLayout etPinCodeConfirm;

    @FieldViewId(R.id.setting_register_pin_label_description)
    public TextView tvDesc;

    public SettingsViewModel settingsViewModel;
    public enum Type {
        SET_PIN,
        CHANGE_PIN;

        private final int val;
        /**
         * val is the ordinal, so SET_PIN is 0 and CHANGE_PIN is 1; newIntent and onCreate compare
         * these ints.
         */
        private Type() {
            val = ordinal();
        }
        public int getValue() {
            return val;
        }
    }

    /** Opens this screen in the given mode; onCreate reads it back from the "type" extra. */
    public static android.content.Intent newIntent(android.content.Context context, Type type) {
        android.content.Intent intent = new android.content.Intent(context, SettingRegisterPinActivity.class);
        intent.putExtra("type", type.getValue());
        return intent;
    }

    public Type pinType;
    /**
     * Caps each field at 4 characters; the same array is shared by both fields.
     */
    public InputFilter[] pinFilters = new InputFilter[] {new InputFilter.LengthFilter(4)};
    public CommonEditTextLayout.OnInputTextListener inputListener = new CommonEditTextLayout.OnInputTextListener() {
        @Override
        public void onInputText(String input) {
            // Confirm is enabled only when both fields are non-empty and equal. For example,
            // "1234" and "1234" enables it, while "1234" and "123" disables it. Each keystroke in
            // either field re-evaluates this.
            btnConfirm.setEnabled(
                    !TextUtils.isEmpty(etPinCode.getText().toString()) &&
                            !TextUtils.isEmpty(etPinCodeConfirm.getText().toString()) &&
                            etPinCode.getText().toString().equals(etPinCodeConfirm.getText().toString()));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_register_pin);

        Bundle arg = getIntent().getExtras();
        // The int written by newIntent is matched against each Type value to restore the mode that
        // picks the title below.
        int i = arg.getInt("type");
        if(Type.SET_PIN.getValue() == i) {
            pinType = Type.SET_PIN;
        } else if(Type.CHANGE_PIN.getValue() == i) {
            pinType = Type.CHANGE_PIN;
        }

        etPinCode.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD_NUMERIC);
        etPinCode.setFilters(pinFilters);
        etPinCode.setOnInputTextListener(inputListener);
        etPinCodeConfirm.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD_NUMERIC);
        etPinCodeConfirm.setFilters(pinFilters);
        etPinCodeConfirm.setOnInputTextListener(inputListener);
        btnConfirm.setText(Localization.getMessage(163));
        btnConfirm.setOnClickListener(this);
        tvDesc.setText(Localization.getMessage(317));

        switch(pinType) {
        case SET_PIN:
            setTitle(Localization.getMessage(323));
            break;
        case CHANGE_PIN:
            setTitle(Localization.getMessage(322));
            break;
        }
        
        etPinCode.setHint(Localization.getMessage(319));
        etPinCodeConfirm.setHint(Localization.getMessage(320));

        final ViewModelRegistry registry = ViewModelRegistry.instance;
        final ViewModelStore viewModelStore = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
        // This activity is added as a listener so it can be removed in onDestroy; onResult itself
        // ignores view model callbacks, and the PIN outcome goes to the inline listener in
        // onClick.
        viewModelStore.addListener(this);
        this.settingsViewModel = (SettingsViewModel)viewModelStore;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final ViewModelRegistry registry = ViewModelRegistry.instance;
        if(settingsViewModel != null) {
            settingsViewModel.removeListener(this);
        }
    }

    @Override
    public void onResult(Object ret) {

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
        case R.id.setting_register_pin_btn_confirm:
            LoadingResultListener listener = new LoadingResultListener(this) {
                @Override
                public void onException(Throwable throwable) {
                    LOG.logFullException(throwable, "");
                    // An INTERNAL_ERROR code gets the specific message 318; any other failure
                    // falls back to the generic exception dialog. Both are logged first.
                    if (AppUtilKt.isErrorCode(throwable, ErrorCode.INTERNAL_ERROR)) {
                        UiUtil.informDialog(context, Localization.getMessage(318));
                    } else {
                        UiUtil.showExceptionDialog(context, throwable, null);
                    }
                }

                @Override
                public void onSuccess(Object ret) {
                    // The same runnable is passed as both OK and cancel actions, so either choice
                    // closes the screen after a successful save.
                    FinishActivityRunnable finishActivityRunnable = new FinishActivityRunnable(SettingRegisterPinActivity.this);
                    UiUtil.showOkCancelDialog(context, Localization.getMessage(321),
                            finishActivityRunnable, finishActivityRunnable);
                }
            };
            this.settingsViewModel.taskQueue.enqueue(
                    new UpdateMigrationPincodeJob(this.settingsViewModel, listener, etPinCode.getText().toString()));
            break;
        }
    }
}
