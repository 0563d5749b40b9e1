/*
 * Asks for a numeric pin, shows the email held by SettingsViewModel, and lets the user request a
 * resend or submit the entered pin. Both actions run a task on the view model's executor, each
 * with a LoadingResultListener built on this fragment's context. A successful verify with a
 * non-null result opens UpdatePasswordFragment, flagged as coming from the email update. A null
 * result instead shows a dialog whose runnable finishes the activity. Back navigation is
 * intercepted by a confirmation that also finishes the activity. As on the input screen, the
 * fragment joins the view model's listeners when constructed and leaves them in onDestroy.
 */
package com.linecorp.linelite.ui.android.setting

import android.graphics.Paint
import android.os.Bundle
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
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.res.Localization
import app.setting.auth.UpdateEmailVerifyWatcher
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ResendIdentifierConfirmationCommand
import app.viewmodel.task.VerifyIdentifierTask

class UpdateEmailVerifyFragment : BaseFragment() {
    @FieldViewId(R.id.setting_update_email_verify_et_pincode)
    lateinit var etPinCode: CommonEditTextLayout
    @FieldViewId(R.id.setting_update_email_verify_tv_email)
    lateinit var tvEmail: TextView
    @FieldViewId(R.id.setting_update_email_verify_tv_desc)
    lateinit var tvDesc: TextView
    @FieldViewId(R.id.setting_update_email_verify_btn_resend)
    lateinit var btnResend: TextView
    @FieldViewId(R.id.setting_update_email_verify_btn_next)
    lateinit var btnNext: Button

    val pinCodeLength = 4
    /**
     * Same registry lookup and listener registration as in UpdateEmailPasswordInputFragment,
     * undone in onDestroy.
     */
    private val settingsViewModel = ViewModelRegistry.instance
            .getViewModel(SettingsViewModel::class.java)
            .apply { addListener(this@UpdateEmailVerifyFragment) } as SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fragmentView = inflater.inflate(R.layout.fragment_setting_update_email_verify, container, false)

        injectViewIds(this, fragmentView)
        injectClickListeners(this, fragmentView)
        injectViewIdArrays(this, fragmentView)

        activity.title = Localization.getMessage(314)

        etPinCode.setHint(Localization.getMessage(433))
        etPinCode.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.NUMERIC_ONLY)
        etPinCode.editText.setTextAppearance(context, R.style.text_registration_form01)
        // The watcher is handed this fragment.
        etPinCode.setOnInputTextListener(UpdateEmailVerifyWatcher(this))

        // Read once while the view is built, so a later change to the view model's email is not
        // reflected here.
        tvEmail.text = settingsViewModel.email
        tvDesc.text = Localization.getMessage(431)
        btnResend.text = Localization.getMessage(434)
        // Assigning the flag replaces any other paint flags already on the view instead of adding
        // to them.
        btnResend.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        btnNext.text = Localization.getMessage(429)

        UiUtil.focusAndShowKeyboard(etPinCode.editText)

        // set styles
        LiteThemeColor.FG2.apply(tvDesc)
        LiteThemeColor.EDIT_COMMON.apply(etPinCode.editText)
        LiteThemeButton.COMMON.apply(btnNext)

        return fragmentView
    }

    @MethodViewIds(R.id.setting_update_email_verify_btn_resend)
    fun onClickResend() {
        // The resend command runs on the view model's executor. Success only shows a toast and
        // leaves the entered pin untouched.
        settingsViewModel.executor.execute(ResendIdentifierConfirmationCommand(settingsViewModel, object : LoadingResultListener(context) {
            override fun onException(exception: Throwable) {
                UiUtil.showExceptionDialog(context, exception, null)
            }

            override fun onSuccess(result: Any?) {
                UiUtil.showToast(Localization.getMessage(387))
            }
        }))
    }

    @MethodViewIds(R.id.setting_update_email_verify_btn_next)
    fun onClickVerify() {
        // The pin is read before the task is queued, so the task gets the value present at the
        // moment of the click.
        val pinCode = etPinCode.text.toString()
        settingsViewModel.executor.execute(VerifyIdentifierTask(settingsViewModel, object : LoadingResultListener(context) {
            override fun onException(exception: Throwable) {
                UiUtil.showExceptionDialog(context, exception, null)
            }

            override fun onSuccess(result: Any?) {
                // Any non-null result counts as success here and opens the password screen with
                // ARG_FROM_UPDATE_EMAIL set to true.
                result?.let {
                    showFragment(UpdatePasswordFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("ARG_FROM_UPDATE_EMAIL", true)
                        }
                    })
                } ?: run {
                    // A null result shows a dialog whose runnable is FinishActivityRunnable for
                    // this fragment's activity, not a return to this screen.
                    UiUtil.informDialogWithRetry(context,
                            Localization.getMessage(435),
                            FinishActivityRunnable(this@UpdateEmailVerifyFragment.activity))
                }
            }
        }, pinCode))
    }

    override fun onResult(result: Any?) {}

    /**
     * Shows a confirmation whose OK runs FinishActivityRunnable, and returns true at once, before
     * the user answers.
     */
    override fun canPop(): Boolean {
        UiUtil.askOkCancelShort(context, Localization.getMessage(432), FinishActivityRunnable(activity))
        return true
    }

    /**
     * Balances the addListener call made in the field initializer.
     */
    override fun onDestroy() {
        settingsViewModel.removeListener(this)
        super.onDestroy()
    }
}
