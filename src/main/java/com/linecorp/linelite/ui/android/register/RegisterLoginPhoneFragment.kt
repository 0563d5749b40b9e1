/*
 * Collects a country and a phone number, enables the next button only once both are present, and
 * on next runs a task that returns a login step, which picks the fragment to show next. Country
 * picking goes through a callback stored in ListenerHolder before PickerActivity starts, and the
 * returned code is turned into a CountryInfo by countryResolver. onCreateView must inject the
 * views before anything touches the lateinit fields. It registers this fragment with both view
 * models, and onDestroyView removes it again.
 */
package com.linecorp.linelite.ui.android.register

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.replaceStyleSpanToColorSpan
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.common.PickerActivity
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout

import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.callback.ListenerHolder
import app.callback.ResultCallback
import app.register.LoadingErrorListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.CountryAgreementResolver
import app.viewmodel.task.GetPhoneVerifMethodTask
import app.util.StringUtil
import app.res.Localization
import app.chat.api.injectViewIds
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.agreement.account.CountryInfo
import app.chat.tabs.DevSetting
import app.auth.rpc.RegisterStepType
import app.setting.auth.AgreementLinks
import app.ui.bitmap.UiUtil

class RegisterLoginPhoneFragment : BaseFragment() {

	@FieldViewId(R.id.register_login_phone_btn_next)
	lateinit var btnVerify: ImageButton

	@FieldViewId(R.id.register_login_phone_et_phone_number)
	lateinit var etPhoneNumber: RegistrationEditTextLayout

	@FieldViewId(R.id.register_login_phone_btn_country)
	lateinit var tvCountry: TextView

	@FieldViewId(R.id.register_login_phone_tv_desc)
	lateinit var tvDescription: TextView

	@FieldViewId(R.id.register_login_phone_tv_title)
	lateinit var tvTitle: TextView

	private val viewModel: RegisterViewModel
	private val countryResolver: CountryAgreementResolver
	private var selectedCountry: CountryInfo? = null

	/**
	 * Both objects come from the registry at construction, so they exist before onCreateView uses
	 * them.
	 */
	init {
		viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)
		countryResolver = ViewModelRegistry.instance.getViewModel(CountryAgreementResolver::class.java)
	}

	/**
	 * Runs after every text change and every country change. If findCountryInfo yields null for a
	 * code, selectedCountry stays null and the button stays disabled whatever number is typed.
	 */
	fun updateViews() {
		btnVerify.isEnabled = !StringUtil.isEmpty(etPhoneNumber.text) && selectedCountry != null
		// Shows a localized placeholder when no country is chosen or the chosen one has no name.
		val selectedLabel = if (selectedCountry != null && selectedCountry!!.name != null) selectedCountry!!.name else Localization.getMessage(614)
		tvCountry.text = selectedLabel
	}

	@MethodViewIds(R.id.register_login_phone_btn_country)
	fun onClickCountry() {
		val context = getActivity()
		// The callback is stored before startActivity, so the holder already has it when the
		// picker opens. It captures this fragment and its views.
		ListenerHolder.listener = object: ResultCallback {
			override fun onResult(countryCode: String) {
				selectedCountry = countryResolver.findCountryInfo(countryCode)
				updateViews()
				// Selects the whole number so that new typing replaces it after a country change.
				etPhoneNumber.getEditText().selectAll()
			}
		}
		context.startActivity(PickerActivity.createIntent(context, 601))
	}

	@MethodViewIds(R.id.register_login_phone_btn_next)
	fun onClickNext() {
		// The button state already requires a country, but this check is what keeps the !! below
		// from throwing.
		if (selectedCountry == null)
			return
		// The same object is passed as both listeners of the task. SKIP and WEB_BASED both lead to
		// the password-not-set screen and PASSWORD leads to password login. Any other step leaves
		// this screen in place.
		val resultListener = object: LoadingErrorListener(activity) {
			override fun onSuccess(step: Any?) {
				if (step == RegisterStepType.SKIP) {
					showFragment(RegisterPasswordNotSetFragment())
				} else if (step == RegisterStepType.PASSWORD) {
					showFragment(RegisterLoginViaPasswordFragment())
				} else if (step == RegisterStepType.WEB_BASED) {
					showFragment(RegisterPasswordNotSetFragment())
				}
			}
		}
		viewModel.taskRunner.execute(GetPhoneVerifMethodTask(viewModel, selectedCountry!!.isoCode, etPhoneNumber.text, resultListener, resultListener))
	}

	override fun onResult(result: Any) {}

	override fun canPop(): Boolean = false

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_register_login_phone, container, false)
		// Must run before any lateinit view field is read below, or the access throws
		// UninitializedPropertyAccessException.
		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)
		tvTitle.text = Localization.getMessage(586)
		// The HTML is parsed into styled text, then its style spans are swapped for color spans in
		// the agreement link color.
		val description = SpannableString(Html.fromHtml(Localization.getMessage(585)))
		replaceStyleSpanToColorSpan(description, AgreementLinks.LINK_COLOR)
		tvDescription.text = description
		etPhoneNumber.setHint(Localization.getMessage(402))
		etPhoneNumber.editText.setTextAppearance(context, R.style.text_registration_form01)
		etPhoneNumber.setLayoutType(RegistrationEditTextLayout.RegistrationEditTextLayoutType.PHONE)
		etPhoneNumber.setOnInputTextListener(object: RegistrationEditTextLayout.OnInputTextListener {
			override fun onInputText(text: String) {
				updateViews()
			}
		})
		viewModel.addListener(this)
		countryResolver.addListener(this)
		// Prefills the country from the session's phone number. A missing session or number passes
		// an empty code instead of null.
		selectedCountry = countryResolver.findCountryInfo(viewModel.session?.userPhoneNumber?.countryCode ?: "")
		updateViews()
		LiteThemeColor.FG1.apply(tvTitle, tvCountry)
		LiteThemeColor.FG1.applyCompoundDrawable(tvCountry)
		LiteThemeColor.FG2.apply(tvDescription)
		LiteThemeColor.EDIT_COMMON.apply(etPhoneNumber.editText)
		// Only applies when the register helper flag is on in a beta build. It then types a preset
		// number after a 1000 ms delay.
		if (DevSetting.ENABLE_REGISTER_HELPER.get() && DevSetting.isBeta()) {
			runOnUiThreadDelayed(1000L) { etPhoneNumber.setInputText(DevSetting.REGISTER_TRANSFER_PHONE_NUMBER.get()) }
		}
		UiUtil.focusAndShowKeyboard(etPhoneNumber.editText)
		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Mirrors the two addListener calls in onCreateView, so neither view model keeps this
		// fragment after its views are gone.
		viewModel.removeListener(this)
		countryResolver.removeListener(this)
	}

	companion object {
		const val NO_VALUE = 0
	}
}
