/*
 * Shows the registration screen for an account that has no password, and lets the user either
 * create one or start a new account. The description is formatted as HTML, and its wording depends
 * on the transfer account's type ordinal, using either the account identifier or the device name.
 * The top button reads the session's verification response: it opens the password screen directly,
 * or first fetches web auth details and opens a web view whose result URI decides what happens
 * next. The fragment listens to the shared view model only while its view exists.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.agreement.account.PrimaryLoginSession
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.auth.rpc.IssueWebAuthDetailsForAcctVerifResponse
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.dialog.LoggingResultCallback
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.WebAuthDetailsTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.common.RegisterWebViewActivity
import com.linecorp.linelite.ui.android.replaceTextStyleSpans
import constant.LiteButton
import constant.LiteColor
import constant.LiteThemeColor

class RegisterPasswordNotSetFragment : BaseFragment() {
    /**
     * Fetched once, when the fragment instance is constructed.
     */
    private val viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_password_not_set_tv_title)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.register_password_not_set_tv_desc)
    lateinit var tvDesc: TextView

    @FieldViewId(R.id.register_password_not_set_btn_create_password)
    lateinit var btnTop: Button

    @FieldViewId(R.id.register_password_not_set_btn_create_new_account)
    lateinit var btnBottom: Button

    override fun canPop(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_register_password_not_set, container, false)
        // The lateinit views are read straight after these calls, and reading one that was never
        // assigned throws UninitializedPropertyAccessException, so injection must come first.
        injectViewIds(v)
        injectClickListeners(v)
        injectViewIdArrays(v)
        tvTitle.text = Localization.getMessage(596)
        val account = viewModel.transferAccountInfo
        // The description text depends on the ordinal of the account type
        tvDesc.text = when (account.type.ordinal) {
            // Ordinals 1 and 2 insert account.identifier into different messages; any other
            // ordinal, for example 0, uses viewModel.deviceName instead.
            1 -> SpannableString(Html.fromHtml(formatResource(594, account.identifier)))
            2 -> SpannableString(Html.fromHtml(formatResource(593, account.identifier)))
            else -> SpannableString(Html.fromHtml(formatResource(595, viewModel.deviceName)))
        }
        // Runs after tvDesc.text is set, so it works on the spans produced from the HTML.
        replaceTextStyleSpans(tvDesc, LiteColor.FG1.color)
        btnTop.text = Localization.getMessage(592)
        btnBottom.text = Localization.getMessage(591)
        // Paired with removeListener in onDestroyView, so onResult and onException reach this
        // fragment only while its view exists.
        viewModel.addListener(this)

        LiteThemeColor.FG1.apply(tvTitle, btnTop)
        LiteThemeColor.FG2.apply(tvDesc, btnBottom)

        LiteButton.REGISTER_MAIN.apply(btnTop)
        LiteButton.REGISTER_SUB.apply(btnBottom)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeListener(this)
    }

    @MethodViewIds(R.id.register_password_not_set_btn_create_password)
    fun onClickCreatePassword() {
        // If there is no session or no verification response, the click does nothing.
        val response = viewModel.session?.acctVerifMethodResponse ?: return
        // Branches on the ordinal of the available verification method
        when (response.availableMethod?.ordinal) {
            1 -> showFragment(RegisterCreatePasswordFragment())
            3 -> createPasswordWithWebAuth(activity)
            else -> {
            }
        }
    }

    private fun createPasswordWithWebAuth(activity: Activity) {
        val listener = object : LoadingErrorListener(activity) {
            override fun onSuccess(result: Any?) {
                // onSuccess expects the task result to be this response type; any other type
                // throws ClassCastException here.
                val response = result as IssueWebAuthDetailsForAcctVerifResponse
                // The callback is stored on the activity class before startActivity, so the web
                // view can report back through it. Only the authorities "accepted" and
                // "fatalError" are acted on; a null URI or any other authority is ignored.
                RegisterWebViewActivity.callback = object : LoggingResultCallback() {
                    override fun onUriReady(uri: Uri?) {
                        when (uri?.authority) {
                            "accepted" -> showFragment(RegisterCreatePasswordFragment())
                            "fatalError" -> activity.finish()
                        }
                    }
                }
                val intent = Intent(activity, RegisterWebViewActivity::class.java)
                intent.putExtra("EXTRA_URL", response.webAuthDetails.baseUrl)
                intent.putExtra("EXTRA_TOKEN", response.webAuthDetails.token)
                intent.putExtra("EXTRA_PASSWORD_PIN", true)
                activity.startActivity(intent)
            }
        }
        // The same listener object is passed in both listener positions of the task.
        viewModel.taskExecutor.execute(WebAuthDetailsTask(viewModel, listener, listener))
    }

    @MethodViewIds(R.id.register_password_not_set_btn_create_new_account)
    fun onClickCreateNewAccount() {
        showFragment(RegisterCreateAccountFragment())
    }

    override fun onException(throwable: Throwable) {
        // Any exception reported by the view model closes the host.
        dismissHost()
    }

    /**
     * Results are deliberately ignored.
     */
    override fun onResult(obj: Any) {
    }
}
