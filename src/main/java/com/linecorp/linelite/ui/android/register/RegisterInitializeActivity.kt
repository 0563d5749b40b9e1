/*
 * Shows the progress of account setup and leads to MainActivity once it finishes. onCreate picks
 * one path: a verified account runs SecondaryLoginCommand on SecondaryLoginViewModel, and
 * otherwise RegisterAccountTask runs on RegisterViewModel. Each path reports to this activity
 * through onResult, which updates the bar and the percentage text and, on completion, finishes and
 * starts MainActivity. Errors are handled by the app's TalkErrorHandler or else shown in a dialog
 * that shuts the app down. Back presses are ignored, and WebView cookies are cleared on destroy.
 */
package com.linecorp.linelite.ui.android.register

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.widget.ProgressBar
import android.widget.TextView
import app.annotations.FieldViewId
import app.core.AppRuntime
import app.res.Localization
import app.rpc.result.ErrorInfo
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.dialog.TalkErrorHandler
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.RegisterAccountTask
import app.viewmodel.task.RegisterInitProgressData
import app.viewmodel.task.SecondaryLoginCommand
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SecondaryLoginViewModel
import com.linecorp.linelite.ui.android.main.MainActivity
import constant.LiteThemeColor
import ui.webkit.callback.IgnoreResultCallback

class RegisterInitializeActivity : BaseActivity() {

    private val secondaryLoginViewModel = ViewModelRegistry.instance.getViewModel(SecondaryLoginViewModel::class.java)
    private val registerViewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_initialize_pb)
    lateinit var progress:ProgressBar
    @FieldViewId(R.id.register_initialize_percentage_textview)
    lateinit var progressPercentageTextView:TextView
    @FieldViewId(R.id.register_initialize_tv_status)
    lateinit var tvStatus:TextView

    /**
     * Two result shapes arrive: ViewModelResult from the secondary-login path and
     * RegisterInitProgressData from the register path.
     */
    override fun onResult(result:Any) {
        if (result is ViewModelResult) {
            val callback = result.callback
            if (callback is SecondaryLoginViewModel.CallbackType) {
                // 1: login finished, 2: progress update
                when (callback.ordinal) {
                    1 -> {
                        // Finishes this screen before starting MainActivity, so the setup screen
                        // is not left in the back stack.
                        finish()
                        MainActivity.start(this)
                    }
                    2 -> updateProgress(result.value as Int)
                }
            }
        }

        if (result is RegisterInitProgressData) {
            updateProgress(result.percent)

            // Already logged in: go straight to the main screen
            if (AppRuntime.lineAccountInfo.isLoggedIn()) {
                finish()
                MainActivity.start(this)
            }
        }
    }

    /**
     * For example, a value of 40 sets the bar to 40 and shows "40%".
     */
    private fun updateProgress(value:Int) {
        progress.progress = value
        progressPercentageTextView.text = "$value%"
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_initialize)

        (app.res.Localization.getMessage(273)).let { tvStatus.text = it }
        LiteThemeColor.FG1.apply(tvStatus)

        // Only the view model that is started here is listened to, so results come from a single
        // path.
        if (AppRuntime.isAccountVerified()) {
            secondaryLoginViewModel.addListener(this)
            secondaryLoginViewModel.lock.execute(
                    SecondaryLoginCommand(secondaryLoginViewModel, secondaryLoginViewModel))
        } else {
            registerViewModel.addListener(this)
            registerViewModel.lock.execute(RegisterAccountTask(registerViewModel, registerViewModel))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes itself from both view models because onCreate added it to only one of them and
        // did not record which.
        secondaryLoginViewModel.removeListener(this)
        registerViewModel.removeListener(this)
        // Lollipop and later clear cookies asynchronously with a callback that ignores the result;
        // older versions create the CookieSyncManager first and then use the synchronous removal.
        if (UiUtil.isSdkAtLeastLollipop()) {
            CookieManager.getInstance().removeAllCookies(IgnoreResultCallback)
        } else {
            CookieSyncManager.createInstance(LineApplication.instance)
            CookieManager.getInstance().removeAllCookie()
        }
    }

    /**
     * Left empty so the user cannot leave while setup runs.
     */
    override fun onBackPressed() {

    }

    override fun onException(ex:Throwable) {
        // An ErrorInfo that the TalkErrorHandler accepts ends handling here; anything else reaches
        // the generic dialog.
        if (ex is ErrorInfo && (AppRuntime.talkExceptionHandler as TalkErrorHandler).handleError(ex, this)) {
            return
        }
        UiUtil.showExceptionDialog(this, ex, RestartAppRunnable)
    }

    object RestartAppRunnable:Runnable {
        /**
         * Calls LineApplication.shutdown when the error dialog runs it.
         */
        override fun run() = LineApplication.shutdown()
    }

    companion object {
        /**
         * createIntent builds a plain intent; Launcher.start adds CLEAR_TOP and SINGLE_TOP so an
         * existing instance is reused and the activities above it are cleared.
         */
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, RegisterInitializeActivity::class.java)
    }

    object Launcher {
        fun start(context:Context) {
            context.startActivity(Intent(context, RegisterInitializeActivity::class.java)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        }
    }
}
