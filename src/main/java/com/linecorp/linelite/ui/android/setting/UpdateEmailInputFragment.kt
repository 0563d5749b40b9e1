/*
 * Collects a new email address and submits it as the account identifier, moving to
 * UpdateEmailVerifyFragment on success. Like the email screen, it takes the shared
 * SettingsViewModel at construction, registers itself as a listener, and removes itself in
 * onDestroy. onClickNext first runs SetIdentifierTask with the last argument false. If that fails
 * with NOT_AVAILABLE_IDENTITY_IDENTIFIER, the user is asked to confirm, and the task is run again
 * with true. Any other failure, and any failure of the retry, is shown in a one-button dialog.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.setting.auth.UpdateEmailInputWatcher
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isErrorCode
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.SetIdentifierTask
import app.ui.bitmap.UiUtil
import app.res.Localization

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

import constant.LiteThemeButton
import constant.LiteThemeColor

import app.rpc.result.ErrorCode

class UpdateEmailInputFragment : BaseFragment() {

    /**
     * The listener is registered as soon as the object is built; onDestroy undoes it.
     */
    val viewModel: SettingsViewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java).apply {
        addListener(this@UpdateEmailInputFragment)
    }

    /**
     * These lateinit fields are bound by injectViewIds in onCreateView.
     */
    @FieldViewId(R.id.setting_update_email_tv_desc)
    lateinit var tvDesc: TextView
    @FieldViewId(R.id.setting_update_email_et_email)
    lateinit var etEmail: CommonEditTextLayout
    @FieldViewId(R.id.setting_update_email_btn_next)
    lateinit var btnNext: Button

    @MethodViewIds(R.id.setting_update_email_btn_next)
    fun onClickNext() {
        // The address is read when the button is clicked, not when the field changes.
        val email = etEmail.text
        val listener = object : LoadingResultListener(context) {
            override fun onSuccess(obj: Any?) {
                showFragment(UpdateEmailVerifyFragment())
            }

            override fun onException(ex: Throwable) {
                // Only this error code offers the confirm-and-retry path. Every other exception
                // goes straight to the error dialog.
                if (ex.isErrorCode(ErrorCode.NOT_AVAILABLE_IDENTITY_IDENTIFIER)) {
                    UiUtil.askOkCancelShort(context, Localization.getMessage(430)) {
                        // The field is read again when the confirmation callback runs, so the
                        // retry sends whatever the field holds at that moment, which may differ
                        // from email.
                        val retryEmail = etEmail.text
                        val retryListener = object : LoadingResultListener(context) {
                            override fun onSuccess(`object`: Any?) {
                                showFragment(UpdateEmailVerifyFragment())
                            }

                            // A failed retry is only reported, so one click submits at most twice.
                            override fun onException(ex: Throwable) {
                                UiUtil.showOneButtonDialog(context, ex, null)
                            }
                        }
                        viewModel.taskExecutor.execute(SetIdentifierTask(viewModel, retryListener, retryEmail, true))
                    }
                } else {
                    UiUtil.showOneButtonDialog(context, ex, null)
                }

            }
        }
        // The first attempt always passes false; true is used only on the confirmed retry.
        viewModel.taskExecutor.execute(SetIdentifierTask(viewModel, listener, email, false))
    }

    override fun onResult(result: Any) {

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        inflater.inflate(R.layout.fragment_setting_update_email_input, container, false).also {
            injectViewIds(this, it)
            injectClickListeners(this, it)
            injectViewIdArrays(this, it)

            activity.setTitle(Localization.getMessage(314))

            // The field is configured only after injection, because etEmail is lateinit.
            etEmail.setHint(Localization.getMessage(329))
            etEmail.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.EMAIL)
            etEmail.editText.setTextAppearance(context, R.style.text_registration_form01)
            // The watcher is handed this fragment and is attached to the email input.
            etEmail.setOnInputTextListener(UpdateEmailInputWatcher(this))
            tvDesc.text = Localization.getMessage(428)
            btnNext.text = Localization.getMessage(429)

            // Focus and the keyboard are requested while the view is still being built, before it
            // is returned.
            UiUtil.focusAndShowKeyboard(etEmail.editText)
            LiteThemeColor.FG2.apply(tvDesc)
            LiteThemeColor.EDIT_COMMON.apply(etEmail.editText)
            LiteThemeButton.COMMON.apply(btnNext)

            return it
        }
    }

    override fun canPop(): Boolean {
        return false
    }

    override fun onDestroy() {
        // This removes the listener registered in the property initializer, before
        // super.onDestroy.
        viewModel.removeListener(this)
        super.onDestroy()
    }
}
