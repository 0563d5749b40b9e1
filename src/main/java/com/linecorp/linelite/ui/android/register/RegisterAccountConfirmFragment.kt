/*
 * Shows the account-confirmation step of registration, filling the title and description from
 * localized templates with the view model's device name and phone number. The "no" button goes
 * straight to RegisterAccountNotFoundFragment. The "yes" button runs a GetAccountVerifMethodTask
 * on the view model's executor and picks the next fragment from the returned verification method.
 * The fragment listens to the view model while its view exists, and onException dismisses the
 * host.
 */
package com.linecorp.linelite.ui.android.register

import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.auth.rpc.GetAcctVerifMethodResponse
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.FinishActivityRunnable
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.GetAccountVerifMethodTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.replaceTextStyleSpans
import constant.LiteButton
import constant.LiteColor
import constant.LiteThemeColor

class RegisterAccountConfirmFragment : BaseFragment() {

	val viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

	@FieldViewId(R.id.register_account_confirm_tv_title)
	lateinit var tvTitle: TextView

	@FieldViewId(R.id.register_account_confirm_tv_desc)
	lateinit var tvDesc: TextView

	@FieldViewId(R.id.register_account_confirm_btn_yes)
	lateinit var btnTop: Button

	@FieldViewId(R.id.register_account_confirm_btn_no)
	lateinit var btnBottom: Button

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_register_account_confirm, container, false)

		// The lateinit view fields are read just below and are not assigned anywhere else here, so
		// these injection calls must come before them.
		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)

		// Each template is parsed as HTML and wrapped in a SpannableString, so the description
		// carries spans that replaceTextStyleSpans then handles with the FG1 colour.
		tvTitle.text = SpannableString(Html.fromHtml(formatResource(545, viewModel.deviceName)))
		tvDesc.text = SpannableString(Html.fromHtml(formatResource(544, viewModel.phoneNumber)))
		replaceTextStyleSpans(tvDesc, LiteColor.FG1.color)
		btnTop.text = Localization.getString(542)
		btnBottom.text = Localization.getString(543)

		// This call is paired with removeListener in onDestroyView. onCreateView runs again each
		// time the view is rebuilt, so dropping either call would leave stale or duplicate
		// registrations.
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
		// This returns true whatever the user answers, and the FinishActivityRunnable is passed to
		// the prompt rather than run here.
		UiUtil.askOkCancelShort(context, Localization.getString(378), FinishActivityRunnable(activity))
		return true
	}

	@MethodViewIds(R.id.register_account_confirm_btn_no)
	fun onClickNo() {
		showFragment(RegisterAccountNotFoundFragment())
	}

	@MethodViewIds(R.id.register_account_confirm_btn_yes)
	fun onClickYes() {
		val activity: Activity = getActivity()

		val listener = object : LoadingErrorListener(activity) {
			override fun onSuccess(result: Any?) {
				// Chooses the next screen by the ordinal of the available verification method
				when ((result as? GetAcctVerifMethodResponse)?.availableMethod?.ordinal) {
					// Ordinals 1 and 3 both lead to RegisterPasswordNotSetFragment, and ordinal 2
					// leads to RegisterLoginPasswordFragment. Ordinal 0, a null availableMethod or
					// a result of another type falls to else; for example, a null result shows an
					// exception reading "result=null".
					1 -> showFragment(RegisterPasswordNotSetFragment())
					2 -> showFragment(RegisterLoginPasswordFragment())
					3 -> showFragment(RegisterPasswordNotSetFragment())
					else -> UiUtil.showExceptionDialog(activity, RuntimeException("result=$result"), null)
				}
			}
		}
		val task = GetAccountVerifMethodTask(viewModel, listener, listener)

		viewModel.taskExecutor.execute(task)

	}

}
