/*
 * Collects an email address and asks for a password reset for it. The confirm button is enabled
 * and coloured from CommonUtils.isValidEmail at setup and on each input event. Pressing it runs a
 * PasswordResetTask through the lock of the shared RegisterViewModel, and a
 * ForgotPasswordResultListener handles the outcome. The fragment also listens to the view model
 * from onCreateView until onDestroyView and dismisses its host on any exception it receives there.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import app.rpc.result.ErrorCode
import app.chat.api.isErrorCode
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.util.CommonUtils
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.PasswordResetTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteButton
import constant.LiteThemeColor

class RegisterForgotPasswordFragment : BaseFragment() {

    private val registerViewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_forgot_password_btn_confirm)
    lateinit var btnConfirm: Button
    @FieldViewId(R.id.register_forgot_password_et_email)
    lateinit var etEmail: RegistrationEditTextLayout
    @FieldViewId(R.id.register_forgot_password_tv_desc)
    lateinit var tvDesc: TextView
    @FieldViewId(R.id.register_forgot_password_tv_title)
    lateinit var tvTitle: TextView

    /**
     * The enabled flag is computed first and then read back to pick the colour: FG1 for a valid
     * address, FG3 otherwise, so colour and clickability cannot disagree.
     */
    private fun updateConfirmButton() {
        btnConfirm.isEnabled = CommonUtils.isValidEmail(etEmail.text)

        if (btnConfirm.isEnabled) {
            LiteThemeColor.FG1.apply(btnConfirm)
        } else {
            LiteThemeColor.FG3.apply(btnConfirm)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.actionBar?.hide()
    }

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_forgot_password, container, false)
        // The three injections fill the lateinit fields, so they must run before the first field
        // access below; otherwise that access throws.
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        tvTitle.text = Localization.getMessage(333)
        tvDesc.text = Localization.getMessage(334)
        btnConfirm.text = Localization.getMessage(362)
        etEmail.setHint(Localization.getMessage(329))
        etEmail.editText.setTextAppearance(context, R.style.text_registration_form01)
        etEmail.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.EMAIL)
        etEmail.setOnInputTextListener(object : RegistrationEditTextLayout.OnInputTextListener {
            override fun onInputText(text:String) {
                updateConfirmButton()
            }
        })

        // Paired with removeListener in onDestroyView, so the view model stops calling back once
        // the view is gone.
        registerViewModel.addListener(this)

        LiteThemeColor.FG1.apply(tvTitle, btnConfirm)
        LiteThemeColor.FG2.apply(tvDesc)
        LiteThemeColor.EDIT_COMMON.apply(etEmail.editText)
        LiteButton.REGISTER_MAIN.apply(btnConfirm)

        // Sets the first state before any typing, because the input listener only reacts to later
        // changes.
        updateConfirmButton()

        // Developer helper that runs only when the flag is on and the build is beta; it fills the
        // stored email after a 1000 ms delay on the UI thread.
        if (DevSetting.ENABLE_REGISTER_HELPER.get() && DevSetting.isBeta()) {
            runOnUiThreadDelayed(1000) {
                etEmail.editText.setText(DevSetting.REGISTER_EMAIL.get())
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        registerViewModel.removeListener(this)
    }

    @MethodViewIds(R.id.register_forgot_password_btn_confirm)
    fun onClickConfirm() {
        val email = etEmail.text
        val listener = ForgotPasswordResultListener(this, activity)
        // The listener is passed twice because it serves both listener parameters of the task.
        val task = PasswordResetTask(email, listener, listener)
        registerViewModel.lock.execute(task)
    }

    /**
     * Errors reported through the view model listener close the host; errors of the reset task go
     * to ForgotPasswordResultListener instead.
     */
    override fun onException(ex:Throwable) {
        dismissHost()
    }

    /**
     * Empty because the reset result reaches ForgotPasswordResultListener.onSuccess, not this view
     * model callback.
     */
    override fun onResult(obj:Any) {

    }

    class ForgotPasswordResultListener(fragment:RegisterForgotPasswordFragment, activity:Activity) : LoadingErrorListener(activity) {
        override fun onException(ex:Throwable) {
            // An INVALID_IDENTITY_CREDENTIAL error gets its own message dialog; every other error
            // falls back to LoadingErrorListener's handling.
            if (ex.isErrorCode(ErrorCode.INVALID_IDENTITY_CREDENTIAL)) {
                UiUtil.informDialog(activity, Localization.getMessage(326))
            } else super.onException(ex)
        }

        override fun onSuccess(result:Any?) {
            // Of the two dialog actions, one does nothing and the other presses back on the
            // activity.
            UiUtil.showOkCancelDialog(
                    activity, Localization.getMessage(336),
                    NoOpRunnable, BackPressRunnable(this))
        }

        object NoOpRunnable : Runnable {
            override fun run() {}
        }

        /**
         * Holds the listener rather than the activity and reads listener.activity only when run.
         */
        class BackPressRunnable(private val listener:ForgotPasswordResultListener) : Runnable {
            override fun run() {
                listener.activity.onBackPressed()
            }
        }
    }

    /**
     * Returns false without asking, unlike the login confirm fragment, which shows a dialog and
     * returns true.
     */
    override fun canPop() = false
}
