/*
 * Shows the friend-settings step of registration, with two check buttons and a next button. On
 * creation the allow-others box is pre-checked. The auto-add box is pre-checked only when the
 * phone's country is not in the EEA list and contacts access is already held. Checking auto-add
 * later asks for READ_CONTACTS and reverts the box if access is refused. Next sends both box
 * states in an UpdatePrivacySettingsTask, and on success starts RegisterInitializeActivity and
 * finishes the current activity.
 */
package com.linecorp.linelite.ui.android.register

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.agreement.account.PrimaryLoginSession
import app.prefs.PrefKeys
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.util.StringUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.UpdatePrivacySettingsTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.common.LitePermissionTool
import com.linecorp.linelite.ui.android.widget.RegisterCheckButton
import constant.LiteThemeColor

class RegisterAddFriendsFragment : BaseFragment() {

	val viewModel = ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

	@FieldViewId(R.id.register_add_friends_tv_title)
	lateinit var tvTitle: TextView

	@FieldViewId(R.id.register_add_friends_tv_desc)
	lateinit var tvDesc: TextView

	@FieldViewId(R.id.register_add_friends_cb_auto_add_friends)
	lateinit var cbAutoAddFriends: RegisterCheckButton

	@FieldViewId(R.id.register_add_friends_cb_allow_others_add)
	lateinit var cbAllowOthersAdd: RegisterCheckButton

	@FieldViewId(R.id.register_add_friends_btn_next)
	lateinit var btnNext: ImageButton

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)

		// The action bar is hidden for this step, and the ?. skips activities that have none.
		activity.actionBar?.hide()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = inflater.inflate(R.layout.fragment_register_add_friends, container, false)

		injectViewIds(this, view)
		injectClickListeners(this, view)
		injectViewIdArrays(this, view)

		tvTitle.text = Localization.getString(555)
		tvDesc.text = Localization.getString(554)
		cbAutoAddFriends.textView.text = Localization.getString(553)
		cbAllowOthersAdd.textView.text = Localization.getString(552)
		cbAllowOthersAdd.checkBox.isChecked = true

		val isoCode = viewModel.session?.userPhoneNumber?.countryCode ?: ""
		// A missing session, phone number or country code gives "", which counts as non-EEA.
		// Otherwise the code is upper-cased before the lookup, so "de" is matched as "DE".
		val isEEA = if (StringUtil.isEmpty(isoCode)) false else isoCode.toUpperCase() in PrefKeys.eeaCountries.get()
		// Below Marshmallow the contacts permission is granted at install time
		val hasContactsPermission = !UiUtil.isSdkAtLeastMarshmallow() ||
			LineApplication.getInstance().applicationContext.checkPermission(Manifest.permission.READ_CONTACTS,
				Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED
		// This default is set before the change listener is attached below, so pre-checking never
		// triggers a permission request.
		if (!isEEA && hasContactsPermission) {
			cbAutoAddFriends.checkBox.isChecked = true
		}

		cbAutoAddFriends.checkBox.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				// context!! throws if the fragment has no context. ContactsPermissionGrantedTask,
				// which does nothing, and the Runnable below are the two outcome callbacks; the
				// Runnable unchecks the box and toasts string 364.
				LitePermissionTool
				 .checkAndRequest(context!!, null, ContactsPermissionGrantedTask,
					Runnable {
						// Unchecking fires this listener again with isChecked false, which the if
						// ignores, so no request loop starts.
						cbAutoAddFriends.checkBox.isChecked = false
						UiUtil.toastAsync(Localization.getString(364))
					}, Manifest.permission.READ_CONTACTS)
			}
		}
		viewModel.addListener(this)

		LiteThemeColor.FG1.apply(tvTitle)
		LiteThemeColor.FG2.apply(tvDesc)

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
		// Unlike the other two register screens in this code, back is allowed without a
		// confirmation prompt.
		return true
	}

	@MethodViewIds(R.id.register_add_friends_btn_next)
	fun onClickNext() {
		// Both states are read at click time, so they include any revert made after a refused
		// permission.
		val isAddFriends = cbAutoAddFriends.checkBox.isChecked
		val isAllowFriends = cbAllowOthersAdd.checkBox.isChecked
		val activity: Activity = getActivity()
		val listener = object : LoadingErrorListener(activity) {
			override fun onSuccess(result: Any?) {
				RegisterInitializeActivity.Launcher.start(activity)
				activity.finish()
			}
		}
		val task = UpdatePrivacySettingsTask(isAddFriends, isAllowFriends, listener, listener)

		viewModel.taskExecutor.execute(task)
	}
}
