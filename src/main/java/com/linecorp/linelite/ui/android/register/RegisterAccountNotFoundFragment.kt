/*
 * Shows the account-not-found step, with a localized title, a description and two buttons. The top
 * button moves to RegisterLoginViaFragment and the bottom one to RegisterCreateAccountFragment.
 * Apart from its views, the only state is the RegisterViewModel it looks up at construction and
 * listens to while its view exists. onResult ignores results, and onException dismisses the host.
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
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.viewmodel.ViewModelRegistry
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import constant.LiteButton
import constant.LiteThemeColor

class RegisterAccountNotFoundFragment : BaseFragment() {

	val viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

	@FieldViewId(R.id.register_account_not_found_tv_title)
	lateinit var tvTitle: TextView

	@FieldViewId(R.id.register_account_not_found_tv_desc)
	lateinit var tvDesc: TextView

	@FieldViewId(R.id.register_account_not_found_btn_login)
	lateinit var btnTop: Button

	@FieldViewId(R.id.register_account_not_found_btn_signup)
	lateinit var btnBottom: Button

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_register_account_not_found, container, false)

		// The lateinit view fields are read right after these calls and have no other assignment
		// here, so the calls must stay first.
		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)

		tvTitle.text = Localization.getString(549)
		tvDesc.text = Localization.getString(548)
		btnTop.text = Localization.getString(546)
		btnBottom.text = Localization.getString(547)

		// This is paired with removeListener in onDestroyView, so each view rebuild adds one
		// registration and removes one.
		viewModel.addListener(this)

		LiteThemeColor.FG1.apply(tvTitle, btnTop)
		LiteThemeColor.FG2.apply(tvDesc, btnBottom)

		LiteButton.REGISTER_MAIN.apply(btnTop)
		LiteButton.REGISTER_SUB.apply(btnBottom)

		return view
	}

	override fun onDestroyView() {
		super.onDestroyView()
		viewModel.removeListener(this)
	}

	override fun onResult(obj: Any) {

	}

	override fun onException(ex: Throwable) {
		dismissHost()
	}

	override fun canPop(): Boolean {
		// Back is always reported as allowed, and the OK/Cancel prompt receives the
		// FinishActivityRunnable instead of this method running it.
		UiUtil.askOkCancelShort(context, Localization.getString(378), FinishActivityRunnable(activity))
		return true
	}

	/**
	 * The handler names do not follow the button ids: onClickYes serves the login button and
	 * onClickNo the signup button.
	 */
	@MethodViewIds(R.id.register_account_not_found_btn_login)
	fun onClickYes() {
		showFragment(RegisterLoginViaFragment())
	}


	@MethodViewIds(R.id.register_account_not_found_btn_signup)
	fun onClickNo() {
		showFragment(RegisterCreateAccountFragment())
	}

}
