/*
 * Asks the user to confirm the account found during registration before logging in. The name and
 * picture come from registerViewModel.session, taken from the password-verification response first
 * and from the profile response second. The picture is downloaded in the background and set on the
 * UI thread. Pressing login calls registerViewModel.login, and on success it replaces this
 * activity with RegisterAddFriendsFragment. Leaving asks for confirmation first.
 */
package com.linecorp.linelite.ui.android.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.agreement.account.PrimaryLoginSession
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.util.Downloader
import app.util.StringUtil
import app.viewmodel.ViewModelRegistry
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.runInBackground
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.widget.CircleImageView
import constant.LiteButton
import constant.LiteThemeColor

class RegisterLoginConfirmFragment : BaseFragment() {

    private val registerViewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_login_confirm_btn_login)
    lateinit var btnTop:Button
    @FieldViewId(R.id.register_login_confirm_iv_profile)
    lateinit var ivProfile:CircleImageView
    @FieldViewId(R.id.register_login_confirm_tv_desc)
    lateinit var tvDesc:TextView
    @FieldViewId(R.id.register_login_confirm_tv_title)
    lateinit var tvTitle:TextView

    override fun onCreateView(inflater:LayoutInflater, container:ViewGroup?, savedInstanceState:Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register_login_confirm, container, false).apply {
            injectViewIds(this@RegisterLoginConfirmFragment, this)
            injectClickListeners(this@RegisterLoginConfirmFragment, this)
            injectViewIdArrays(this@RegisterLoginConfirmFragment, this)

            val sso = registerViewModel.session
            // Each response is tried down to displayName: if the first profile is missing or has a
            // null name, the second is used, and if both are null the title gets "".
            val displayName = sso?.verifyAccountUsingPwdResponse?.userProfile?.displayName ?: sso?.getUserProfileResponse?.userProfile?.displayName ?: ""

            tvTitle.text = formatResource(575, displayName)
            tvDesc.text = Localization.getMessage(574)
            btnTop.text = Localization.getMessage(573)

            registerViewModel.addListener(this@RegisterLoginConfirmFragment)

            LiteThemeColor.FG1.apply(tvTitle)
            LiteThemeColor.FG2.apply(tvDesc)
            LiteThemeColor.BG1.apply(btnTop)
            LiteButton.REGISTER_MAIN.apply(btnTop)

            val url = sso?.verifyAccountUsingPwdResponse?.userProfile?.profileImageUrl ?: sso?.getUserProfileResponse?.userProfile?.profileImageUrl ?: ""
            // An empty URL, including the "" fallback, skips the download, and the view keeps its
            // default image.
            if (!StringUtil.isEmpty(url)) {
                // Fetching and decoding are handed to runInBackground; the picture is set on the UI thread.
                runInBackground {
                    val bitmap = BitmapUtil.decodeByteArray(Downloader.fetchBytes(url))
                    runOnUiThread { ivProfile.setImageBitmap(bitmap) }
                }
            }
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        registerViewModel.removeListener(this)
    }

    @MethodViewIds(R.id.register_login_confirm_btn_login)
    fun onClickLogin() {
        registerViewModel.login(object:LoadingErrorListener(activity) {
            override fun onSuccess(result:Any?) {
                // Finishes the current activity before opening the add-friends screen, so back
                // does not return here.
                activity.finish()
                SingleFragmentActivity.start(context, RegisterAddFriendsFragment())
            }
        })
    }

    override fun onResult(result:Any) {
    }

    /**
     * Errors from the view model listener close the host; login errors go to the
     * LoadingErrorListener passed to login.
     */
    override fun onException(ex:Throwable) {
        dismissHost()
    }

    /**
     * Returns true after showing the dialog; the activity is closed only through
     * FinishActivityRunnable when the dialog runs it.
     */
    override fun canPop():Boolean {
        UiUtil.askOkCancelShort(context, Localization.getMessage(378), app.ui.dialog.FinishActivityRunnable(activity))
        return true
    }
}
