/*
 * Account settings screen that fills its rows from the shared SettingsViewModel and routes taps on
 * them. onCreate labels the rows, makes this activity the click listener of all eight, registers
 * with the view model and asks it to load settings. When the UPDATE_SETTINGS result arrives,
 * onResult2 reads the view model's public fields to set the email text, the PIN row, both
 * checkboxes and the migration row's visibility. onClick reads the same fields to choose between
 * screens, or runs toggle and token tasks on the view model's taskRunner, each with its own
 * callback object. onDestroy unregisters the listener.
 */
package com.linecorp.linelite.ui.android.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.analytics.AnalyticsTracker;
import com.linecorp.linelite.app.module.android.mvvm.BaseActivity;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import app.viewmodel.task.IssueMigrationTokenTask;
import app.viewmodel.task.ToggleSecondaryDeviceLoginTask;
import app.viewmodel.task.TogglePrivacySearchByUserIdTask;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.annotation.ViewId;
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity;
import app.ui.bitmap.UiUtil;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;
import com.linecorp.linelite.ui.android.widget.SettingListItem02;

import app.rpc.result.PinState;

public class SettingAccountActivity extends BaseActivity
        implements View.OnClickListener
{
    ////////////////////////////////////////////////////////////////
    // Static
    ////////////////////////////////////////////////////////////////
    public static Intent createIntent(Context ctx)
    {
        // Like DeviceListActivity.createIntent, no NEW_TASK flag is added for non-Activity
        // contexts.
        return new Intent(ctx, SettingAccountActivity.class);
    }
    
    ////////////////////////////////////////////////////////////////
    // Life Cycles
    ////////////////////////////////////////////////////////////////
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_setting_accout);
        setTitle(MessageBundle.getMessage(452));
        
        btnEmail.tvTitle.setText(MessageBundle.getMessage(425));
        
        btnPin.tvTitle.setText(MessageBundle.getMessage(497));
        
        btnAllowAddById.tvTitle.setText(MessageBundle.getMessage(379));
        btnAllowAddById.tvContent.setText(MessageBundle.getMessage(380));
        
        btnAllowLogin.tvTitle.setText(MessageBundle.getMessage(486));
        btnAllowLogin.tvContent.setText(MessageBundle.getMessage(487));
        
        btnDeviceList.tvTitle.setText(MessageBundle.getMessage(488));
        btnQrCode.tvTitle.setText(MessageBundle.getMessage(453));
        // The QR code row is forced visible here, whatever the layout sets.
        btnQrCode.setVisibility(View.VISIBLE);
        
        btnAllowMigration.tvTitle.setText(MessageBundle.getMessage(526));
                
        // The delete-account row uses message id 691, the same id DeviceListActivity uses for each
        // row's button.
        btnDeleteAccount.tvTitle.setText(MessageBundle.getMessage(691));
        
        // All eight rows get this activity as listener; each id has its own branch in onClick.
        setClickListeners(this, btnEmail, btnPin,
                btnAllowAddById, btnAllowLogin, btnDeviceList, btnDeleteAccount, btnQrCode, btnAllowMigration);
        
        viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
        viewModel.addListener(this);
        // The listener is added before loadSettings so this load's result reaches onResult2.
        viewModel.loadSettings();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        
        // Tracking runs on every resume, including a return from the screens this one starts.
        AnalyticsTracker.getInstance().trackScreen("Settings_AccountSetting");
    }

    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        
        viewModel.removeListener(this);
    }

    ////////////////////////////////////////////////////////////////
    // Behaviors
    ////////////////////////////////////////////////////////////////
    
    @ViewId(id=R.id.setting_account_btn_register_email)
    SettingListItem02 btnEmail;
    
    @ViewId(id=R.id.setting_account_btn_register_pin)
    SettingListItem02 btnPin;
    
    @ViewId(id=R.id.setting_account_btn_allow_add_by_id)
    SettingCheckableListItem02 btnAllowAddById;
    
    @ViewId(id=R.id.setting_account_btn_allow_login)
    SettingCheckableListItem02 btnAllowLogin;
    
    @ViewId(id=R.id.setting_account_btn_devices)
    SettingListItem01 btnDeviceList;
    
    @ViewId(id=R.id.setting_account_btn_delete_account)
    SettingListItem01 btnDeleteAccount;
    
    @ViewId(id=R.id.setting_account_btn_qrcode)
    SettingListItem01 btnQrCode;
    
    @ViewId(id=R.id.setting_account_btn_allow_migration)
    SettingListItem01 btnAllowMigration;

    ////////////////////////////////////////////////////////////////
    // View Model Callback
    ////////////////////////////////////////////////////////////////

    SettingsViewModel viewModel;
    
    @Override
    public final void onResult2(Object message)
    {
        // The dialog is dismissed for every result, including ones that are not ViewModelResult or
        // carry another callback type.
        dismissProgressDialog();
        
        if (message instanceof ViewModelResult)
        {
            ViewModelResult vMsg = (ViewModelResult) message;
            if (vMsg.callback == SettingsViewModel.CallbackType.UPDATE_SETTINGS)
            {
                // An empty identifier shows message 495, the same text the PIN row uses when the
                // PIN is not SET.
                if (StringUtils.isEmpty(viewModel.identifier))
                {
                    btnEmail.tvContent.setText(MessageBundle.getMessage(495));
                }
                else
                {
                    btnEmail.tvContent.setText(viewModel.identifier);
                }
                
                // No PIN state from the server hides the PIN row. SET shows one label and makes a tap
                // open CHANGE_PIN. NOT_SET shows the other label and opens
                // SET_PIN.
                if (viewModel.accountMigrationPincodeType == null)
                {
                    btnPin.setVisibility(View.GONE);
                }
                else if (PinState.SET.equals(viewModel.accountMigrationPincodeType))
                {
                    btnPin.setVisibility(View.VISIBLE);
                    btnPin.tvContent.setText(MessageBundle.getMessage(496));
                }
                else
                {
                    btnPin.setVisibility(View.VISIBLE);
                    btnPin.tvContent.setText(MessageBundle.getMessage(495));
                }
                
                // The checkboxes only mirror the loaded values here; taps change them through the
                // toggle tasks in onClick.
                btnAllowAddById.checkbox.setChecked(viewModel.searchByUserId);
                btnAllowLogin.checkbox.setChecked(viewModel.allowSecondaryDeviceLogin);
                // The migration row is shown only while the security center is enabled.
                btnAllowMigration.setVisibility(viewModel.securityCenterEnabled ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void onException(Throwable w)
    {
        // Unlike DeviceListActivity, no exception type gets special handling before the base
        // handler.
        dismissProgressDialog();
        super.onException(w);
    }
    
    @Override
    public void onClick(View v)
    {
        int vId = v.getId();
        if (vId == R.id.setting_account_btn_register_email)
        {
            if (!StringUtils.isEmpty(viewModel.identifier))
            {
                // A non-empty identifier opens the change screen; an empty one opens the register
                // screen with REGISTER_EMAIL.
                startActivity(SettingChangeEmailActivity.createIntent(this));
            }
            else
            {
                startActivity(
                        SettingRegisterEmailActivity.createIntent(
                                SettingAccountActivity.this, SettingRegisterEmailActivityType.REGISTER_EMAIL));
            }
        }
        else if (vId == R.id.setting_account_btn_register_pin)
        {
            // This mirrors the label choice in onResult2: only SET leads to CHANGE_PIN.
            if (PinState.SET.equals(viewModel.accountMigrationPincodeType))
            {
                startActivity(
                        SettingRegisterPinActivity.newIntent(
                                SettingAccountActivity.this, SettingRegisterPinActivity.Type.CHANGE_PIN));
            }
            else
            {
                // A null PIN state also reaches this branch, because PinState.SET.equals(null) is
                // false, though onResult2 hides the row in that case.
                startActivity(
                        SettingRegisterPinActivity.newIntent(
                                SettingAccountActivity.this, SettingRegisterPinActivity.Type.SET_PIN));
            }
        }
        else if (vId == R.id.setting_account_btn_allow_add_by_id)
        {
            // The checkbox is not flipped here; the task runs on the view model's taskRunner and
            // reports to an AllowAddByIdCallback built with this activity in both arguments.
            viewModel.taskRunner.execute(new TogglePrivacySearchByUserIdTask(viewModel, new AllowAddByIdCallback(this, this)));
        }
        else if (vId == R.id.setting_account_btn_allow_login)
        {
            // Same pattern as the add-by-id row, with ToggleSecondaryDeviceLoginTask and
            // AllowLoginCallback.
            viewModel.taskRunner.execute(new ToggleSecondaryDeviceLoginTask(viewModel, new AllowLoginCallback(this, this)));
        }
        else if (vId == R.id.setting_account_btn_allow_migration)
        {
            // This row issues a migration token through the task runner instead of opening a
            // screen; the result goes to AccountMigrationCallback.
            viewModel.taskRunner.execute(new IssueMigrationTokenTask(viewModel, new AccountMigrationCallback(this, this)));
        }
        else if (vId == R.id.setting_account_btn_devices)
        {
            startActivity(DeviceListActivity.createIntent(this));
        }
        else if (vId == R.id.setting_account_btn_qrcode)
        {
            SingleFragmentActivity.start(SettingAccountActivity.this, new MyQrcodeFragment());
        }
        else if (vId == R.id.setting_account_btn_delete_account)
        {
            // LogoutRunnable is the OK action, and nothing is given for cancel. The log-out only
            // proceeds after the user confirms.
            UiUtil.buildAskOkCancelDialog(this, MessageBundle.getMessage(692),
                    new LogoutRunnable(this), null);
        }
    }

}
