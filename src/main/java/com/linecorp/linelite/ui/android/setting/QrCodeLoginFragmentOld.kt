/*
 * Shows a QR code built from the "verifier" argument and, when the button is pressed, runs a
 * secondary login task for that verifier. onActivityCreated reads the verifier and the optional
 * secret and draws the code. onClickQrcodeLogin picks the task by whether a secret was passed and
 * gives both tasks one callback. On success that callback finishes the host activity. On failure
 * it shows a dialog whose action also finishes the activity.
 */
package com.linecorp.linelite.ui.android.setting

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.res.XLT
import app.ui.dialog.FinishActivityRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.SecondaryLoginKeyTask
import app.viewmodel.task.SecondaryLoginTask
import app.util.ResultCallback
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import com.linecorp.linelite.ui.android.common.ViewInjector
import app.crypto.Base64Codec
import app.rpc.result.ErrorInfo

class QrCodeLoginFragmentOld : BaseFragment() {
    /**
     * Fetched once from the registry when the fragment is constructed; its taskExecutor runs
     * whichever login task the button starts.
     */
    private val viewModel: SecondaryLoginViewModel

    @FieldViewId(value = R.id.btn_qrcode_login)
    lateinit var btnQrcodeLogin: Button
    @FieldViewId(value = R.id.iv_qrcode_login)
    lateinit var ivQrcode: ImageView
    /**
     * Read from the "verifier" argument; it is both the content encoded into the QR image and the
     * value passed to the login task.
     */
    private var verifier: String? = null
    /**
     * Null when no "secret" argument was given, which makes the click handler use
     * SecondaryLoginTask instead of the key task.
     */
    private var secret: String? = null
    /**
     * Set in onActivityCreated and used as the success action and as the follow-up action of every
     * error dialog, so the click listener relies on onActivityCreated having run first.
     */
    lateinit var activityFinishRunnable: FinishActivityRunnable

    init {
        this.viewModel = ViewModelRegistry.instance.getViewModel(SecondaryLoginViewModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity.title = "QrCodeLogin"
        btnQrcodeLogin.text = XLT.get(414)
        this.verifier = arguments.getString("verifier")
        this.secret = arguments.getString("secret", null)

        this.activityFinishRunnable = FinishActivityRunnable(activity)

        // The target size is 200 dip converted to pixels; if encode returns anything other than a
        // Bitmap, the image view is left as the layout defined it.
        val `object` = AppRuntime.qrCodeUtil.encode(this.verifier, UiUtil.dipToPxLegacy(200))
        if (`object` is Bitmap) {
            ivQrcode.setImageBitmap(`object` as Bitmap?)
        }
    }

    @MethodViewIds(value = [R.id.btn_qrcode_login])
    fun onClickQrcodeLogin() {
        val listener = object : ResultCallback {
            override fun onSuccess(result: Any?) {
                activityFinishRunnable.run()
            }

            // Only an ErrorInfo with a non-null errorCode can get one of the two retry dialogs;
            // any other ErrorInfo gets the generic exception dialog, and a throwable that is not
            // an ErrorInfo skips straight to the fallback below.
            override fun onException(t: Throwable) {
                val errorInfo = t as? ErrorInfo
                if (errorInfo != null) {
                    val errorCode = errorInfo.errorCode
                    val dialog: Dialog?
                    if (errorCode != null) {
                        // 14: the QR code has expired, 43: login from other devices is not allowed
                        dialog = when (errorCode.ordinal) {
                            14 -> UiUtil.informDialogWithRetry(activity,
                                    "유효기간이 지난 QR 코드입니다.\n" +
                                            "QR 코드를 새로 만들고 다시 시도해 주세요.",
                                    activityFinishRunnable)
                            43 -> UiUtil.informDialogWithRetry(activity,
                                    "로그인하지 못했습니다.\n" +
                                            "설정 > 계정에서\n" +
                                            "로그인 허용을 켜주세요.",
                                    activityFinishRunnable)
                            else -> UiUtil.showExceptionDialog(activity, t, activityFinishRunnable)
                        }
                    } else {
                        dialog = UiUtil.showExceptionDialog(activity, t, activityFinishRunnable)
                    }
                    // A null dialog from either helper falls through to the generic exception
                    // dialog below instead of returning.
                    if (dialog != null) {
                        return
                    }
                }
                UiUtil.showExceptionDialog(activity, t, activityFinishRunnable)
            }
        }

        // With a secret, the Base64 text is decoded to bytes and passed along with the verifier;
        // without one, only the verifier is sent.
        if (secret != null) {
            viewModel.taskExecutor.execute(
                    SecondaryLoginKeyTask(this.viewModel, listener, Base64Codec.decode(this.secret), this.verifier))
        } else {
            viewModel.taskExecutor.execute(
                    SecondaryLoginTask(this.viewModel, listener, this.verifier))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        // The inject calls run on the inflated view before it is returned, so the annotated fields
        // and the click handler are expected to be wired by the time onActivityCreated reads them.
        val contentView = inflater.inflate(R.layout.fragment_qrcode_login, container, false)
        app.chat.api.injectViewIds(this, contentView)
        app.chat.api.injectClickListeners(this, contentView)
        app.chat.api.injectViewIdArrays(this, contentView)
        return contentView
    }

    override fun canPop(): Boolean {
        return false
    }

    override fun onResult(obj: Any?) {}

    companion object {

        @JvmField
        val DEFAULT_INDEX = 0

        /** Argument keys read in onActivityCreated, for callers that build this fragment's arguments. */
        @JvmField
        val qrcode_verifier_key = "verifier"
        @JvmField
        val qrcode_secret_key = "secret"
    }
}
