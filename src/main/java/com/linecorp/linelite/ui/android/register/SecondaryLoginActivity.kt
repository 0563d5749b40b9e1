/*
 * Runs a sign-in screen for a secondary device. The user either types an e-mail address and
 * password and taps the next button, or taps the QR button, and in both cases
 * SecondaryLoginViewModel does the work. Password login reports through onResult and onException
 * once onCreate has registered this activity as a listener, while QR login also reports its final
 * outcome through a per-call ResultCallback. PIN strings and QR image bytes pushed by the view
 * model appear in dialogs tracked in pinDialog and qrDialog, and success in either path starts
 * RegisterInitializeActivity and finishes this screen.
 */
package com.linecorp.linelite.ui.android.register

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.isErrorCode
import app.chat.tabs.DevSetting
import app.core.AppRuntime
import app.register.PinCodeView
import app.register.QrCodeView
import app.register.SecondaryLoginRunnable
import app.res.Localization
import app.rpc.result.ErrorCode
import app.store.prefs.LoginInfoStore
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.util.CommonUtils
import app.util.ResultCallback
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel
import com.linecorp.linelite.app.module.base.util.CanceledException
import com.linecorp.linelite.app.module.base.util.LoginAuthFailException
import com.linecorp.linelite.app.module.network.TimeoutException
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout
import constant.LiteButton
import constant.LiteThemeColor
import java.net.SocketTimeoutException

class SecondaryLoginActivity : BaseActivity(), View.OnClickListener {
    @FieldViewId(R.id.secondary_login_et_email)
    lateinit var etAddress: CommonEditTextLayout
    @FieldViewId(R.id.secondary_login_et_password)
    lateinit var etPassword: CommonEditTextLayout
    @FieldViewId(R.id.secondary_login_tv_forgot_password)
    lateinit var tvForgotPassword: TextView
    @FieldViewId(R.id.secondary_login_btn_qrcode)
    lateinit var btnQrcode: View
    @FieldViewId(R.id.secondary_login_tv_qrcode)
    lateinit var tvQrcode: TextView
    @FieldViewId(R.id.secondary_login_iv_qrcode)
    lateinit var ivQrcode: ImageView
    @FieldViewId(R.id.secondary_login_btn_next)
    lateinit var btnNext: Button
    /**
     * Assigned in onCreate from the view-model registry, and onDestroy uses it, so it must not be
     * touched before onCreate runs.
     */
    lateinit var viewModel: SecondaryLoginViewModel

    /**
     * The PIN and QR dialogs now on screen, or null. showPinCode dismisses both before showing a
     * new PIN dialog, and the QR login callback dismisses and clears both on failure.
     */
    private var pinDialog: Dialog? = null
    private var qrDialog: Dialog? = null
    /**
     * Set true when a PIN dialog is shown and false when a QR code is shown.
     */
    var pinMode: Boolean = false

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register_secondary_login)

        // Both fields send every edit to inputTextListener, so the next button follows the typed
        // text.
        etAddress.setHint(Localization.getMessage(329))
        etAddress.editText.setTextAppearance(this, R.style.text_registration_form01)
        etAddress.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.EMAIL)
        etAddress.setOnInputTextListener(inputTextListener)
        etPassword.setHint(Localization.getMessage(331))
        etPassword.editText.setTextAppearance(this, R.style.text_registration_form01)
        etPassword.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD)
        etPassword.setOnInputTextListener(inputTextListener)
        tvForgotPassword.text = Localization.getMessage(335)
        tvForgotPassword.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        tvQrcode.text = Localization.getMessage(287)
        btnNext.text = Localization.getMessage(163)
        setOnClickListeners(this, tvForgotPassword, btnQrcode, btnNext)

        // Registering as a listener before any login call is made is what lets onResult and
        // onException receive this view model's notifications.
        val vm = LViewModelManager.getInstance().getViewModel(SecondaryLoginViewModel::class.java)
        vm.addListener(this)
        viewModel = vm as SecondaryLoginViewModel

        LiteThemeColor.FG1.apply(ivQrcode, tvQrcode)
        LiteThemeColor.EDIT_COMMON.apply(etAddress.editText, etPassword.editText)
        LiteButton.REGISTER_MAIN.apply(btnNext)

        AppRuntime.lineAccountInfo.setSecondaryMode(true)

        // Sets the button from the current field contents, since no edit has fired the listener
        // yet.
        updateNextButtonState()

        // Developer helper: prefill the stored test credentials
        if (DevSetting.ENABLE_REGISTER_HELPER.get() && DevSetting.isBeta()) {
            runOnUiThreadDelayed(1000L) {
                etAddress.editText.setText(DevSetting.REGISTER_EMAIL.get())
                etPassword.editText.setText(DevSetting.REGISTER_PASSWORD.get())
            }
        }

        if (DevSetting.DEVELOPER_DEBUG.get()) {
            btnQrcode.setOnLongClickListener(ClearLoginInfoListener)
        }
    }

    // Debug only: long-pressing the QR button wipes the stored login info
    private object ClearLoginInfoListener : View.OnLongClickListener {
        /**
         * Returning true consumes the long press, so no ordinary click on the QR button follows
         * it.
         */
        override fun onLongClick(view: View): Boolean {
            LoginInfoStore.getInstance().store.clear()
            UiUtil.showToast("DEV Clear LoginInfoStore")
            return true
        }
    }

    /**
     * Any change in either field re-runs the enablement check for the next button.
     */
    private val inputTextListener = object : CommonEditTextLayout.OnInputTextListener {
        override fun onInputText(text: String) {
            updateNextButtonState()
        }
    }

    /**
     * The listener is removed before the pending login is cancelled, so this activity stops
     * receiving notifications first.
     */
    public override fun onDestroy() {
        super.onDestroy()

        viewModel.removeListener(this)
        viewModel.cancel()
    }

    /**
     * Dispatches on the callback type by identity, and results of any other type or callback are
     * ignored. Both PIN variants show the same PIN dialog. The QR variant decodes the bytes into a
     * bitmap inside a new dialog. On success, CLEAR_TOP with SINGLE_TOP reuses an existing
     * RegisterInitializeActivity in the task and drops the activities above it, instead of
     * stacking a new copy.
     */
    public override fun onResult(result: Any) {
        if (result is ViewModelResult) {
            val callback = result.callback
            if (callback === SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_PIN) {
                dismissProgressDialog()
                val value = result.value as String
                showPinCode(value)
            } else if (callback === SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN) {
                dismissProgressDialog()
                val value = result.value as String
                showPinCode(value)
            } else if (callback === SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE) {
                dismissProgressDialog()

                val qrcode = result.value as ByteArray
                pinMode = false
                val qrCodeView = QrCodeView(this)
                qrCodeView.ivQrcode.setImageBitmap(BitmapFactory.decodeByteArray(qrcode, 0, qrcode.size))
                // The same SecondaryLoginRunnable is passed as both handlers of the QR dialog.
                val qrCancel = SecondaryLoginRunnable(this)
                qrDialog = UiUtil.showViewDialog(this, null, qrCodeView, qrCancel, qrCancel)
            } else if (callback === SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_EMAIL_LOGIN_SUCCESS) {
                val intent = Intent(this, RegisterInitializeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Cancellation, authentication failure and timeout each close the PIN dialog and show their
     * own message. Other errors leave the dialogs open and map four error codes to messages, two
     * of which share one, and anything else gets a generic exception dialog.
     */
    override fun onException(ex: Throwable) {
        dismissProgressDialog()

        if (ex is CanceledException) {
            UiUtil.dismissDialog(pinDialog)
            UiUtil.showToast(Localization.getMessage(285))
        } else if (ex is LoginAuthFailException) {
            UiUtil.dismissDialog(pinDialog)
            UiUtil.informDialog(this, Localization.getMessage(286))
        } else if (ex is TimeoutException) {
            UiUtil.dismissDialog(pinDialog)
            UiUtil.informDialog(this, Localization.getMessage(284))
        } else {
            dismissProgressDialog()

            if (ex.isErrorCode(ErrorCode.NOT_FOUND_IDENTITY_CREDENTIAL)) {
                UiUtil.informDialog(this, Localization.getMessage(325))
            } else if (ex.isErrorCode(ErrorCode.INVALID_IDENTITY_CREDENTIAL)) {
                UiUtil.informDialog(this, Localization.getMessage(325))
            } else if (ex.isErrorCode(ErrorCode.E2EE_PRIMARY_NOT_SUPPORT)) {
                UiUtil.informDialog(this, Localization.getMessage(290))
            } else if (ex.isErrorCode(ErrorCode.NOT_ALLOWED_SECONDARY_DEVICE)) {
                UiUtil.informDialog(this, Localization.getMessage(281))
            } else {
                UiUtil.showExceptionDialog(this, ex, null)
            }
        }
    }

    private fun showPinCode(pinCode: String) {
        pinMode = true

        // Any QR dialog is closed because the PIN replaces it on screen.
        UiUtil.dismissDialog(qrDialog)
        UiUtil.dismissDialog(pinDialog)

        val pinCodeView = PinCodeView(this)
        pinCodeView.tvPinCode.text = pinCode

        // Cancelling or dismissing the PIN dialog cancels the whole login, not just the dialog. A
        // dialog that has already been replaced by a newer PIN dialog does not cancel the login.
        var shown: Dialog? = null
        // The lambda captures shown by reference, so it compares against the dialog assigned on
        // the next line, not the null that shown held when the lambda was built.
        val pinCancel = Runnable { if (pinDialog == null || pinDialog === shown) viewModel.cancel() }
        shown = UiUtil.showViewDialog(this, null, pinCodeView, pinCancel, pinCancel)
        pinDialog = shown
    }

    /**
     * Enabled only when the trimmed address passes CommonUtils.isValidEmail and the untrimmed
     * password has at least four characters. For example, a valid address with password "abc"
     * stays disabled, and "abcd", or even "ab  " with spaces, enables it. The text colour follows
     * the result.
     */
    fun updateNextButtonState() {
        var enabled = false
        val address = etAddress.text.trim()
        if (CommonUtils.isValidEmail(address)) {
            if (etPassword.text.length >= 4) {
                enabled = true
            }
        }

        btnNext.isEnabled = enabled

        if (btnNext.isEnabled) {
            LiteThemeColor.FG1.apply(btnNext)
        } else {
            LiteThemeColor.FG3.apply(btnNext)
        }
    }

    /**
     * Forgot-password opens a fragment host. QR starts QR login with its own callback. Next starts
     * password login, whose outcome comes back through onResult or onException.
     */
    override fun onClick(v: View) {
        if (v == tvForgotPassword) {
            SingleFragmentActivity.start(this, RegisterForgotPasswordFragment())
        } else if (v == btnQrcode) {
            showProgressDialog()
            val callback = object : ResultCallback {
                // Failure clears both dialogs. A cancellation ends silently here, unlike in
                // onException, and the socket and network-module timeout types share one message.
                override fun onException(ex: Throwable?) {
                    dismissProgressDialog()
                    qrDialog?.dismiss()
                    qrDialog = null
                    pinDialog?.dismiss()
                    pinDialog = null
                    if (ex is CanceledException) {
                        return
                    }
                    if (ex is SocketTimeoutException || ex is TimeoutException) {
                        UiUtil.informDialog(this@SecondaryLoginActivity, Localization.getMessage(284))
                        return
                    }
                    UiUtil.showExceptionDialog(this@SecondaryLoginActivity, ex, null)
                }

                // Success goes through the launcher and then closes this screen.
                override fun onSuccess(result: Any?) {
                    RegisterInitializeActivity.Launcher.start(this@SecondaryLoginActivity)
                    finish()
                }
            }
            viewModel.loginWithQrCode(callback)
        } else if (v == btnNext) {
            // The password is sent untrimmed, matching the length check in updateNextButtonState.
            // The progress dialog is dismissed when a PIN or QR notification or an exception
            // arrives.
            val address = etAddress.text.trim()
            val password = etPassword.text
            showProgressDialog()
            viewModel.loginWithPin(address, password)
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0

        @JvmStatic
        fun createIntent(context: android.content.Context): Intent {
            return Intent(context, SecondaryLoginActivity::class.java)
        }
    }
}
