/*
 * Collects an email address during login registration and asks the RegisterViewModel which
 * verification step comes next. onCreateView binds the annotated views, then localizes and themes
 * them. It registers the fragment as a view-model listener, and onDestroyView removes it again.
 * The next button stays enabled only while the field holds a valid email. A PASSWORD step opens
 * the password fragment, WEB_BASED only shows a dialog, and any other result does nothing.
 */
package com.linecorp.linelite.ui.android.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteThemeColor
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.register.LoadingErrorListener
import app.viewmodel.ViewModelRegistry
import app.util.CommonUtils
import app.ui.bitmap.UiUtil
import app.chat.api.injectViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.tabs.DevSetting
import app.res.Localization
import app.auth.rpc.RegisterStepType

class RegisterLoginEmailFragment : BaseFragment() {

    /**
     * The view model comes from ViewModelRegistry by class instead of being built here, and the
     * password fragment looks it up the same way.
     */
    private val viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_login_email_tv_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.register_login_email_tv_desc) lateinit var tvDescription: TextView
    @FieldViewId(R.id.register_login_email_et_email) lateinit var etEmail: RegistrationEditTextLayout
    @FieldViewId(R.id.register_login_email_btn_next) lateinit var btnNext: ImageButton

    override fun canPop() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_register_login_email, container, false)

        // The injection calls must run before any of the lateinit view fields is read, or the
        // first access throws UninitializedPropertyAccessException.
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        tvTitle.setText(Localization.getMessage(577))
        tvDescription.setText(Localization.getMessage(576))
        etEmail.setHint(Localization.getMessage(329))
        etEmail.editText.setTextAppearance(context, R.style.text_registration_form01)
        etEmail.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.EMAIL)
        // The button state is recomputed on every text change, so it follows the field while the
        // user types.
        etEmail.setOnInputTextListener(object : RegistrationEditTextLayout.OnInputTextListener {
            override fun onInputText(text: String?) {
                updateNextButtonState()
            }
        })
        // Pairs with the unregister call in onDestroyView so the view model does not keep calling
        // a fragment whose view is gone.
        viewModel.registerListener(this)

        LiteThemeColor.FG1.apply(tvTitle)
        LiteThemeColor.FG2.apply(tvDescription)
        LiteThemeColor.EDIT_COMMON.apply(etEmail.editText)

        // Sets the starting button state, because the input listener fires only when text changes.
        updateNextButtonState()
        // A prefill for testing: the stored email is written into the field after 1000 ms, but
        // only when both the helper setting and the beta check are true.
        if (DevSetting.ENABLE_REGISTER_HELPER.get() && DevSetting.isBeta()) {
            runOnUiThreadDelayed(1000) {
                etEmail.editText.setText(DevSetting.REGISTER_EMAIL.get())
            }
        }
        UiUtil.focusAndShowKeyboard(etEmail.editText)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregisterListener(this)
    }

    @MethodViewIds(R.id.register_login_email_btn_next)
    fun onClickNext() {
        // The result arrives in onSuccess below, and loading and error handling are left to
        // LoadingErrorListener.
        viewModel.getEmailVerifMethod(etEmail.text, object : LoadingErrorListener(activity) {
            override fun onSuccess(result: Any?) {
                // There is no else branch, so any other result, null included, is ignored.
                when(result) {
                    RegisterStepType.PASSWORD -> {
                        // show PASSWORD register fragment
                        showFragment(RegisterLoginViaPasswordFragment())
                    }
                    RegisterStepType.WEB_BASED -> {
                        UiUtil.informDialog(context, "WEB_BASED")
                    }
                }
            }
        })
    }

    override fun onResult(result: Any) {
        // nothing
    }

    override fun onException(exception: Throwable) {
        // The host is dismissed first, then the base class handles the exception.
        dismissHost()
        super.onException(exception)
    }

    private fun updateNextButtonState() {
        // For example, a half-typed address that fails isValidEmail disables the button, and a
        // complete one enables it.
        btnNext.isEnabled = CommonUtils.isValidEmail(etEmail.text)
    }

}
