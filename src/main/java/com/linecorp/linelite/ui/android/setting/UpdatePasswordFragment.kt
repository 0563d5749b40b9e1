/*
 * A settings screen where the user types a new password twice and submits it. Both fields share a
 * 20-character length filter, and each edit recomputes whether Next is enabled. Next is enabled
 * only when the first entry has at least 6 characters and matches the second. The submit path
 * depends on two things: the ARG_FROM_UPDATE_EMAIL argument and the shared SettingsViewModel's
 * account status. The fragment registers itself as a listener on that view model when it is
 * constructed and unregisters in onDestroy.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.SetPasswordTask
import app.viewmodel.task.UpdatePasswordTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout
import constant.LiteThemeButton
import constant.LiteThemeColor

class UpdatePasswordFragment : BaseFragment() {

    @FieldViewId(R.id.setting_update_password_et_pass1) lateinit var etPass1: CommonEditTextLayout
    @FieldViewId(R.id.setting_update_password_et_pass2) lateinit var etPass2: CommonEditTextLayout
    @FieldViewId(R.id.setting_update_password_btn_next) lateinit var btnNext: Button

    /**
     * Stays false until onCreateView reads the argument. It then decides both the back behaviour
     * in canPop and the branch taken in onClickNext.
     */
    private var fromUpdateEmail: Boolean = false
    /**
     * Only updateNextButtonState checks this. With matching entries "abcde" (5) keeps Next
     * disabled, while "abcdef" (6) enables it.
     */
    private val minPasswordLength = 6
    private val maxPasswordLength = 20
    /**
     * A single array is shared by both fields. Input past 20 characters is cut off, so
     * updateNextButtonState never has to test the upper bound.
     */
    private var inputFilters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxPasswordLength))

    /**
     * The fragment is added as a listener while it is being constructed, and onDestroy must remove
     * it. onResult is empty, so the notifications themselves are ignored.
     */
    private val viewModel: SettingsViewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java).apply { addListener(this@UpdatePasswordFragment) }

    /**
     * Only in the update-email flow does this show an OK/Cancel dialog and return true. OK
     * finishes the whole activity and Cancel leaves this screen in place. Otherwise it returns
     * false without any dialog.
     */
    override fun canPop(): Boolean{
        return if(fromUpdateEmail){
            val finishActivity = Runnable() {
                activity.finish()
            }
            UiUtil.askOkCancelShort(activity, Localization.getMessage( 378), finishActivity)
            true
        }else{
            false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater!!.inflate(R.layout.fragment_setting_update_password, parent, false)
        // This must run before any @FieldViewId field is touched below. Reading a lateinit field
        // before it is assigned throws.
        injectViewIds(this, v)
        injectClickListeners(this, v)
        injectViewIdArrays(this, v)

        // Comparing with true turns a missing arguments bundle (null) into false.
        fromUpdateEmail = (true == arguments?.getBoolean("ARG_FROM_UPDATE_EMAIL", false))

        activity.setTitle(Localization.getMessage(438))

        // The hint is built from the same two constants that the filter and the button check use.
        etPass1.setHint(formatResource(330, minPasswordLength, maxPasswordLength))
        etPass1.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD)
        etPass1.getEditText().setTextAppearance(context, R.style.text_registration_form01)
        etPass1.setFilters(inputFilters)
        // Both fields use the same listener, so a change in either one re-checks length and
        // equality.
        etPass1.setOnInputTextListener { updateNextButtonState(this@UpdatePasswordFragment) }

        etPass2.setHint(Localization.getMessage(332))
        etPass2.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD)
        etPass2.getEditText().setTextAppearance(context, R.style.text_registration_form01)
        etPass2.setFilters(inputFilters)
        etPass2.setOnInputTextListener { updateNextButtonState(this@UpdatePasswordFragment) }

        btnNext.setText(Localization.getMessage(436))

        UiUtil.focusAndShowKeyboard(etPass1.getEditText())

        LiteThemeColor.EDIT_COMMON.apply(etPass1.getEditText(), etPass2.getEditText())
        LiteThemeButton.COMMON.apply(btnNext)

        return v
    }

    override fun onResult(task: Any?) {}

    override fun onDestroy() {
        viewModel.removeListener(this)
        super.onDestroy()
    }

    /**
     * Bound to the Next button by injectClickListeners. Every branch sends only the first field's
     * text, since the second is used only for the match check. Every success shows a dialog with
     * FinishActivityRunnable, and every failure shows the exception dialog.
     */
    @MethodViewIds(R.id.setting_update_password_btn_next)
    fun onClickNext(){
        if(fromUpdateEmail){
            viewModel.executor.execute(UpdatePasswordTask(viewModel, object : LoadingResultListener(context) {
                override fun onException(ex: Throwable) {
                    UiUtil.showExceptionDialog(context, ex, null)
                }

                override fun onSuccess(data: Any?) {
                    UiUtil.informDialogWithRetry(context, Localization.getMessage( 337),
                            FinishActivityRunnable(activity)
                    )
                }
            }, etPass1.getText()))
        }else{
            // account statuses at ordinals 1 and 2 set a new password
            when(viewModel.accountStatus?.ordinal){
                1, 2 -> {
                    viewModel.executor.execute(SetPasswordTask(viewModel, object : LoadingResultListener(context) {
                        override fun onException(ex: Throwable) {
                            UiUtil.showExceptionDialog(context, ex, null)
                        }

                        override fun onSuccess(data: Any?) {
                            UiUtil.informDialogWithRetry(context, Localization.getMessage( 437), FinishActivityRunnable(activity))
                        }
                    }, etPass1.getText()))
                }
                else -> {
                    // This branch calls the view model directly instead of handing a task to
                    // viewModel.executor.
                    viewModel.loginWithMigration(etPass1.getText(), object : LoadingResultListener(context) {
                        override fun onException(ex: Throwable) {
                            UiUtil.showExceptionDialog(context, ex, null)
                        }

                        override fun onSuccess(data: Any?) {
                            UiUtil.informDialogWithRetry(context, Localization.getMessage( 437), FinishActivityRunnable(activity))
                        }
                    })
                }
            }

        }

    }

    companion object {
        @JvmStatic
        fun updateNextButtonState(fragment: UpdatePasswordFragment) {
            val pass1 = fragment.etPass1.getText().toString()
            val pass2 = fragment.etPass2.getText().toString()
            fragment.btnNext.setEnabled((pass1.length >= fragment.minPasswordLength && pass1 == pass2))
        }
    }

}
