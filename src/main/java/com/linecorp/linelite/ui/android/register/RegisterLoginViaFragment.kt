/*
 * Asks whether to log in by phone number or by email, and each button replaces this screen with
 * the matching login fragment. onCreateView inflates the layout, injects views and click handlers,
 * sets localized texts and theme styles, then registers with the register view model.
 * onDestroyView removes that registration again. Any exception reported to this fragment dismisses
 * its host instead of showing an error.
 */
package com.linecorp.linelite.ui.android.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel

import constant.LiteButton
import constant.LiteThemeColor

import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.viewmodel.ViewModelRegistry
import app.chat.api.injectViewIds
import app.chat.api.injectViewIdArrays
import app.chat.api.injectClickListeners
import app.res.Localization

class RegisterLoginViaFragment : BaseFragment() {

	@FieldViewId(R.id.register_login_via_btn_phone_number)
	lateinit var btnTop: Button

	@FieldViewId(R.id.register_login_via_btn_email)
	lateinit var btnBottom: Button

	@FieldViewId(R.id.register_login_via_tv_desc)
	lateinit var tvDesc: TextView

	@FieldViewId(R.id.register_login_via_tv_title)
	lateinit var tvTitle: TextView

	private val viewModel: RegisterViewModel

	init {
		viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)
	}

	/**
	 * Bound to the email button, the bottom one, despite the handler's name.
	 */
	@MethodViewIds(R.id.register_login_via_btn_email)
	fun onClickNo() {
		showFragment(RegisterLoginEmailFragment())
	}

	/**
	 * Bound to the phone number button, the top one, which gets the main button style.
	 */
	@MethodViewIds(R.id.register_login_via_btn_phone_number)
	fun onClickYes() {
		showFragment(RegisterLoginPhoneFragment())
	}

	override fun onResult(result: Any) {}

	override fun canPop(): Boolean = false

	override fun onCreateView(inflater: LayoutInflater,
	                          container: ViewGroup?,
	                          savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_register_login_via, container, false)

		// Must come before the text and theme calls below, which read the injected lateinit
		// fields.
		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)

		tvTitle.text = Localization.getMessage(590)
		tvDesc.text = Localization.getMessage(589)
		btnTop.text = Localization.getMessage(588)
		btnBottom.text = Localization.getMessage(587)

		this.viewModel.addListener(this)

		LiteThemeColor.FG1.apply(tvTitle, btnTop)
		LiteThemeColor.FG2.apply(tvDesc, btnBottom)
		LiteButton.REGISTER_MAIN.apply(btnTop)
		LiteButton.REGISTER_SUB.apply(btnBottom)

		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Pairs with addListener in onCreateView, so the view model stops calling a fragment
		// without views.
		this.viewModel.removeListener(this)
	}

	/**
	 * The whole host is closed on any error; nothing is shown on this screen.
	 */
	override fun onException(ex: Throwable) {
		dismissHost()
	}
}
