/*
 * Shows the account settings screen and routes taps on its rows to editors, toggles, migration,
 * device list, QR code and account deletion. Rows are lateinit fields tagged with @FieldViewId
 * layout ids, titled from Localization message ids in onCreate, and sent to one onClick dispatcher
 * keyed on view id. State comes from a SettingsViewModel obtained from ViewModelRegistry: onCreate
 * registers this activity as its listener and calls loadSettings. onResult redraws the rows on an
 * UPDATE_SETTINGS callback, and onStart redraws them each time the screen becomes visible.
 * onDestroy removes the listener that onCreate added.
 */
package com.linecorp.linelite.ui.android.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.ui.android.common.MultiPageFragmentActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.common.WebViewActivity
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02
import com.linecorp.linelite.ui.android.widget.SettingListItem01
import com.linecorp.linelite.ui.android.widget.SettingListItem02
import app.annotations.FieldViewId
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.DeleteAccountJob
import app.viewmodel.task.IssueMigrationTokenTask
import app.viewmodel.task.ToggleSecondaryDeviceLoginTask
import app.viewmodel.task.TogglePrivacySearchByUserIdTask
import app.util.LoadingErrorListener
import app.util.StringUtil
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.store.prefs.AppSettingStore
import app.agreement.account.AuthStore
import app.rpc.result.PinState
import app.rpc.result.SecurityCenterResult
import app.rpc.result.Settings2

class SettingAccountPrimaryActivity : BaseActivity(), View.OnClickListener {
    @FieldViewId(R.id.setting_account_btn_phone_number)
    lateinit var btnPhoneNumber: SettingListItem02

    @FieldViewId(R.id.setting_account_btn_email)
    lateinit var btnEmail: SettingListItem02

    @FieldViewId(R.id.setting_account_btn_password)
    lateinit var btnPassword: SettingListItem02

    @FieldViewId(R.id.setting_account_btn_register_pin)
    lateinit var btnAccountMigrationPin: SettingListItem02

    @FieldViewId(R.id.setting_account_btn_allow_add_by_id)
    lateinit var btnAllowAddById: SettingCheckableListItem02

    @FieldViewId(R.id.setting_account_btn_allow_login)
    lateinit var btnAllowLogin: SettingCheckableListItem02

    @FieldViewId(R.id.setting_account_btn_allow_migration)
    lateinit var btnAllowMigration: SettingListItem01

    @FieldViewId(R.id.setting_account_btn_devices)
    lateinit var btnDeviceList: SettingListItem01

    @FieldViewId(R.id.setting_account_btn_delete_account)
    lateinit var btnDeleteAccount: SettingListItem01

    @FieldViewId(R.id.setting_account_btn_qrcode)
    lateinit var btnQrCode: SettingListItem01

    /**
     * Assigned in onCreate, so updateViews from onStart, which Android runs after onCreate, can
     * read it.
     */
    lateinit var viewModel: SettingsViewModel

    /**
     * Every event closes the progress dialog, but only a ViewModelResult carrying UPDATE_SETTINGS
     * triggers a redraw; other events are dropped.
     */
    override fun onResult(event: Any) {
        dismissProgressDialog()
        if (event is ViewModelResult) {
            if (SettingsViewModel.CallbackType.UPDATE_SETTINGS == event.callback) {
                updateViews()
            }
        }
    }

    /**
     * Copies view-model state into the rows without fetching anything, so it shows whatever the
     * view model last held.
     */
    fun updateViews() {
        btnPhoneNumber.tvContent.text = (AuthStore.instance.getAuthorizedPhoneNumber(""))
        // An empty identifier shows message 495, the same text the migration PIN row uses when no
        // PIN is set.
        if (StringUtil.isEmpty(viewModel.identifier)) {
            btnEmail.tvContent.text = (Localization.getMessage(495))
        } else {
            btnEmail.tvContent.text = (viewModel.identifier)
        }

        // Ordinal 1 or 2 shows message 422; ordinal 0, a null status and any other ordinal show
        // 426. For example, a status with ordinal 2 gives 422, and a status not loaded yet gives
        // 426.
        when (viewModel.accountStatus?.ordinal) {
            0 -> btnPassword.tvContent.text = (Localization.getMessage(426))
            1, 2 -> btnPassword.tvContent.text = (Localization.getMessage(422))
            else -> btnPassword.tvContent.text = (Localization.getMessage(426))
        }

        // Ordinal 1 (SET of PinState) shows text 496, and any other value shows text 495. That
        // includes null and ordinal 0 (NOT_SET).
        when (viewModel.accountMigrationPincodeType?.ordinal) {
            // Both branches call showAll, so this row is shown whatever the PIN state; only its
            // text changes.
            1 -> {
                UiUtil.showAll(btnAccountMigrationPin)
                btnAccountMigrationPin.tvContent.text = (Localization.getMessage(496))
            }
            else -> {
                UiUtil.showAll(btnAccountMigrationPin)
                btnAccountMigrationPin.tvContent.text = (Localization.getMessage(495))
            }
        }
        btnAllowAddById.checkbox.isChecked = (viewModel.searchByUserId)
        btnAllowLogin.checkbox.isChecked = (viewModel.allowSecondaryDeviceLogin)
        // GONE takes the row out of the layout entirely rather than leaving an empty gap.
        btnAllowMigration.visibility =
            if (viewModel.securityCenterEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Taps on ids not listed here do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.setting_account_btn_phone_number -> {
                val fragment = UpdatePhoneStartFragment()
                MultiPageFragmentActivity.Launcher.start(this, fragment)
            }
            R.id.setting_account_btn_email -> {
                // A null status returns without opening anything, and ordinals other than 0, 1 or
                // 2 also fall through silently. Ordinal 0 opens the password-input step, 1 the
                // email input and 2 the email settings page.
                val accountStatus = viewModel.accountStatus ?: return
                when (accountStatus.ordinal) {
                    0 -> {
                        val fragment = UpdateEmailPasswordInputFragment()
                        MultiPageFragmentActivity.Launcher.start(this, fragment)
                    }
                    1 -> {
                        val fragment = UpdateEmailInputFragment()
                        MultiPageFragmentActivity.Launcher.start(this, fragment)
                    }
                    2 -> {
                        val fragment = SettingEmailFragment()
                        MultiPageFragmentActivity.Launcher.start(this, fragment)
                    }
                }
            }
            R.id.setting_account_btn_password -> {
                val fragment = UpdatePasswordFragment()
                SingleFragmentActivity.start(this, fragment)
            }
            // CHANGE_PIN is chosen only when the state is exactly PinState.SET; null or any other
            // state opens SET_PIN. Both paths pass type.value under the "type" extra.
            R.id.setting_account_btn_register_pin -> if (PinState.SET == viewModel.accountMigrationPincodeType) {
                val type = SettingRegisterPinActivity.Type.CHANGE_PIN
                val intent = Intent(this, SettingRegisterPinActivity::class.java)
                intent.putExtra("type", type.value)
                startActivity(intent)
            } else {
                val type = SettingRegisterPinActivity.Type.SET_PIN
                val intent = Intent(this, SettingRegisterPinActivity::class.java)
                intent.putExtra("type", type.value)
                startActivity(intent)
            }
            // The checkbox is not flipped on tap. It is set from the privacySearchByUserid field
            // of the returned Settings2, so a failed or non-Settings2 result leaves the previous
            // checked state.
            R.id.setting_account_btn_allow_add_by_id -> {
                val task = TogglePrivacySearchByUserIdTask(
                    viewModel,
                    object : LoadingErrorListener(this) {
                        override fun onSuccess(result: Any?) {
                            if (result is Settings2) {
                                btnAllowAddById.checkbox.isChecked = (result.privacySearchByUserid)
                            }
                        }
                    },
                )
                viewModel.taskRunner.execute(task)
            }
            // Same pattern as the search toggle: the checkbox follows
            // privacyAllowSecondaryDeviceLogin from the server's Settings2 result.
            R.id.setting_account_btn_allow_login -> {
                val task = ToggleSecondaryDeviceLoginTask(
                    viewModel,
                    object : LoadingErrorListener(this) {
                        override fun onSuccess(result: Any?) {
                            if (result is Settings2) {
                                btnAllowLogin.checkbox.isChecked = (result.privacyAllowSecondaryDeviceLogin)
                            }
                        }
                    },
                )
                viewModel.taskRunner.execute(task)
            }
            // On success, the result's URI, token and cookie path are passed as extras to
            // WebViewActivity. A result that is not a SecurityCenterResult opens nothing.
            R.id.setting_account_btn_allow_migration -> {
                val task = IssueMigrationTokenTask(
                    viewModel,
                    object : LoadingErrorListener(this) {
                        override fun onSuccess(result: Any?) {
                            if (result is SecurityCenterResult) {
                                val intent = Intent(context, WebViewActivity::class.java)
                                intent.putExtra("EXTRA_URL", result.uri)
                                intent.putExtra("EXTRA_2ND_AUTH_TOKEN", result.token)
                                intent.putExtra("EXTRA_2ND_AUTH_COOKIE_PATH", result.cookiePath)
                                // Qualified because, inside the anonymous listener object, a bare
                                // this refers to the listener rather than the activity.
                                this@SettingAccountPrimaryActivity.startActivity(intent)
                            }
                        }
                    },
                )
                viewModel.taskRunner.execute(task)
            }
            R.id.setting_account_btn_devices -> {
                val intent = Intent(this, DeviceListActivity::class.java)
                startActivity(intent)
            }
            R.id.setting_account_btn_delete_account -> {
                // The deletion task is built and run only inside the Runnable given to
                // askOkCancelShort, so the prompt with message 485 comes before any request.
                UiUtil.askOkCancelShort(this, Localization.getMessage(485), java.lang.Runnable {
                    val task = DeleteAccountJob(
                        viewModel,
                        object : LoadingErrorListener(this@SettingAccountPrimaryActivity) {
                            override fun onSuccess(result: Any?) {
                                // The stored fatal-error flag is cleared before shutdown, and this
                                // happens only after the delete job reports success.
                                AppSettingStore.getInstance().clearFatalError()
                                LineApplication.shutdown()
                            }
                        },
                    )
                    viewModel.taskRunner.execute(task)
                })
            }
            R.id.setting_account_btn_qrcode -> {
                val fragment = MyQrcodeFragment()
                SingleFragmentActivity.start(this, fragment)
            }
        }
    }

    /**
     * setContentView has to come before any row field is touched, because every title assignment
     * below dereferences those fields.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_accout_primary)
        setTitle(Localization.getMessage(452))
        btnPhoneNumber.tvTitle.text = (Localization.getMessage(365))
        btnEmail.tvTitle.text = (Localization.getMessage(425))
        btnPassword.tvTitle.text = (Localization.getMessage(331))
        btnAccountMigrationPin.tvTitle.text = (Localization.getMessage(497))
        btnAllowAddById.tvTitle.text = (Localization.getMessage(518))
        btnAllowAddById.tvContent.text = (Localization.getMessage(519))
        btnAllowLogin.tvTitle.text = (Localization.getMessage(486))
        btnAllowLogin.tvContent.text = (Localization.getMessage(487))
        btnDeviceList.tvTitle.text = (Localization.getMessage(488))
        btnQrCode.tvTitle.text = (Localization.getMessage(453))
        btnAllowMigration.tvTitle.text = (Localization.getMessage(526))
        btnDeleteAccount.tvTitle.text = (Localization.getMessage(484))
        // Routes all ten rows to this activity's onClick.
        setOnClickListeners(
            this,
            btnPhoneNumber, btnEmail, btnPassword, btnAccountMigrationPin,
            btnAllowAddById, btnAllowLogin, btnDeviceList, btnDeleteAccount, btnQrCode, btnAllowMigration,
        )
        // Cast to SettingsViewModel because the registry call is written as returning a general
        // type.
        this.viewModel =
            ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java) as SettingsViewModel
        // The listener is added before loadSettings, so an UPDATE_SETTINGS result from that load
        // reaches onResult.
        viewModel.addListener(this)
        viewModel.loadSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model comes from a shared registry and can outlive this activity, so this
        // detaches the activity to stop later callbacks from reaching it.
        viewModel.removeListener(this)
    }

    /**
     * Task or load failures close any open progress dialog and then show the exception in a
     * dialog.
     */
    override fun onException(ex: Throwable) {
        dismissProgressDialog()
        UiUtil.showExceptionDialog(this, ex, null)
    }

    override fun onStart() {
        super.onStart()
        // Redraws from the view model's current values each time the screen becomes visible, such
        // as on return from a PIN or email screen, before any fresh UPDATE_SETTINGS arrives.
        updateViews()
    }
}
