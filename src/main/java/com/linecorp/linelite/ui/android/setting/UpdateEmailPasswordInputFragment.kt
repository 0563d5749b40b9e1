/*
 * Collects a new email address and a password typed twice, asks SettingsViewModel to set them, and
 * moves on to UpdateEmailVerifyFragment when that succeeds. onCreateView inflates the layout and
 * binds the annotated views. It then gives each input an UpdateInputWatcher carrying an index (0
 * for the email, 1 and 2 for the passwords) and this fragment. The companion's
 * updateNextButtonState enables Next only for a valid email and two equal passwords of at least
 * the minimum length. The view model gains this fragment as a listener when the fragment is
 * constructed and loses it in onDestroy.
 */
package com.linecorp.linelite.ui.android.setting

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
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

import constant.LiteThemeButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isErrorCode
import app.res.Localization
import app.rpc.result.ErrorCode
import app.setting.auth.UpdateInputWatcher
import app.ui.bitmap.UiUtil
import app.util.CommonUtils
import app.viewmodel.ViewModelRegistry

class UpdateEmailPasswordInputFragment : BaseFragment() {
    /**
     * Password bounds: the minimum is checked in updateNextButtonState, while the maximum is held
     * only by the length filter on both password fields; both values also go into the first
     * password hint.
     */
    private val minPasswordLength = 6
    private val maxPasswordLength = 20

    @FieldViewId(R.id.setting_update_email_password_et_email)
    lateinit var etEmail: CommonEditTextLayout

    @FieldViewId(R.id.setting_update_email_password_et_pass1)
    lateinit var etPass1: CommonEditTextLayout

    @FieldViewId(R.id.setting_update_email_password_et_pass2)
    lateinit var etPass2: CommonEditTextLayout

    @FieldViewId(R.id.setting_update_email_password_tv_desc)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.setting_update_email_btn_next)
    lateinit var btnNext: Button

    /**
     * One filter array is shared by both password fields, so neither accepts more than
     * maxPasswordLength characters.
     */
    private var passwordFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxPasswordLength))

    /**
     * Looked up in the shared registry and registered as a listener at construction time, before
     * any view exists; onDestroy removes the registration, so the two must stay paired.
     */
    private val settingsViewModel = ViewModelRegistry.instance
            .getViewModel(SettingsViewModel::class.java)
            .apply { addListener(this@UpdateEmailPasswordInputFragment) } as SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_setting_update_email_password_input, container, false)

        // Every lateinit view field is used from here on, so these injection calls have to run
        // before any of them is touched.
        injectViewIds(this, fragmentView)
        injectClickListeners(this, fragmentView)
        injectViewIdArrays(this, fragmentView)

        activity.title = Localization.getMessage(314)

        etEmail.setHint(Localization.getMessage(329))
        etEmail.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.EMAIL)
        etEmail.editText.setTextAppearance(context, R.style.text_registration_form01)
        etEmail.setOnInputTextListener(UpdateInputWatcher(0, this))

        // The hint is formatted with both bounds, here 6 and 20.
        etPass1.setHint(formatResource(330, minPasswordLength, maxPasswordLength))
        etPass1.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD)
        etPass1.editText.setTextAppearance(context, R.style.text_registration_form01)
        etPass1.setFilters(passwordFilters)
        etPass1.setOnInputTextListener(UpdateInputWatcher(1, this))

        etPass2.setHint(Localization.getMessage(332))
        etPass2.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD)
        etPass2.editText.setTextAppearance(context, R.style.text_registration_form01)
        etPass2.setFilters(passwordFilters)
        etPass2.setOnInputTextListener(UpdateInputWatcher(2, this))

        tvDesc.text = Localization.getMessage(428)
        btnNext.text = Localization.getMessage(429)

        UiUtil.focusAndShowKeyboard(etEmail.editText)

        // set styles
        LiteThemeColor.FG2.apply(tvDesc)
        LiteThemeColor.EDIT_COMMON.apply(etEmail.editText, etPass1.editText, etPass2.editText)
        LiteThemeButton.COMMON.apply(btnNext)

        return fragmentView
    }

    /**
     * Bound by annotation to the Next button.
     */
    @MethodViewIds(R.id.setting_update_email_btn_next)
    fun onClickNext() {
        val email = etEmail.text
        // The first attempt passes false as the third argument. Only a
        // NOT_AVAILABLE_IDENTITY_IDENTIFIER failure leads to a confirmation, and confirming
        // repeats the call with true.
        settingsViewModel.setIdentifierAndPassword(email, etPass1.text, false, object : LoadingResultListener(context) {
            override fun onException(exception: Throwable) {
                if (exception.isErrorCode(ErrorCode.NOT_AVAILABLE_IDENTITY_IDENTIFIER)) {
                    UiUtil.askOkCancelShort(context, Localization.getMessage(430), Runnable {
                        // The retry reads the email and password fields again at the moment the
                        // user confirms, rather than reusing the email captured above.
                        settingsViewModel.setIdentifierAndPassword(etEmail.text, etPass1.text, true, object : LoadingResultListener(context) {
                            override fun onException(exception: Throwable) {
                                UiUtil.showExceptionDialog(context, exception, null)
                            }

                            override fun onSuccess(result: Any?) {
                                showFragment(UpdateEmailVerifyFragment())
                            }
                        })
                    })
                } else {
                    // Any other failure goes straight to the generic exception dialog, and the
                    // user stays on this screen.
                    UiUtil.showExceptionDialog(context, exception, null)
                }
            }

            override fun onSuccess(result: Any?) {
                showFragment(UpdateEmailVerifyFragment())
            }
        })
    }

    override fun onDestroy() {
        settingsViewModel.removeListener(this)
        super.onDestroy()
    }

    /**
     * Returns false with no side effect, unlike the verify screen, which asks before returning.
     */
    override fun canPop(): Boolean {
        return false
    }

    override fun onResult(result: Any?) {

    }

    companion object {

        /**
         * Static, so code holding only the fragment can recompute the button. It reads lateinit
         * fields, so it can run only after onCreateView has injected them. Example: a valid email
         * with "abcdef" in both fields enables Next; "abcde" in both fails the 6-character
         * minimum; "abcdef" and "abcdeg" fail the equality check.
         */
        @JvmStatic
        fun updateNextButtonState(fragment: UpdateEmailPasswordInputFragment) {
            val password1 = fragment.etPass1.text.toString()
            val password2 = fragment.etPass2.text.toString()

            fragment.btnNext.isEnabled = CommonUtils.isValidEmail(fragment.etEmail.text)
                    && password1.length >= fragment.minPasswordLength
                    && password1 == password2
        }
    }
}
