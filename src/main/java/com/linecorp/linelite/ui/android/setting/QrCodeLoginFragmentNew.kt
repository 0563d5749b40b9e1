/*
 * Shows a QR code for a login verifier passed in the arguments, loads the login actor context for
 * that verifier, and confirms the login when the button is pressed. onActivityCreated reads
 * verifier and secret, builds the listeners, renders the code, and submits a
 * GetLoginActorContextCall to the shared view model's lock. The result of that call fills the app
 * type and location views. The button submits a VerifyQrCodeTask with the Base64-decoded secret,
 * and on success the activity finishes.
 */
package com.linecorp.linelite.ui.android.setting

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.auth.rpc2.GetLoginActorContextResponse
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import com.linecorp.linelite.app.module.crypto.Base64Codec as Base64
import app.core.AppRuntime
import app.res.XLT
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.util.ResultCallback
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.GetLoginActorContextCall
import app.viewmodel.task.LegyServiceProvider
import app.viewmodel.task.VerifyQrCodeTask

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.LoadingResultListener

import constant.LiteThemeColor

class QrCodeLoginFragmentNew : BaseFragment() {

    @FieldViewId(R.id.iv_qrcode_login)
    lateinit var ivQrcode: ImageView
    @FieldViewId(R.id.tv_qrcode_login_apptype)
    lateinit var tvAppType: TextView
    @FieldViewId(R.id.tv_qrcode_login_location)
    lateinit var tvLocation: TextView
    @FieldViewId(R.id.btn_qrcode_login)
    lateinit var btnQrcodeLogin: Button
    /**
     * Both fields are filled from the arguments in onActivityCreated and stay null until then.
     */
    var verifier: String? = null
    var secret: String? = null

    /**
     * Both are assigned in onActivityCreated, so the button handler depends on that method having
     * run first.
     */
    lateinit var activityFinishRunnable: FinishActivityRunnable
    lateinit var apiResultListener: ResultCallback

    /**
     * Fetched when the fragment is constructed, so the registry must be able to supply it at that
     * point.
     */
    val viewModel: LegyServiceProvider =
        ViewModelRegistry.instance.getViewModel(LegyServiceProvider::class.java) as LegyServiceProvider

    override fun canPop(): Boolean {
        return false
    }

    override fun onResult(obj: Any?) {

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity.title = "QrCodeLogin"
        // Both views hold the same placeholder string until the context call fills them.
        tvAppType.text = XLT.get(273)
        tvLocation.text = XLT.get(273)
        btnQrcodeLogin.text = XLT.get(414)
        verifier = arguments.getString("verifier")
        // With a null default, secret stays null when the key is absent, and onClickQrcodeLogin
        // then only logs a warning.
        secret = arguments.getString("secret", null)

        activityFinishRunnable = FinishActivityRunnable(activity)
        // Success runs the finish runnable. An exception shows a dialog that is given the same
        // runnable.
        apiResultListener = object : LoadingResultListener(activity) {
            override fun onSuccess(arg1: Any?) {
                activityFinishRunnable.run()
            }

            override fun onException(ex: Throwable) {
                UiUtil.showExceptionDialog(this@QrCodeLoginFragmentNew.activity, ex, activityFinishRunnable)
            }
        }

        // The verifier is encoded at 200 dip converted to pixels. The image is set only when the
        // result is a Bitmap, and otherwise the view is left unchanged.
        AppRuntime.qrCodeUtil.encode(verifier, UiUtil.dipToPxLegacy(200)).run {
            if(this is Bitmap)
                ivQrcode.setImageBitmap(this)
        }


        // The !! throws NullPointerException if the verifier argument was missing.
        val authSessionId = verifier!!
        // Only a GetLoginActorContextResponse updates the two views, and other data is ignored.
        // Errors show a dialog with no runnable, so nothing finishes the activity on this path.
        val resultListener = object : LoadingResultListener(activity) {
            override fun onSuccess(data: Any?) {
                (data as? GetLoginActorContextResponse)?.run {
                    tvAppType.text = appType
                    tvLocation.text = accessLocation
                }
            }

            override fun onException(ex: Throwable) {
                UiUtil.showExceptionDialog(this@QrCodeLoginFragmentNew.activity, ex, null)
            }

        }
        // The same listener fills both listener parameters of the call.
        viewModel.lock.submit(
            GetLoginActorContextCall(
                viewModel,
                authSessionId,
                resultListener,
                resultListener
            )
        )
        // Indexing values() by FG1's ordinal yields FG1, which is then applied to both text views.
        val theme = LiteThemeColor.values()[LiteThemeColor.FG1.ordinal]
        theme.apply(tvAppType, tvLocation)
    }

    @MethodViewIds(R.id.btn_qrcode_login)
    fun onClickQrcodeLogin() {
        // The login is confirmed only when a secret argument was supplied.
        if(secret != null) {
            val verifier = this.verifier!!
            // These locals shadow the fields. The secret is Base64-decoded into the form the task
            // takes.
            val secret = Base64.decode(secret)
            viewModel.lock.submit(
                VerifyQrCodeTask(
                    viewModel,
                    secret,
                    verifier,
                    apiResultListener,
                    apiResultListener
                )
            )
        } else {
            LOG.log(LOG.LEVEL.WARN, "QrCodeLoginFragmentNew() secret is null")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Views are bound and click handlers attached before the view is returned, which
        // onActivityCreated relies on.
        return inflater.inflate(R.layout.fragment_qrcode_login_new, container, false).apply {
            injectViewIds(this@QrCodeLoginFragmentNew, this)
            injectClickListeners(this@QrCodeLoginFragmentNew, this)
            injectViewIdArrays(this@QrCodeLoginFragmentNew, this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
