/*
 * Handles the password step of login registration. It shows the device name and the profile
 * picture downloaded from the session's verify-phone response. On next it verifies the password,
 * may run a second authentication step, then validates the profile and moves to the add-friends
 * screen. Both second-auth branches end in the same `next` runnable, which calls validateProfile.
 * Listener registration on the shared RegisterViewModel follows the same create and destroy
 * pairing as the email step, and the view injection must come before any lateinit view is used.
 */
package com.linecorp.linelite.ui.android.register

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.runInBackground
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.widget.CircleImageView
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteButton
import constant.LiteThemeColor
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.ui.dialog.LoggingResultCallback
import app.register.LoadingErrorListener
import app.viewmodel.ViewModelRegistry
import app.util.StringUtil
import app.util.Downloader
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.chat.api.injectViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.tabs.DevSetting
import app.auth.rpc.SecondAuthMethod
import app.auth.rpc.IssueWebAuthDetailsForSecondAuthResponse

class RegisterLoginPasswordFragment : BaseFragment() {

    private val viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_login_password_tv_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.register_login_password_iv_profile) lateinit var ivProfile: CircleImageView
    @FieldViewId(R.id.register_login_password_tv_name) lateinit var tvName: ManipulateTextView
    @FieldViewId(R.id.register_login_password_et_password) lateinit var etPassword: RegistrationEditTextLayout
    @FieldViewId(R.id.register_login_password_btn_forgot_password) lateinit var btnForgotPassword : Button
    @FieldViewId(R.id.register_login_password_btn_next) lateinit var btnNext: ImageButton

    /**
     * Used by updateNextButtonState: 5 characters keep next disabled, 6 or more enable it.
     */
    private val minPasswordLength = 6

    override fun canPop() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater.inflate(R.layout.fragment_register_login_password, container, false)

        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        // Shows the view model's device name, not a name from the user profile.
        tvName.setDefaultManipulatedText(viewModel.deviceName)
        tvTitle.setText(Localization.getMessage(581))
        etPassword.setHint(Localization.getMessage(331))
        etPassword.editText.setTextAppearance(context, R.style.text_registration_form01)
        etPassword.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.PASSWORD)
        etPassword.setOnInputTextListener(object : RegistrationEditTextLayout.OnInputTextListener {
            override fun onInputText(text: String?) {
                updateNextButtonState()
            }
        })
        btnForgotPassword.setText(Localization.getMessage(580))
        viewModel.registerListener(this)

        LiteThemeColor.FG1.apply(tvTitle, tvName, btnForgotPassword)
        LiteButton.REGISTER_SUB.apply(btnForgotPassword)
        LiteThemeColor.EDIT_COMMON.apply(etPassword.editText)

        updateNextButtonState()
        // A null anywhere in the chain falls back to an empty string, and the download is then
        // skipped.
        val profileUrl = viewModel.session?.verifyPhoneResponse?.userProfile?.profileImageUrl ?: ""
        if (!StringUtil.isEmpty(profileUrl)) {
            // Download and decode run off the UI thread; the picture is set on it.
            runInBackground {
                val bitmap = BitmapUtil.decodeByteArray(Downloader.fetchBytes(profileUrl))
                runOnUiThread { ivProfile.setImageBitmap(bitmap) }
            }
        }
        UiUtil.focusAndShowKeyboard(etPassword.editText)

        // A prefill for testing: the stored password is set after 1000 ms, but only when the
        // helper setting and the beta check are both true.
        if (DevSetting.ENABLE_REGISTER_HELPER.get() && DevSetting.isBeta()) {
            runOnUiThreadDelayed(1000) {
                etPassword.editText.setText(DevSetting.REGISTER_PASSWORD.get())
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregisterListener(this)
    }

    @MethodViewIds(R.id.register_login_password_btn_forgot_password)
    fun onClickForgotPassword() {
        // Pushes the forgot-password fragment from within the same host.
        showFragment(RegisterForgotPasswordFragment())
    }

    @MethodViewIds(R.id.register_login_password_btn_next)
    fun onClickNext() {
        // Wrapped in a Runnable so the confirmation dialog and the web-auth callback can both
        // trigger the same final step. On success the current activity is finished and the
        // add-friends fragment is started in a new SingleFragmentActivity.
        val next = Runnable {
            viewModel.validateProfile(object : LoadingErrorListener(activity) {
                override fun onSuccess(result: Any?) {
                    activity.finish()
                    SingleFragmentActivity.start(context, RegisterAddFriendsFragment())
                }
            })
        }

        // The server's answer about the second authentication method arrives as the untyped result
        // below.
        viewModel.verifyAccountPassword(etPassword.text, object : LoadingErrorListener(activity) {
            override fun onSuccess(result: Any?) {
                // A null result, or one that is not a SecondAuthMethod, ends the handler with no
                // action.
                val secondAuthMethod = result as? SecondAuthMethod ?: return
                // branches on the position of the constant within SecondAuthMethod
                when(secondAuthMethod.ordinal){
                    // Ordinal 1 shows an OK/Cancel prompt and passes `next` as its action.
                    1 -> {
                        UiUtil.askOkCancelShort(activity, Localization.getMessage(557), next)
                    }
                    2 -> {
                        // Ordinal 2 fetches web auth details first and then opens the web view.
                        // Every other ordinal, 0 included, does nothing.
                        viewModel.requestSecondAuthDetails(object : LoadingErrorListener(activity) {
                            override fun onSuccess(result: Any?) {
                                // A hard cast, so a response of another type throws
                                // ClassCastException here.
                                val resp = result as IssueWebAuthDetailsForSecondAuthResponse
                                RegisterWebViewActivity.start(activity, resp.webAuthDetails, object : LoggingResultCallback() {
                                    override fun onUriReady(uri: Uri?) {
                                        // Only the authority of the returned URI is read.
                                        // "accepted" proceeds to profile validation, "fatalError"
                                        // closes the activity, and a null URI or any other
                                        // authority does nothing.
                                        when (uri?.authority) {
                                            "accepted" -> next.run()
                                            "fatalError" -> activity.finish()
                                        }
                                    }
                                })
                            }
                        })
                    }
                }
            }
        })
    }

    override fun onResult(result: Any) {
        // nothing
    }

    /**
     * Only the host is dismissed here, and the base class's onException is not called.
     */
    override fun onException(exception: Throwable) {
        dismissHost()
    }

    private fun updateNextButtonState() {
        // Counts characters only, with no other rule on content.
        btnNext.isEnabled = (etPassword.text.length >= minPasswordLength)
    }

}
