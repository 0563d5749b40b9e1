/*
 * Runs a secondary login from a start button and moves to registration when it succeeds. A tap
 * shows a loading indicator and runs SecondaryLoginTask on the view model's executor. While the
 * task runs, the view model sends events to handleCallback, which shows a QR code dialog or a PIN
 * dialog. The pinShowing flag and the pinDialog field decide whether closing one of those dialogs
 * cancels the login. Success comes either through the task callback or through the email-login
 * event, and both start RegisterInitializeActivity and finish this activity. The activity listens
 * to the view model from onCreate to onDestroy, and onStart sends an already logged-in user
 * straight to MainActivity.
 */
package com.linecorp.inline.ui.android

import app.lite.main.core.data.sync.SyncService
import app.lite.main.core.service.Services
import app.ui.base.BaseActivity
import app.lite.main.core.ui.base.util.DialogHelper
import app.lite.main.core.ui.base.util.TouchEventHelper
import app.lite.main.core.ui.mvvm.callback.ViewModelCallback
import app.lite.main.core.ui.mvvm.viewmodel.ServiceLocator
import app.viewmodel.store.ViewModelEvent
import app.viewmodel.task.SecondaryLoginTask
import app.lite.main.core.ui.resource.Strings
import com.linecorp.linelite.ui.android.annotation.BindView
import app.lite.main.ui.view.binding.OnClick
import app.lite.main.ui.view.dialog.PinCodeDialogView
import app.lite.main.ui.view.dialog.QrCodeDialogView

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Button
import android.widget.ImageView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel
import com.linecorp.linelite.app.module.base.util.CanceledException
import com.linecorp.linelite.app.module.network.TimeoutException
import com.linecorp.linelite.ui.android.main.MainActivity
import com.linecorp.linelite.ui.android.register.RegisterInitializeActivity

import constant.LiteButton

import java.net.SocketTimeoutException

class LoginActivity : BaseActivity() {
    val touchHelper: TouchEventHelper

    init {
        // This uses the application's context because an Activity's own base context is not
        // attached while its constructor runs.
        touchHelper = TouchEventHelper(LineApplication.getInstance().baseContext)
    }

    override fun onStart() {
        super.onStart()
        // A logged-in user never sees this screen. finish() only schedules the close, so starting
        // MainActivity afterwards still works.
        if (Services.isLoggedIn()) {
            finish()
            MainActivity.launch(this)
        }
    }

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // If a LoginActivity is already in the task, the activities above it are removed and
            // that instance is reused instead of a new one being created.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    val viewModel = ServiceLocator.getService(SecondaryLoginViewModel::class.java)

    var pinDialog: Dialog? = null
    var qrDialog: Dialog? = null
    /**
     * This is set to true just before the QR dialog is dismissed for a PIN, so the QR dialog's
     * dismiss runnable does not cancel the login. It is reset to false whenever a new QR dialog is
     * shown.
     */
    var pinShowing: Boolean = false

    @BindView(R.id.inline_main_logo)
    lateinit var ivLogo: ImageView

    @BindView(R.id.btn_start)
    lateinit var btnStart: Button

    @OnClick(R.id.btn_start)
    fun onClickStart() {
        showLoading()

        val logindCallback = object : ViewModelCallback {
            // Both dialogs are closed on every failure so that none outlives the attempt. A
            // CanceledException then ends silently, both timeout types get a fixed message, and
            // any other error goes to the generic error dialog.
            override fun onException(th: Throwable?) {
                hideLoading()
                if (qrDialog != null) {
                    qrDialog!!.dismiss()
                    qrDialog = null
                }
                if (pinDialog != null) {
                    pinDialog!!.dismiss()
                    pinDialog = null
                }
                if (th is CanceledException) {
                    // do nothing
                    return
                }
                if (th is SocketTimeoutException || th is TimeoutException) {
                    DialogHelper.showMessage(this@LoginActivity,
                            Strings.get(250))
                } else {
                    DialogHelper.showError(this@LoginActivity, th, null)
                }
            }

            override fun onSuccess(result: Any?) {
                RegisterInitializeActivity.Launcher.start(this@LoginActivity)
                finish()
            }
        }
        // Final results arrive through logindCallback, while the intermediate QR and PIN steps
        // arrive as view model events in handleCallback.
        viewModel.executor.execute(SecondaryLoginTask(viewModel, logindCallback))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_inline_login)
        Strings.initialize()

        btnStart.text = "inLINE"
        // This is paired with removeListener in onDestroy, so view model events reach
        // handleCallback for the whole life of the activity.
        viewModel.addListener(this)
        (Services.getSyncService() as SyncService).start()
        Services.getAppPreferences().setInlineMode(true)
        btnStart.background = LiteButton.REGISTER_SUB.create()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeListener(this)
    }

    override fun handleCallback(obj: Any) {
        if (obj is ViewModelEvent) {
            when (obj.type) {
                // Plain and E2EE PIN events are handled the same way.
                SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_PIN -> {
                    hideLoading()
                    showPinDialog(obj.data as String)
                }
                SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_E2EE_PIN -> {
                    hideLoading()
                    showPinDialog(obj.data as String)
                }
                SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_LOGIN_QRCODE -> {
                    hideLoading()
                    val data = obj.data as ByteArray
                    pinShowing = false
                    val view = QrCodeDialogView(this)
                    // decodeByteArray returns null for bytes that are not a decodable image, which
                    // leaves the ImageView empty.
                    val bmp: Bitmap? = BitmapFactory.decodeByteArray(data, 0, data.size)
                    view.ivQrcode.setImageBitmap(bmp)
                    // closing the QR dialog cancels the login unless it was closed to show the PIN dialog
                    val dismiss = Runnable { if (!pinShowing) viewModel.cancelLogin() }

                    qrDialog = DialogHelper.showCustomDialog(this, null, view, dismiss, dismiss)
                }
                SecondaryLoginViewModel.CallbackType.NOTIFY_SECONDARY_EMAIL_LOGIN_SUCCESS -> {
                    RegisterInitializeActivity.Launcher.start(this)
                    finish()
                }
            }
        }
    }
    override fun onTouchEvent(event: MotionEvent): Boolean {
        touchHelper.handleTouch(event)
        return super.onTouchEvent(event)
    }

    /**
     * Failures of the login task are handled by logindCallback, not here.
     */
    override fun onException(ex: Throwable) {}

    fun showPinDialog(pin: String) {
        // The flag must be set before the QR dialog is dismissed so that the QR dismiss runnable
        // sees it.
        pinShowing = true
        DialogHelper.dismiss(qrDialog)
        DialogHelper.dismiss(pinDialog) // dismiss previous pin dialog

        val view = PinCodeDialogView(this)
        view.tvPinCode.text = pin
        // A dialog that has already been replaced by a newer PIN dialog does not cancel the login.
        var shown: Dialog? = null
        // shown is a captured var that is assigned after this runnable is built, so when the
        // runnable runs it compares against the dialog it belongs to. It cancels only if that
        // dialog is still the tracked pinDialog or no PIN dialog is tracked.
        val dismiss = Runnable { if (pinDialog == null || pinDialog === shown) viewModel.cancelLogin() }

        shown = DialogHelper.showCustomDialog(this, null, view, dismiss, dismiss)
        pinDialog = shown
    }
}
