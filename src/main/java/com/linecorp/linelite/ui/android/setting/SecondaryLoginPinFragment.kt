/*
 * Collects a numeric PIN for a secondary login session identified by the "verifier" argument and
 * sends it for verification. The Next button stays disabled until at least six characters are
 * entered. Pressing it runs VerifyPinCodeCall with the verifier and the typed text. On success, a
 * dialog with the same finish action on both buttons closes the activity. Going back through
 * canPop instead sends CancelPinCodeCall for that verifier.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.ui.dialog.FinishActivityRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.CancelPinCodeCall
import app.viewmodel.task.VerifyPinCodeCall
import app.viewmodel.task.LegyServiceProvider
import app.util.LoadingErrorListener
import app.util.ResultCallback
import app.util.StringUtil
import app.ui.bitmap.UiUtil
import app.res.XLT
import com.linecorp.linelite.ui.android.common.ViewInjector

class SecondaryLoginPinFragment : BaseFragment() {
    @FieldViewId(value = R.id.secondary_pin_tv_desc)
    lateinit var tvDesc: TextView
    @FieldViewId(value = R.id.secondary_pin_btn_next)
    lateinit var btnNext: Button
    @FieldViewId(value = R.id.secondary_pin_et_pincode)
    lateinit var etPin: CommonEditTextLayout
    /**
     * Taken from the registry at construction; its taskExecutor runs both the verify and the
     * cancel calls.
     */
    private val viewModel: LegyServiceProvider
    private var verifier: String? = null
    /**
     * Built in onActivityCreated and passed in both listener slots of VerifyPinCodeCall; only
     * onSuccess is overridden here, so failures are handled by whatever LoadingErrorListener does.
     */
    lateinit var apiResultListener: ResultCallback
    lateinit var finishRunnable: Runnable

    init {
        this.viewModel = ViewModelRegistry.instance.getViewModel(LegyServiceProvider::class.java)
    }

    override fun canPop(): Boolean {
        // Requires that onActivityCreated has already stored a non-null verifier.
        val authSessionId = verifier!!
        // Success needs no action here; the same object fills both listener slots of the cancel
        // call.
        val resultListener = object : LoadingErrorListener(activity) {
            override fun onSuccess(obj: Any?) {
            }
        }
        viewModel.taskExecutor.execute(
                CancelPinCodeCall(viewModel, authSessionId, resultListener, resultListener))
        // Returns false right after handing the cancel call to the executor, without waiting for
        // its result.
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity.title = XLT.get(308)

        this.verifier = arguments.getString("verifier")
        arguments.getLong("expire")

        tvDesc.text = XLT.get(304)
        btnNext.text = XLT.get(303)
        etPin.setHint(XLT.get(306))
        etPin.setLayoutType(CommonEditTextLayout.CommonEditTextLayoutType.PASSWORD_NUMERIC)
        etPin.setOnInputTextListener(object : CommonEditTextLayout.OnInputTextListener {
            override fun onInputText(text: String) {
                // Empty text disables the button; otherwise "12345" leaves it disabled and
                // "123456" or anything longer enables it.
                if (StringUtil.isEmpty(text)) {
                    btnNext.setEnabled(false)
                    return
                }
                btnNext.setEnabled(text.length >= 6)
            }
        })

        this.finishRunnable = FinishActivityRunnable(activity)
        this.apiResultListener = object : LoadingErrorListener(activity) {
            override fun onSuccess(resultData: Any?) {
                UiUtil.showOkCancelDialog(this.context,
                        XLT.get(307),
                        finishRunnable, finishRunnable)
            }
        }
        UiUtil.focusAndShowKeyboard(etPin.getEditText())
        LiteThemeColor.FG2.apply(tvDesc)
    }

    @MethodViewIds(value = [R.id.secondary_pin_btn_next])
    fun onClickVerify() {
        // The PIN is read from the field at click time, so it is whatever is typed when the button
        // is pressed.
        this.viewModel.taskExecutor.execute(
                VerifyPinCodeCall(this.viewModel, this.verifier!!,
                        etPin.getText(), this.apiResultListener, this.apiResultListener))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.fragment_secondary_login_pin, container, false)
        app.chat.api.injectViewIds(this, contentView)
        app.chat.api.injectClickListeners(this, contentView)
        app.chat.api.injectViewIdArrays(this, contentView)
        return contentView
    }

    override fun onResult(obj: Any?) {}

    companion object {

        @JvmField
        val DEFAULT_INDEX = 0
    }
}
