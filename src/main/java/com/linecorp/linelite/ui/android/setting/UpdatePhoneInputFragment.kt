/*
 * A settings screen for entering a new phone number. It shows a country label, a phone field and a
 * description with two clickable links. Once READ_PHONE_STATE is granted or refused, the device's
 * number is prefilled when one is available. Verify runs StartPhoneVerificationTask on the shared
 * SettingsViewModel. Success opens UpdatePhoneVerifyFragment, and an ILLEGAL_ARGUMENT error gets
 * its own message. The fragment registers as a view-model listener at construction and unregisters
 * in onDestroy.
 */
package com.linecorp.linelite.ui.android.setting

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isErrorCode
import app.chat.contact.ProfileCache
import app.core.AppRuntime
import app.viewmodel.task.StartPhoneVerificationTask
import app.res.Localization
import app.rpc.result.ErrorCode
import app.setting.auth.AgreementLinks
import app.setting.auth.UpdatePhoneInputWatcher
import app.ui.bitmap.UiUtil
import app.util.StringUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.CountryAgreementResolver
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteButton
import constant.LiteThemeColor

class UpdatePhoneInputFragment : BaseFragment(){
    @FieldViewId(R.id.setting_update_phone_btn_verify)
    lateinit var btnNext: Button
    @FieldViewId(R.id.setting_update_phone_et_phone_number)
    lateinit var etPhoneNumber: RegistrationEditTextLayout
    @FieldViewId(R.id.setting_update_phone_tv_country)
    lateinit var tvCountry: TextView
    @FieldViewId(R.id.setting_update_phone_tv_desc)
    lateinit var tvDescription: TextView

    companion object {
        @JvmField
        val initialIndex = 0
    }

    private val viewModel: SettingsViewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java).apply { addListener(this@UpdatePhoneInputFragment) }

    /**
     * Enables Verify for any non-empty text and does no format check here. It is public, and the
     * UpdatePhoneInputWatcher below receives this fragment.
     */
    fun updateNextButtonState() {
        btnNext.setEnabled(!StringUtil.isEmpty(this.etPhoneNumber.getText()))
    }

    /**
     * Always returns false, so this screen adds no back confirmation.
     */
    override fun canPop(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_setting_update_phone_input, parent, false)
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        activity.setTitle(Localization.getMessage( 445))

        // the account's region first, then the configured value
        val resolver = ViewModelRegistry.instance.getViewModel(CountryAgreementResolver::class.java)
        // If both lookups return null, the label shows an empty string. The label shows the
        // country info's name.
        val countryInfo = resolver.findCountryInfo(AppRuntime.lineAccountInfo.getRegion())
                ?: resolver.findCountryInfo(ProfileCache.getInstance().getDisplayName())
        val countryCode = countryInfo?.name ?: ""

        tvCountry.text = countryCode
        etPhoneNumber.setHint(Localization.getMessage(440))
        etPhoneNumber.getEditText().setTextAppearance(context, R.style.text_registration_form01)
        etPhoneNumber.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.PHONE)
        etPhoneNumber.setOnInputTextListener(UpdatePhoneInputWatcher(this))

        btnNext.setText(Localization.getMessage(441))

        this.tvDescription.apply {
            val webSiteSpan = Html.fromHtml(Localization.getMessage(439))
            val spannableText = SpannableString(webSiteSpan)

            // Both link spans must be added before the text is assigned below. LinkMovementMethod
            // is what lets taps on those spans reach their ACTION_VIEW intents.
            AgreementLinks.addClickableLink(spannableText, this, 0,Intent(Intent.ACTION_VIEW, Uri.parse(LiteUrl.TERMS_OF_USE.get())))
            AgreementLinks.addClickableLink(spannableText, this, 1,Intent(Intent.ACTION_VIEW, Uri.parse(LiteUrl.PRIVACY_POLICY.get())))

            this.text = spannableText
            this.movementMethod = LinkMovementMethod.getInstance()
        }

        // The same Runnable is passed as both the granted and the denied callback, so it runs
        // either way. If the provider returns null, the field is left as typed. Selecting all lets
        // the user overwrite a prefilled number in one go.
        val action = Runnable() {
            val phoneNumber = AppRuntime.deviceInfoProvider.phoneNumber
            if (phoneNumber != null) {
                etPhoneNumber.getEditText()?.setText(phoneNumber)
                etPhoneNumber.getEditText().selectAll()
            }
            updateNextButtonState()
        }
        LitePermissionTool.instance.checkAndRequest(inflater.context, Localization.getMessage(411), action, action, Manifest.permission.READ_PHONE_STATE)
        // The button is set right away because the action may only run after the permission dialog
        // closes. Until then an empty field keeps Verify disabled.
        updateNextButtonState()

        UiUtil.focusAndShowKeyboard(etPhoneNumber.getEditText())

        LiteThemeColor.FG1.apply(tvCountry)
        LiteThemeColor.FG2.apply(tvDescription)
        LiteThemeColor.EDIT_COMMON.apply(etPhoneNumber.getEditText())
        LiteButton.COMMON.apply(btnNext)

        return view
    }

    override fun onResult(task: Any?) {}

    @MethodViewIds(R.id.setting_update_phone_btn_verify)
    fun onClickVerify(){
        // Only the raw field text is sent; the country label is not passed here.
        viewModel.executor.execute(StartPhoneVerificationTask(viewModel, object : LoadingResultListener(this.context){
            override fun onException(ex: Throwable) {
                // An ILLEGAL_ARGUMENT failure shows a plain message instead of the generic
                // exception dialog.
                if(isErrorCode(ex, ErrorCode.ILLEGAL_ARGUMENT)){
                    UiUtil.informDialog(context, Localization.getMessage( 400))
                }else{
                    UiUtil.showExceptionDialog(context, ex, null)
                }
            }

            override fun onSuccess(data: Any?) {
                showFragment(UpdatePhoneVerifyFragment())
            }
        }, etPhoneNumber.getText()))
    }

    /**
     * Matches the addListener call made when the view model was fetched.
     */
    override fun onDestroy() {
        viewModel.removeListener(this)
        super.onDestroy()
    }
}
