/*
 * Runs the password step of account login during registration. The page is built from the view
 * model's transfer-account info, and the next button stays disabled until the password is long
 * enough. On next, the password goes to VerifyAccountPasswordTask on the view model's executor.
 * The returned SecondAuthMethod either opens the confirm page directly or first runs a web-view
 * second-auth round trip. The fragment listens to the view model from onCreateView until
 * onDestroyView, and any reported exception dismisses the host.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResponse
import app.auth.rpc.SecondAuthMethod
import app.chat.tabs.DevSetting
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.task.VerifyAccountPasswordTask
import app.res.Localization
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.register.LoadingErrorListener
import app.ui.dialog.LoggingResultCallback
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity
import com.linecorp.linelite.ui.android.replaceTextStyleSpans
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteButton
import constant.LiteColor
import constant.LiteThemeColor

class RegisterLoginViaPasswordFragment : BaseFragment() {
    /**
     * Fetched from the registry at construction, so it is ready before onCreateView reads
     * transferAccountInfo and session from it.
     */
    val viewModel: RegisterViewModel = LViewModelManager.getInstance().getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_login_via_password_tv_title)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.register_login_via_password_tv_desc)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.register_login_via_password_et_password)
    lateinit var etPassword: RegistrationEditTextLayout

    @FieldViewId(R.id.register_login_via_password_btn_forgot_password)
    lateinit var btnForgotPassword: Button

    @FieldViewId(R.id.register_login_via_password_btn_next)
    lateinit var btnNext: ImageButton

    /**
     * Inclusive lower bound checked in updateNextButtonState: 5 characters keeps next disabled, 6
     * enables it.
     */
    val passwordMinLength = 6

    override fun onResult(obj: Any) {
    }

    /**
     * Any failure delivered through the view model listener closes the host; no message is shown
     * from here.
     */
    override fun onException(ex: Throwable) {
        dismissHost()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_register_login_via_password, container, false).apply {
            // Must run before the lateinit view fields are touched below, or reading them throws
            // UninitializedPropertyAccessException.
            injectViewIds(this@RegisterLoginViaPasswordFragment, this)
            injectClickListeners(this@RegisterLoginViaPasswordFragment, this)
            injectViewIdArrays(this@RegisterLoginViaPasswordFragment, this)
        }

        tvTitle.text = Localization.getMessage(572)

        // Desc
        val desc: CharSequence = viewModel.transferAccountInfo.let {
            // The message is chosen by the enum ordinal: 1 uses message 583 and 2 uses 582, each
            // formatted with the identifier and parsed as HTML. Any other ordinal leaves the
            // description empty.
            when (it.type.ordinal) {
                1 -> SpannableString(Html.fromHtml(formatResource(583, it.identifier)))
                2 -> SpannableString(Html.fromHtml(formatResource(582, it.identifier)))
                else -> ""
            }
        }
        tvDesc.text = desc
        // Called after the text is set, so it works on the spans that Html.fromHtml produced.
        tvDesc.replaceTextStyleSpans(LiteColor.FG1.color)

        etPassword.setHint(Localization.getMessage(331))
        etPassword.getEditText().setTextAppearance(context, R.style.text_registration_form01)
        etPassword.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.PASSWORD)
        // Each input change re-checks the length rule, so the button follows the text as it is
        // typed or deleted.
        etPassword.setOnInputTextListener(object : RegistrationEditTextLayout.OnInputTextListener {
            override fun onInputText(text: String) {
                updateNextButtonState()
            }
        })

        btnForgotPassword.text = Localization.getMessage(580)

        // Paired with removeListener in onDestroyView, so callbacks stop once the view is gone.
        viewModel.addListener(this)

        LiteThemeColor.FG1.apply(tvTitle, btnForgotPassword)
        LiteThemeColor.FG2.apply(tvDesc)
        LiteButton.REGISTER_SUB.apply(btnForgotPassword)
        LiteThemeColor.EDIT_COMMON.apply(etPassword.getEditText())
        // Sets the starting state: an empty field has length 0, which is below 6, so next begins
        // disabled.
        updateNextButtonState()

        // Both developer flags must be on; after a 1000 ms delay the stored developer password is
        // filled in.
        if (DevSetting.ENABLE_REGISTER_HELPER.get() && DevSetting.isDevEnabled()) {
            runOnUiThreadDelayed(1000) {
                // Fill an editText!
                val password = DevSetting.REGISTER_PASSWORD
                etPassword.editText.setText(password.get())
            }
        }

        viewModel.session?.dumpState()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.removeListener(this)
    }

    override fun canPop(): Boolean {
        return false
    }

    fun updateNextButtonState() {
        val text = etPassword.getText()
        btnNext.isEnabled = (text.length >= passwordMinLength)
    }

    @MethodViewIds(R.id.register_login_via_password_btn_forgot_password)
    fun onClickForgotPassword() {
        pushFragment(RegisterForgotPasswordFragment())
    }

    @MethodViewIds(R.id.register_login_via_password_btn_next)
    fun onClickNext() {
        // The password is read at click time and passed to the task as its token.
        val token = etPassword.text
        val activity: Activity = activity

        val listener = object : LoadingErrorListener(activity) {

            override fun onSuccess(result: Any?) {
                // A null or non-SecondAuthMethod result ends here with no navigation.
                val secondAuthMethod = result as? SecondAuthMethod ?: return
                // Ordinal 1 goes straight to the confirm page, and ordinal 2 first fetches web
                // auth details. Any other ordinal does nothing.
                when (secondAuthMethod.ordinal) {
                    1 -> {
                        pushFragment(RegisterLoginConfirmFragment())
                    }

                    2 -> {
                        viewModel.requestSecondAuthDetails(object : LoadingErrorListener(activity) {
                            override fun onSuccess(result: Any?) {
                                // The response's webAuthDetails are handed to the web-view
                                // activity, which reports back a URI.
                                val webAuthDetails = (result as IssueWebAuthDetailsForSecondAuthResponse).webAuthDetails
                                RegisterWebViewActivity.start(activity, webAuthDetails, object : LoggingResultCallback() {
                                    override fun onUriReady(uri: Uri?) {
                                        // Only the URI authority is checked. "accepted" continues
                                        // to the confirm page and "fatalError" closes the hosting
                                        // activity. A null URI or any other authority is ignored.
                                        when (uri?.authority) {
                                            "accepted" -> {
                                                pushFragment(RegisterLoginConfirmFragment())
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
                }
            }
        }
        val task = VerifyAccountPasswordTask(viewModel, token, listener, listener)
        viewModel.taskExecutor.execute(task)
    }
}
