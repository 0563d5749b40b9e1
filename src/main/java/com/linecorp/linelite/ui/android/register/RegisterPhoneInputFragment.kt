/*
 * Shows the phone-number step of registration: the user picks a country, types a number and ticks
 * the agreement boxes that country requires, then asks for a verification code.
 * updateNextButtonState is the hub of the form. The text listener, each check box, the country
 * picker callback and the startup runnable all call it. It rebuilds the description, title and
 * visible check boxes from the selected country's agreement type, and it enables the next button.
 * The startup runnable in onActivityCreated runs after the phone-state permission check. It
 * guesses the country from the SIM, then from the locale, and fills in the device number when one
 * is known.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.main.account.AgreementType
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.app.module.base.util.DevTracer
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.common.PickerActivity
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.widget.RegisterCheckButton
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import app.util.StringUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.CountryAgreementResolver
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import app.agreement.account.CountryInfo
import app.chat.tabs.DevSetting
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.setting.auth.AgreementLinks
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.register.LoadingErrorListener
import app.callback.ListenerHolder
import app.callback.ResultCallback
import constant.LiteThemeColor
import java.util.Locale

class RegisterPhoneInputFragment : BaseFragment() {
    /**
     * Both view models are assigned in the init block from the shared registry, before any
     * lifecycle callback can use them.
     */
    val viewModel: RegisterViewModel
    val countryRepository: CountryAgreementResolver
    /**
     * Null means no country is chosen yet. In that case the next button stays disabled and the
     * country label shows a placeholder message.
     */
    var selectedCountry: CountryInfo? = null

    @FieldViewId(R.id.register_phone_input_tv_title)
    lateinit var tvTitle: TextView

    @FieldViewId(R.id.register_phone_input_tv_desc)
    lateinit var tvDescription: TextView

    @FieldViewId(R.id.register_phone_input_et_phone_number)
    lateinit var etPhoneNumber: RegistrationEditTextLayout

    @FieldViewId(R.id.register_phone_input_btn_country)
    lateinit var tvCountry: TextView

    @FieldViewId(R.id.register_phone_input_btn_next)
    lateinit var btnVerify: ImageButton
    /**
     * These hold the raw device-detected values, and they are kept so a failed country lookup can
     * be traced with both inputs.
     */
    var devicePhoneNumber: String? = null
    var simCountryIso: String? = null
    var localeCountry: String? = null

    @FieldViewId(R.id.register_phone_input_cb_icna_age)
    lateinit var rcbIcnaAge: RegisterCheckButton

    @FieldViewId(R.id.register_phone_input_cb_icna_terms_of_use)
    lateinit var rcbIcnaTerms: RegisterCheckButton

    @FieldViewId(R.id.register_phone_input_cb_icna_privacy)
    lateinit var rcbIcnaPrivacy: RegisterCheckButton

    @FieldViewId(R.id.register_phone_input_cb_gdpr_age)
    lateinit var rcbGdprAge: RegisterCheckButton

    @FieldViewId(R.id.register_phone_input_cb_gdpr_privacy)
    lateinit var rcbGdprPrivacy: RegisterCheckButton

    /**
     * Call this only after the views are injected in onCreateView, since it touches every lateinit
     * view.
     */
    fun updateNextButtonState() {
        // The base condition needs a non-empty number and a selected country. The agreement branch
        // below can only narrow it. For example, with GDPR, a typed number, a chosen country and
        // only the age box ticked, the button stays disabled.
        var enableNext = !StringUtil.isEmpty(etPhoneNumber.text) && selectedCountry != null
        // With no country selected, an empty code is passed to the agreement lookup.
        val country = selectedCountry?.isoCode ?: ""
        val agreementType = countryRepository.getAgreementType(country)

        val desc = when (agreementType) {
            AgreementType.NONE -> Localization.getMessage(605)
            AgreementType.GDPR -> Localization.getMessage(601)
            AgreementType.ICNA -> Localization.getMessage(618)
        }
        // The localized description is HTML. Links 0 and 1 in the parsed text are bound to the
        // terms-of-use and privacy-policy URLs.
        val ss = SpannableString(Html.fromHtml(desc))
        AgreementLinks.addClickableLink(ss, tvDescription, 0, Intent(Intent.ACTION_VIEW, Uri.parse(LiteUrl.TERMS_OF_USE.get())))
        AgreementLinks.addClickableLink(ss, tvDescription, 1, Intent(Intent.ACTION_VIEW, Uri.parse(LiteUrl.PRIVACY_POLICY.get())))
        tvDescription.text = ss
        // LinkMovementMethod is required for the clickable spans to react to taps.
        tvDescription.movementMethod = LinkMovementMethod.getInstance()

        when (countryRepository.getAgreementType(country)) {
            AgreementType.NONE -> {
                tvTitle.text = Localization.getMessage(606)
                // Agreement type NONE hides every check box, so none of them affect enableNext.
                UiUtil.hideAll(rcbIcnaAge, rcbIcnaTerms, rcbIcnaPrivacy, rcbGdprAge, rcbGdprPrivacy)
            }

            AgreementType.GDPR -> {
                tvTitle.text = Localization.getMessage(603)
                rcbGdprAge.textView.text = Localization.getMessage(599)
                AgreementLinks.bindAgreement(rcbGdprPrivacy.textView, agreementType)
                UiUtil.showAll(rcbGdprAge, rcbGdprPrivacy)
                UiUtil.hideAll(rcbIcnaAge, rcbIcnaTerms, rcbIcnaPrivacy)
                // GDPR requires both GDPR boxes to be checked, while the ICNA boxes are hidden and
                // ignored.
                enableNext = enableNext && rcbGdprAge.checkBox.isChecked && rcbGdprPrivacy.checkBox.isChecked
            }

            AgreementType.ICNA -> {
                tvTitle.text = Localization.getMessage(620)
                rcbIcnaAge.textView.text = Localization.getMessage(619)
                // Inside this branch agreementType is always ICNA, so the HTML terms text is the
                // value used.
                val icnaTermsText: CharSequence = when (agreementType) {
                    AgreementType.NONE, AgreementType.GDPR -> ""
                    AgreementType.ICNA -> Html.fromHtml(Localization.getMessage(617))
                }
                val icnaTermsSpan = SpannableString(icnaTermsText)
                AgreementLinks.addClickableLink(icnaTermsSpan, rcbIcnaTerms.textView, 0, Intent(Intent.ACTION_VIEW, Uri.parse(LiteUrl.TERMS_OF_USE.get())))
                rcbIcnaTerms.textView.text = icnaTermsSpan
                rcbIcnaTerms.textView.movementMethod = LinkMovementMethod.getInstance()
                AgreementLinks.bindAgreement(rcbIcnaPrivacy.textView, agreementType)
                UiUtil.showAll(rcbIcnaAge, rcbIcnaTerms, rcbIcnaPrivacy)
                UiUtil.hideAll(rcbGdprAge, rcbGdprPrivacy)
                // ICNA requires all three ICNA boxes to be checked.
                enableNext = enableNext && rcbIcnaAge.checkBox.isChecked && rcbIcnaTerms.checkBox.isChecked && rcbIcnaPrivacy.checkBox.isChecked
            }
        }
        btnVerify.isEnabled = enableNext
        // This uses the country name if one is selected, and a localized placeholder otherwise.
        tvCountry.text = selectedCountry?.name ?: Localization.getMessage(614)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val host: Activity = activity
        // The action bar is hidden for this screen.
        host.actionBar?.hide()
        // This work is deferred into a Runnable so it runs only after the READ_PHONE_STATE
        // permission request completes.
        val run = Runnable {
            simCountryIso = AppRuntime.deviceInfoProvider.simCountryIso
            localeCountry = Locale.getDefault().country
            // The country lookup tries the SIM country first and falls back to the default
            // locale's country only when the SIM lookup yields nothing.
            selectedCountry = countryRepository.findCountryInfo(simCountryIso)
            if (selectedCountry == null && !StringUtil.isEmpty(localeCountry)) {
                selectedCountry = countryRepository.findCountryInfo(localeCountry)
            }
            devicePhoneNumber = AppRuntime.deviceInfoProvider.devicePhoneNumber
            // A known device number is prefilled and fully selected, so typing replaces it rather
            // than appending to it.
            devicePhoneNumber?.let {
                etPhoneNumber.setInputText(it)
                etPhoneNumber.editText.selectAll()
            }
            updateNextButtonState()
            // When neither source resolves to a country, both raw values are reported for
            // diagnosis.
            if (selectedCountry == null) {
                DevTracer.instance.traceRegisterUnknownCountry(simCountryIso, localeCountry)
            }
            // This is developer-only prefill, delayed one second, that overrides the country and
            // number and ticks every agreement box.
            if (DevSetting.ENABLE_REGISTER_HELPER.get()) {
                // Prefill the form from the developer settings
                runOnUiThreadDelayed(1000L) {
                    if (!StringUtil.isEmpty(DevSetting.REGISTER_PHONE_COUNTRY.get())) {
                        selectedCountry = countryRepository.findCountryInfo(DevSetting.REGISTER_PHONE_COUNTRY.get())
                    }
                    if (!StringUtil.isEmpty(DevSetting.REGISTER_PHONE_NUMBER.get())) {
                        etPhoneNumber.editText.setText(DevSetting.REGISTER_PHONE_NUMBER.get())
                    }
                    // Ticking boxes fires CheckedChangeListener, which refreshes the form state.
                    rcbIcnaAge.checkBox.isChecked = true
                    rcbIcnaTerms.checkBox.isChecked = true
                    rcbIcnaPrivacy.checkBox.isChecked = true
                    rcbGdprAge.checkBox.isChecked = true
                    rcbGdprPrivacy.checkBox.isChecked = true
                }
            }
        }
        // The same Runnable is passed for both callback slots of the permission check.
        LitePermissionTool.instance.checkAndRequest(host, Localization.getMessage(411), run, run, android.Manifest.permission.READ_PHONE_STATE)
    }

    @MethodViewIds(R.id.register_phone_input_btn_country)
    fun onClickCountry() {
        // This throws if the fragment is not attached to a context.
        val ctx = context!!
        // The result callback is registered in a shared holder before the picker starts. When a
        // country is chosen, the form is refreshed and focus returns to the number field.
        ListenerHolder.setListener(object : ResultCallback {
            override fun onResult(countryCode: String) {
                selectedCountry = countryRepository.findCountryInfo(countryCode)
                updateNextButtonState()
                etPhoneNumber.editText.selectAll()
                UiUtil.showSoftInput(etPhoneNumber.editText)
            }
        })
        val intent = PickerActivity.createIntent(ctx, 601)
        ctx.startActivity(intent)
    }

    @MethodViewIds(R.id.register_phone_input_btn_next)
    fun onClickNext() {
        // This does nothing when no country is chosen. The button is also disabled in that state.
        val country = this.selectedCountry ?: return
        viewModel.requestVerification(
            country.isoCode,
            etPhoneNumber.text,
            object : LoadingErrorListener(activity) {
                override fun onSuccess(result: Any?) {
                    pushFragment(RegisterPhoneVerifyFragment())
                }
            },
        )
    }

    override fun onResult(result: Any) {
    }

    /**
     * The host is dismissed before the base class handles the error.
     */
    override fun onException(e: Throwable) {
        dismissHost()
        super.onException(e)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated without attaching it, because the fragment framework attaches the
        // returned root.
        val root = inflater.inflate(R.layout.fragment_register_phone_input, container, false)
        // View injection must run before any lateinit view field is read below. Otherwise those
        // accesses throw.
        injectViewIds(this, root)
        injectClickListeners(this, root)
        injectViewIdArrays(this, root)
        etPhoneNumber.setHint(Localization.getMessage(402))
        etPhoneNumber.editText.setTextAppearance(context, R.style.text_registration_form01)
        etPhoneNumber.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.PHONE)
        // Every text change re-evaluates whether the next button can be enabled.
        etPhoneNumber.setOnInputTextListener(object : RegistrationEditTextLayout.OnInputTextListener {
            override fun onInputText(text: String?) {
                updateNextButtonState()
            }
        })
        // Each check box gets its own index, but every index leads to the same refresh.
        rcbIcnaAge.checkBox.setOnCheckedChangeListener(CheckedChangeListener(0, this))
        rcbGdprAge.checkBox.setOnCheckedChangeListener(CheckedChangeListener(1, this))
        rcbIcnaTerms.checkBox.setOnCheckedChangeListener(CheckedChangeListener(2, this))
        rcbIcnaPrivacy.checkBox.setOnCheckedChangeListener(CheckedChangeListener(3, this))
        rcbGdprPrivacy.checkBox.setOnCheckedChangeListener(CheckedChangeListener(4, this))
        // This sets the initial form state before the asynchronous startup runnable fills in the
        // country.
        updateNextButtonState()
        // These registrations are paired with the removals in onDestroyView.
        viewModel.addListener(this)
        countryRepository.addListener(this)
        LiteThemeColor.FG1.apply(tvTitle, tvCountry)
        LiteThemeColor.FG1.applyCompoundDrawable(tvCountry)
        LiteThemeColor.FG2.apply(tvDescription)
        LiteThemeColor.EDIT_COMMON.apply(etPhoneNumber.editText)
        UiUtil.focusAndShowKeyboard(etPhoneNumber.editText)
        // Secondary mode is switched off whenever this view is created.
        AppRuntime.lineAccountInfo.setSecondaryMode(false)
        return root
    }

    /**
     * The listeners registered in onCreateView are removed here, so callbacks stop once the view
     * is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.removeListener(this)
        countryRepository.removeListener(this)
    }

    /**
     * Returning false tells the base fragment that this screen cannot be popped.
     */
    override fun canPop(): Boolean = false

    // Shared listener of the agreement check boxes; each index refreshes the form state
    class CheckedChangeListener(val index: Int, val fragment: Any) : CompoundButton.OnCheckedChangeListener {
        /**
         * The cast assumes the listener was constructed with a RegisterPhoneInputFragment, as
         * every call in onCreateView does.
         */
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            when (index) {
                0, 1, 2, 3, 4 -> (fragment as RegisterPhoneInputFragment).updateNextButtonState()
                else -> throw NullPointerException()
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }

    /**
     * This runs during construction, so viewModel and countryRepository are available before
     * onCreateView.
     */
    init {
        val vmr = ViewModelRegistry.instance
        viewModel = vmr.getViewModel(RegisterViewModel::class.java)
        countryRepository = vmr.getViewModel(CountryAgreementResolver::class.java)
    }
}
