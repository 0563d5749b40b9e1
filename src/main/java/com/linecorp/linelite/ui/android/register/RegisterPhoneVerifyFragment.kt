/*
 * Drives the phone-number verification step of registration. The user types a six-digit code, or
 * an SmsReceiver started in onCreateView fills it through SmsCodeListener, and the Next button
 * submits it to the shared RegisterViewModel. The verify result picks what follows: pushing
 * another registration fragment, a same-device migration, or a web-based second auth that comes
 * back through a URI callback before migrating. The resend and call-me links ask the view model
 * for a new code and then disable themselves. onCreateView binds the view model and registers the
 * receiver, and onDestroyView undoes both, so the two must stay paired.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.replaceTextStyleSpans
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteColor
import constant.LiteThemeColor
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResponse
import app.auth.rpc.VerifMethod
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSettings
import app.listener.UiResultListener
import app.register.BlockRunnable
import app.register.LoadingErrorListener
import app.register.PhoneVerifyInputListener
import app.register.SmsCodeListener
import app.register.SmsReceiver
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.ui.dialog.LoggingResultCallback
import app.viewmodel.ViewModelRegistry

/**
 * The FieldViewId fields are lateinit and get no value in this class itself. They are read only
 * after injectViewIds runs in onCreateView, and reading one earlier throws
 * UninitializedPropertyAccessException.
 */
class RegisterPhoneVerifyFragment : BaseFragment() {

    @FieldViewId(R.id.register_phone_verify_btn_next)
    lateinit var btnNext: ImageButton

    @FieldViewId(R.id.register_phone_verify_tv_resend)
    lateinit var btnResend: TextView
    /**
     * Getter-only alias for btnResend. The TTS and resend callbacks go through it, so both reach
     * the same view.
     */
    val btnResendV: TextView
        get() = btnResend

    @FieldViewId(R.id.register_phone_verify_tv_tts)
    lateinit var btnTts: TextView

    @FieldViewId(R.id.register_phone_verify_et_verify_code)
    lateinit var etVerifyCode: RegistrationEditTextLayout

    @FieldViewId(R.id.register_phone_verify_tv_desc)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.register_phone_verify_tv_title)
    lateinit var tvTitle: TextView

    // SMS code editor is limited with 6 chars
    private val maxCodeLength = 6
    /**
     * Built once from maxCodeLength and set on the code editor in onCreateView. The filter stops
     * input at six characters, and updateNextButtonState enables Next only at exactly six, so the
     * two limits agree.
     */
    private val inputFilters: Array<android.text.InputFilter> =
            arrayOf(InputFilter.LengthFilter(maxCodeLength))

    /**
     * Taken from ViewModelRegistry when the fragment is constructed, so it exists before any view
     * does. It is bound to this fragment in onCreateView and unbound in onDestroyView.
     */
    val viewModel: RegisterViewModel =
            ViewModelRegistry.instance.getViewModel<RegisterViewModel>(RegisterViewModel::class.java)

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var smsReceiver: SmsReceiver? = null

    /**
     * Empty, because each request below handles its own result through its own listener.
     */
    override fun onResult(data: Any?) {
    }

    /**
     * Returns true whatever the user answers. The activity is finished only through
     * FinishActivityRunnable, when the dialog is confirmed.
     */
    override fun canPop(): Boolean {
        UiUtil.askOkCancelShort(
                context,
                Localization.getMessage(378),
                FinishActivityRunnable(activity)
        )
        return true
    }

    companion object {
        const val zeroCode = 0
    }

    /**
     * Example: with 5 characters entered, Next is disabled; at 6 it is enabled.
     */
    fun updateNextButtonState() {
        btnNext.isEnabled = etVerifyCode.text.length == maxCodeLength
    }

    /**
     * Asks for confirmation first. Only a successful requestTts restyles and disables both the
     * resend and TTS links, so a failed request leaves them usable.
     */
    @MethodViewIds(R.id.register_phone_verify_tv_tts)
    fun onClickCallMeInstead() {
        UiUtil.askOkCancelShort(context,
                Localization.getMessage(406),
                Runnable {
                    viewModel.requestTts(object : UiResultListener(context) {
                        override fun onSuccess(data: Any?) {
                            LiteColor.REGISTER_BUTTON_TEXT.apply(true, btnResendV, btnTts)
                            btnResendV.isEnabled = false
                            btnTts.isEnabled = false
                        }
                    })
                }
        )

    }

    @MethodViewIds(R.id.register_phone_verify_btn_next)
    fun onClickNext() {
        val pinCode = etVerifyCode.text.toString()
        // The activity is captured once, so every nested listener below finishes and reports on
        // the same activity.
        val activity: Activity = getActivity()
        viewModel.verifyPhone(pinCode, object : LoadingErrorListener(activity) {
            override fun onSuccess(data: Any?) {
                viewModel.session?.dumpState()

                // Shared by the SAME_DEVICE and web-based branches. When migration succeeds, the
                // registration activity is finished before the add-friends screen is started from
                // the fragment's context.
                val runSameDeviceMigrate = {
                    viewModel.migrateSameDevice(object : LoadingErrorListener(activity) {
                        override fun onSuccess(data: Any?) {
                            activity.finish()

                            SingleFragmentActivity.start(context, RegisterAddFriendsFragment())
                        }
                    })
                }

                // The safe cast turns any data that is not a VerifyPhoneResult into null, which
                // falls to the empty branch and leaves the screen as it is.
                when (data as? RegisterViewModel.VerifyPhoneResult) {
                    RegisterViewModel.VerifyPhoneResult.NEW_NUMBER -> pushFragment(RegisterAccountNotFoundFragment())
                    RegisterViewModel.VerifyPhoneResult.DIFFERENT_DEVICE -> pushFragment(RegisterAccountConfirmFragment())
                    RegisterViewModel.VerifyPhoneResult.SAME_DEVICE -> {
                        // Checks whether the named package is installed by asking for its
                        // application info, with NameNotFoundException meaning it is absent. If it
                        // is present, the user must confirm before migrating, and cancelling
                        // finishes the activity. If it is absent, migration starts at once.
                        val isLineOn = try {
                            LineApplication.getInstance()
                                    .packageManager
                                    .getApplicationInfo("jp.quatenex.line.android", 0)
                            true
                        } catch (e: PackageManager.NameNotFoundException) {
                            false
                        }
                        if (isLineOn) {
                            UiUtil.askOkCancel(
                                    context,
                                    null,
                                    Localization.getMessage(391),
                                    BlockRunnable(runSameDeviceMigrate),
                                    Runnable {
                                        activity.finish()
                                    }
                            )
                        } else {
                            runSameDeviceMigrate()
                        }
                    }
                    // Requests web-auth details, opens them in RegisterWebViewActivity and waits
                    // for the result URI, whose authority selects the action.
                    RegisterViewModel.VerifyPhoneResult.SAME_DEVICE_WEB_BASED -> {
                        viewModel.requestWebAuth(object : LoadingErrorListener(activity) {
                            override fun onSuccess(data: Any?) {
                                val details = (data as IssueWebAuthDetailsForSecondAuthResponse).webAuthDetails
                                RegisterWebViewActivity.start(activity, details, object : LoggingResultCallback() {
                                    override fun onUriReady(uri: Uri?) {
                                        // A null URI returns early. Any authority other than
                                        // accepted or fatalError is ignored, so the activity stays
                                        // open.
                                        when (uri?.authority ?: return) {
                                            "accepted" -> {
                                                // Same installed-package check as in the SAME_DEVICE
                                                // branch, written as an expression whose Boolean is
                                                // consumed by also.
                                                try {
                                                    LineApplication.getInstance()
                                                            .packageManager
                                                            .getApplicationInfo("jp.quatenex.line.android", 0)
                                                    true
                                                } catch (e: PackageManager.NameNotFoundException) {
                                                    false
                                                }.also {
                                                    if (it) {
                                                        val message = Localization.getMessage(391)
                                                        // Unlike the SAME_DEVICE branch, no
                                                        // cancel action is passed here, so declining does
                                                        // not finish the activity.
                                                        UiUtil.askOkCancelShort(context, message, BlockRunnable(runSameDeviceMigrate))
                                                    } else {
                                                        runSameDeviceMigrate()
                                                    }
                                                }
                                            }
                                            "fatalError" -> {
                                                activity.finish()
                                            }
                                        }
                                    }
                                })
                            }
                        })
                    }
                    // Reached for missing or non-matching data, and nothing happens.
                    null -> {

                    }
                }
            }
        })
    }

    /**
     * On success, informs the user and disables only the resend link. The TTS link keeps its
     * current state.
     */
    @MethodViewIds(R.id.register_phone_verify_tv_resend)
    fun onClickResendCode() {
        viewModel.requestSmsCode(object : UiResultListener(context) {
            override fun onSuccess(data: Any?) {
                UiUtil.informDialog(context, Localization.getMessage(387))
                LiteColor.REGISTER_BUTTON_TEXT.apply(true, btnResendV)
                btnResendV.isEnabled = false
            }
        })
    }

    /**
     * Injection must come before every field access below, and binding comes before phoneNumber is
     * read for the description.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_phone_verify, container, false)
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        viewModel.bind(this)

        tvTitle.text = Localization.getMessage(611)
        // The phone number is formatted into the localized message, which is then parsed as HTML.
        // The resulting spans are passed to replaceTextStyleSpans with the FG1 color.
        val desc = String.format(Localization.getMessage(609), viewModel.phoneNumber)
        tvDesc.text = SpannableString(Html.fromHtml(desc))
        replaceTextStyleSpans(tvDesc, LiteColor.FG1.color)

        etVerifyCode.hint = "_ _ _ _ _ _"
        etVerifyCode.editText.setTextAppearance(context, R.style.text_registration_form01)
        etVerifyCode.layoutType = RegistrationEditTextLayout.RegistrationEditTextLayoutType.NUMERIC_ONLY
        etVerifyCode.setOnInputTextListener(PhoneVerifyInputListener(this))
        etVerifyCode.filters = inputFilters

        btnResend.text = Localization.getMessage(386)

        // Plain assignment replaces all existing paint flags with the underline flag alone instead
        // of adding to them.
        btnResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        btnTts.text = Localization.getMessage(388)
        btnTts.paintFlags = Paint.UNDERLINE_TEXT_FLAG

        // context!! throws if the fragment is not attached. The receiver is stored in smsReceiver
        // so onDestroyView can unregister it through its own context.
        val receiver = SmsReceiver(context!!, SmsCodeListener(this))
        smsReceiver = receiver
        receiver.startListening()

        // Developer helper: fills in a test code automatically.
        if (DevSettings.enableRegisterHelper.get() && DevSettings.isBeta()) {
            runOnUiThreadDelayed(1000L) {
                etVerifyCode.editText?.setText("123456")
            }
        }

        // Any null along the session chain counts as no TTS. This code only ever makes the button
        // visible, so when TTS is unavailable it keeps the visibility the layout gives it.
        val needTTS = viewModel.session?.phoneVerifMethod?.availableMethods?.contains(VerifMethod.TTS) ?: false
        if (needTTS == true) {
            btnTts.visibility = View.VISIBLE
        }
        UiUtil.focusAndShowKeyboard(etVerifyCode.editText)

        LiteThemeColor.FG1.apply(tvTitle)
        LiteThemeColor.FG2.apply(tvDesc)
        LiteThemeColor.EDIT_COMMON.apply(etVerifyCode.editText)
        LiteColor.REGISTER_BUTTON_TEXT.apply(btnTts, btnResend)

        // The editor is still empty at this point, so Next starts disabled.
        updateNextButtonState()

        return view
    }

    /**
     * Unbinds the view model and unregisters the receiver set up in onCreateView. Clearing the
     * reference afterwards keeps a later call from unregistering the same receiver again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.unbind(this)
        smsReceiver?.let {
            it.context.unregisterReceiver(it)
        }
        smsReceiver = null
    }

}
