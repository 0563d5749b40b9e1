/*
 * Runs the first screen of registration, offering sign-up and login. It shows localized texts,
 * hides the logo in landscape and clears all notifications. onStart skips straight to the main
 * screen for an already authenticated user. Login opens SecondaryLoginActivity. Sign-up first
 * fetches the EEA country list through CountryAgreementResolver's executor, and only on success
 * does it place a new PrimaryLoginSession in the shared RegisterViewModel and open the
 * phone-number page.
 */
package com.linecorp.linelite.ui.android.register

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.core.AppRuntime
import app.chat.tabs.DevSetting
import app.agreement.account.PrimaryLoginSession
import app.chat.api.isLandscape
import app.ui.base.BaseActivity
import app.ui.bitmap.EdgeSwipeDetector
import app.event.DebugEventTask
import app.util.LoadingErrorListener as ContextLoadingListener
import app.viewmodel.ViewModelRegistry as LViewModelManager
import app.viewmodel.task.CountryAgreementResolver
import app.viewmodel.task.FetchEeaCountriesTask
import app.res.Localization
import app.notify.NotificationPresenterImpl
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.common.MultiPageFragmentActivity
import com.linecorp.linelite.ui.android.main.MainActivity
import com.linecorp.linelite.ui.android.setGone
import com.linecorp.linelite.ui.android.setVisiable
import constant.LiteButton

class RegisterMainActivity : BaseActivity() {
    /**
     * Registered as a listener as soon as the activity is constructed; onDestroy removes it.
     */
    val viewModel: RegisterViewModel = LViewModelManager.getInstance().getViewModel(RegisterViewModel::class.java).also { it.addListener(this) }
    /**
     * Built with the application's base context rather than the activity; onTouchEvent feeds it
     * every touch the activity receives.
     */
    val touchHelper = EdgeSwipeDetector(LineApplication.getInstance().baseContext)

    @FieldViewId(R.id.register_main_logo)
    lateinit var ivLogo: ImageView

    @FieldViewId(R.id.register_main_welcome_textview)
    lateinit var tvWelcome: TextView

    @FieldViewId(R.id.register_main_description_textview)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.register_main_btn_signup)
    lateinit var btnSignup: Button

    @FieldViewId(R.id.register_main_btn_login)
    lateinit var btnLogin: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_register_main)

        // Messages are loaded before any getMessage lookup below reads them.
        Localization.loadMessages()

        // Apply localized string
        tvWelcome.text = Localization.getMessage(685)
        tvDesc.text = Localization.getMessage(189)
        btnSignup.text = Localization.getMessage(570)
        btnLogin.text = Localization.getMessage(414)

        // Update logo visibility
        updateLogoVisibility()
        viewModel.addListener(this)
        // Cancel all notifications
        (AppRuntime.notiPresenter as NotificationPresenterImpl).cancelAllNotifications()
        btnSignup.background = LiteButton.REGISTER_SUB.create()
        btnLogin.background = LiteButton.REGISTER_MAIN.create()
        // Only when the developer debug flag is on does tapping the logo run DebugEventTask.
        if (DevSetting.DEVELOPER_DEBUG.get()) {
            ivLogo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    DebugEventTask("Dev Account Activity", this@RegisterMainActivity).run()
                }
            })
        }
    }

    override fun onResult(obj: Any) {
    }

    /**
     * Errors from the view model are ignored on this screen.
     */
    override fun onException(ex: Throwable) {
    }

    override fun onStart() {
        super.onStart()

        // Checked on every start, not just creation, so returning here after logging in leaves at
        // once.
        if (AppRuntime.isAuthenticated()) {
            finish()
            MainActivity.start(this@RegisterMainActivity)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        viewModel.removeListener(this)
    }

    /**
     * An orientation change arrives here, so the logo is re-evaluated for the new layout.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // update logo visibility
        updateLogoVisibility()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees each event first; the default handling still runs and decides the
        // return value.
        touchHelper.handleTouch(event)
        return super.onTouchEvent(event)
    }

    fun updateLogoVisibility() {
        // Landscape removes the logo from layout (gone), while portrait shows it.
        if (isLandscape()) {
            ivLogo.setGone()
        } else {
            ivLogo.setVisiable()
        }
    }

    @MethodViewIds(R.id.register_main_btn_login)
    fun onClickLogin() {
        // Login opens SecondaryLoginActivity on top and leaves this activity in place.
        startActivity(Intent(this@RegisterMainActivity, SecondaryLoginActivity::class.java))
    }

    @MethodViewIds(R.id.register_main_btn_signup)
    fun onClickStart() {
        // The country fetch runs on this view model's executor, not on RegisterViewModel's.
        val countryAgreementResolver = LViewModelManager.getInstance().getViewModel(CountryAgreementResolver::class.java)

        val listener = object : ContextLoadingListener(this@RegisterMainActivity, false) {
            // Only a successful fetch creates the session. Each success replaces any earlier
            // session and then opens the phone-number input page.
            override fun onSuccess(result: Any?) {
                // Create a primary login session.
                viewModel.session = PrimaryLoginSession()

                // Open the phone number input page.
                MultiPageFragmentActivity.start(context!!, RegisterPhoneInputFragment())
            }
        }
        // The same listener fills both the success and the error arguments of the task.
        val task = FetchEeaCountriesTask(listener, listener)
        countryAgreementResolver.taskExecutor.execute(task)
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
