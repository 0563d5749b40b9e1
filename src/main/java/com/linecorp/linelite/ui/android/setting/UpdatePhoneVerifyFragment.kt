/*
 * Runs the screen where the user types the PIN code sent to confirm a changed phone number in
 * settings. onCreateView inflates the layout and fills the annotated view fields and click
 * handlers. It then registers with SettingsViewModel, reads the phone number and verify type from
 * the session's verificationResponse, and starts an SmsReceiver. Each button hands a task to the
 * view model's executor: verify the code, resend it, or switch to voice (TTS) delivery. The verify
 * callbacks are lateinit fields assigned only in onActivityCreated, so onClickNext and the
 * deferred SKIP verify need that step to have run first. onDestroyView undoes the listener
 * registration and the receiver.
 */
package com.linecorp.linelite.ui.android.setting

import android.graphics.Paint
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout

import constant.LiteColor
import constant.LiteThemeButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.register.SmsReceiver
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.task.ChangeVerificationToTtsTask
import app.viewmodel.task.ResendPinCodeTask
import app.viewmodel.task.VerifyPhoneNumberTask
import app.util.LoadingErrorListener
import app.util.ResultCallback
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.res.Localization
import app.chat.api.injectViewIds
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.chat.api.isErrorCode
import app.setting.auth.UpdatePhoneSmsListener
import app.setting.auth.UpdatePhoneVerifyResultCallback
import app.setting.auth.UpdatePhoneVerifySuccessCallback
import app.setting.auth.UpdatePhoneVerifyWatcher

import app.rpc.result.PinVerifyType
import app.rpc.result.ErrorCode

class UpdatePhoneVerifyFragment : BaseFragment() {
    val pinLength = 4
    /**
     * LengthFilter drops typed characters beyond pinLength, so with pinLength 4 a fifth digit is
     * discarded.
     */
    val inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(pinLength))

    /**
     * Assigned by injectViewIds in onCreateView from the annotated id; reading it before then
     * throws.
     */
    @FieldViewId(R.id.setting_phone_verify_tv_desc)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.setting_phone_verify_tv_phone_number)
    lateinit var tvPhoneNumber: TextView

    @FieldViewId(R.id.setting_phone_verify_et_verify_code)
    lateinit var etVerifyCode: RegistrationEditTextLayout

    @FieldViewId(R.id.setting_phone_verify_btn_resend)
    lateinit var btnResend: TextView

    @FieldViewId(R.id.setting_phone_verify_btn_tts)
    lateinit var btnTts: TextView

    @FieldViewId(R.id.setting_phone_verify_btn_next)
    lateinit var btnNext: Button

    /**
     * Looked up from the registry once, when the fragment is constructed, not each time a view is
     * created.
     */
    val settingsViewModel: SettingsViewModel = LViewModelManager.getInstance().getViewModel(SettingsViewModel::class.java)

    lateinit var verifyPhoneNumberResultListener: ResultCallback
    lateinit var verifySuccessListener: ResultCallback
    var smsReceiver: SmsReceiver? = null

    /**
     * Results reaching this fragment through its view model listener registration are ignored;
     * task outcomes arrive through the callbacks passed to each task.
     */
    override fun onResult(result: Any?) {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        verifySuccessListener = UpdatePhoneVerifySuccessCallback(this, activity)
        verifyPhoneNumberResultListener = UpdatePhoneVerifyResultCallback(this, activity)
    }

    @MethodViewIds(R.id.setting_phone_verify_btn_next)
    fun onClickNext() {
        // The entered text goes to VerifyPhoneNumberTask as it is; success and failure are handled
        // by verifyPhoneNumberResultListener.
        val code = etVerifyCode.text.toString()
        settingsViewModel.executor.execute(VerifyPhoneNumberTask(settingsViewModel, verifyPhoneNumberResultListener, code))
    }

    @MethodViewIds(R.id.setting_phone_verify_btn_resend)
    fun onClickResend() {
        val listener = object : LoadingErrorListener(activity) {
            override fun onSuccess(param: Any?) {
                // After a successful resend, the user is informed and the resend link is greyed
                // out and disabled.
                UiUtil.informDialog(context, Localization.getMessage(387))
                // disable resend button
                LiteColor.REGISTER_BUTTON_TEXT.apply(true, btnResend)
                btnResend.isEnabled = false
            }
        }
        settingsViewModel.executor.execute(ResendPinCodeTask(settingsViewModel, listener))
    }

    @MethodViewIds(R.id.setting_phone_verify_btn_tts)
    fun onClickTTS() {
        // The lambda is the OK action, so the switch to voice verification starts only after the
        // user confirms.
        UiUtil.askOkCancelShort(context, Localization.getMessage(406)) {
            val listener = object : LoadingResultListener(context) {
                override fun onSuccess(result: Any?) {
                    // Once the verification is switched, both the resend and the TTS links are
                    // greyed out and disabled.
                    LiteColor.REGISTER_BUTTON_TEXT.apply(true, btnResend, btnTts)
                    btnResend.isEnabled = false
                    btnTts.isEnabled = false
                }

                override fun onException(ex: Throwable) {
                    when {
                        // INTERNAL_ERROR gets a fixed localized message; any other failure goes to
                        // the generic exception dialog.
                        isErrorCode(ex, ErrorCode.INTERNAL_ERROR) -> {
                            UiUtil.informDialog(context, Localization.getMessage(179))
                        }
                        else -> {
                            UiUtil.showExceptionDialog(context, ex, null)
                        }
                    }
                }
            }
            settingsViewModel.executor.execute(ChangeVerificationToTtsTask(settingsViewModel, listener))
        }
    }

    override fun canPop(): Boolean {
        // On back, a confirmation is shown and FinishActivityRunnable closes the activity on OK;
        // true is returned straight away, whatever the user later picks.
        UiUtil.askOkCancelShort(context, Localization.getMessage(446), FinishActivityRunnable(activity))
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Fields, click handlers and id arrays are injected before any view field below is
        // touched.
        val v = inflater.inflate(R.layout.fragment_setting_update_phone_verify, container, false).also {
            injectViewIds(this, it)
            injectClickListeners(this, it)
            injectViewIdArrays(this, it)
        }

        // Paired with removeListener in onDestroyView.
        settingsViewModel.addListener(this)

        activity.title = Localization.getMessage(445)

        val verifyState = settingsViewModel.sessionHolder?.verificationResponse
        // Falls back to an empty string when there is no session holder or verification response.
        val phoneNumber = verifyState?.phoneNumber ?: ""

        tvPhoneNumber.text = phoneNumber
        tvDesc.text = Localization.getMessage(399)

        etVerifyCode.run {
            setHint("_ _ _ _")
            editText.setTextAppearance(this@UpdatePhoneVerifyFragment.context, R.style.text_registration_form01)
            layoutType = RegistrationEditTextLayout.RegistrationEditTextLayoutType.NUMERIC_ONLY
            setOnInputTextListener(UpdatePhoneVerifyWatcher(this@UpdatePhoneVerifyFragment))
            setFilters(inputFilters)
        }

        btnResend.run {
            text = Localization.getMessage(386)
            setTextAppearance(this@UpdatePhoneVerifyFragment.context, R.style.text_registraiton_link02)
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        btnTts.run {
            text = Localization.getMessage(388)
            setTextAppearance(this@UpdatePhoneVerifyFragment.context, R.style.text_registraiton_link02)
            paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }

        btnNext.text = Localization.getMessage(385)

        // For a SKIP verify type, verification is submitted at once with a null code and no user
        // input; a null verifyType does not match.
        if (PinVerifyType.SKIP.equals(settingsViewModel.sessionHolder?.verificationResponse?.verifyType)) {
            runOnUiThread {
                settingsViewModel.executor.execute(VerifyPhoneNumberTask(settingsViewModel, verifyPhoneNumberResultListener, null))
            }
        }

        // start SmsReceiver
        smsReceiver = SmsReceiver(context!!, UpdatePhoneSmsListener(this)).also {
            // Kept in a field so that onDestroyView can unregister it; incoming SMS are handed to
            // UpdatePhoneSmsListener.
            it.startListening()
        }

        // The comparison with true treats a missing response or supportedTypes list as
        // unsupported, so the TTS link keeps its layout visibility.
        if (settingsViewModel.sessionHolder?.verificationResponse?.supportedTypes?.contains(PinVerifyType.PIN_VIA_TTS) == true) {
            btnTts.visibility = View.VISIBLE
        }

        // show keyboard
        UiUtil.focusAndShowKeyboard(etVerifyCode.editText)

        // theme colors
        LiteThemeColor.FG2.apply(tvDesc)
        // Theme styling is applied last, after the texts and text appearances set above.
        LiteThemeColor.EDIT_COMMON.apply(etVerifyCode.editText)
        LiteThemeButton.COMMON.apply(btnNext)
        LiteColor.REGISTER_BUTTON_TEXT.apply(btnTts, btnResend)

        return v;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        settingsViewModel.removeListener(this)
        smsReceiver?.run {
            // Unregistration goes through the current context and is skipped when the fragment has
            // no context.
            context?.unregisterReceiver(this)
        }
        // Cleared so that a later onCreateView creates and starts a fresh receiver.
        smsReceiver = null
    }

}
