/*
 * A registration screen where the user picks a password by typing it twice; Next is enabled only
 * when both entries match and the first is at least six characters long. Tapping Next picks a task
 * from the shared RegisterViewModel session. If a validate-profile response is present, it creates
 * the account. Otherwise it uses the ordinal of the available verification method to post either a
 * UserProfileTask, which leads to RegisterLoginConfirmFragment, or a MigrateUsingPhoneCall, which
 * closes the activity and opens RegisterAddFriendsFragment. Both fields report edits through
 * PasswordInputListener, which sends each change back to updateNextButton.
 */
package com.linecorp.linelite.ui.android.register

import android.os.Bundle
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
import app.chat.tabs.DevSettings
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.CreateAccountTask
import app.viewmodel.task.MigrateUsingPhoneCall
import app.viewmodel.task.UserProfileTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteThemeColor

class RegisterCreatePasswordFragment : BaseFragment() {
    /**
     * This is the smallest length the first password may have for Next to be enabled.
     */
    private val minPasswordLength = 6

    private val viewModel: RegisterViewModel =
        ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    @FieldViewId(R.id.register_create_password_tv_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.register_create_password_tv_desc) lateinit var tvDescription: TextView
    @FieldViewId(R.id.register_create_password_et_password1) lateinit var etPassword1: RegistrationEditTextLayout
    @FieldViewId(R.id.register_create_password_et_password2) lateinit var etPassword2: RegistrationEditTextLayout
    @FieldViewId(R.id.register_create_password_btn_next) lateinit var btnNext: ImageButton

    private fun updateNextButton() {
        // For example, "abc123" in both fields enables Next; "abc12" in both fails the length
        // check, and "abc123" with "abc124" fails the equality check.
        btnNext.isEnabled = etPassword1.text.length >= minPasswordLength && etPassword1.text == etPassword2.text
    }

    override fun onResult(o: Any) {
    }

    @MethodViewIds(R.id.register_create_password_btn_next)
    fun onClickNext() {
        // A validate-profile response takes precedence; the verification-method branch is checked
        // only when it is null, and if both are null the tap does nothing.
        if (viewModel.session?.validateProfileResponse != null) {
            val listener = object : LoadingErrorListener(activity) {
                override fun onSuccess(result: Any?) {
                    // On success the registration activity is closed and
                    // RegisterAddFriendsFragment is started in its own SingleFragmentActivity.
                    activity.finish()
                    SingleFragmentActivity.start(context, RegisterAddFriendsFragment())
                }
            }
            // Only the first field's text is sent; the button state already requires it to equal
            // the second.
            val task = CreateAccountTask(viewModel, etPassword1.text, listener, listener)
            viewModel.eventBus.post(task)
        } else if (viewModel.session?.acctVerifMethodResponse != null) {
            // branches follow the ordinal of the available verification method
            when (viewModel.session?.acctVerifMethodResponse?.availableMethod?.ordinal) {
                // Ordinals 1 and 3 share this path: post a UserProfileTask, then push
                // RegisterLoginConfirmFragment on success. Any ordinal other than 1, 2 or 3,
                // including null, returns without posting a task.
                1 -> {
                    val listener = object : LoadingErrorListener(activity) {
                        override fun onSuccess(result: Any?) {
                            pushFragment(RegisterLoginConfirmFragment())
                        }
                    }
                    val task = UserProfileTask(viewModel, etPassword1.text, listener, listener)
                    viewModel.eventBus.post(task)
                }
                3 -> {
                    val listener = object : LoadingErrorListener(activity) {
                        override fun onSuccess(result: Any?) {
                            pushFragment(RegisterLoginConfirmFragment())
                        }
                    }
                    val task = UserProfileTask(viewModel, etPassword1.text, listener, listener)
                    viewModel.eventBus.post(task)
                }
                // Ordinal 2 posts a MigrateUsingPhoneCall instead and, like account creation, ends
                // by opening the add-friends screen.
                2 -> {
                    val listener = object : LoadingErrorListener(activity) {
                        override fun onSuccess(result: Any?) {
                            activity.finish()
                            SingleFragmentActivity.start(context, RegisterAddFriendsFragment())
                        }
                    }
                    val task = MigrateUsingPhoneCall(viewModel, etPassword1.text, listener, listener)
                    viewModel.eventBus.post(task)
                }
                else -> return
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_register_create_password, container, false)
        injectViewIds(this, v)
        injectClickListeners(this, v)
        injectViewIdArrays(this, v)

        tvTitle.text = Localization.getMessage(569)
        tvDescription.text = Localization.getMessage(568)

        etPassword1.hint = Localization.getMessage(562)
        etPassword1.editText.setTextAppearance(etPassword1.context, R.style.text_registration_form01)
        // The PASSWORD layout type is set on both fields.
        etPassword1.layoutType = RegistrationEditTextLayout.RegistrationEditTextLayoutType.PASSWORD
        // Index 0 marks the first field and index 1 the second; the listener needs no other
        // values.
        etPassword1.setOnInputTextListener(PasswordInputListener(0, this@RegisterCreatePasswordFragment))

        etPassword2.hint = Localization.getMessage(565)
        etPassword2.editText.setTextAppearance(etPassword2.context, R.style.text_registration_form01)
        etPassword2.layoutType = RegistrationEditTextLayout.RegistrationEditTextLayoutType.PASSWORD
        etPassword2.setOnInputTextListener(PasswordInputListener(1, this@RegisterCreatePasswordFragment))

        // Registered here and unregistered in onDestroyView, matching the view's lifetime.
        viewModel.register(this)

        LiteThemeColor.FG1.apply(tvTitle)
        LiteThemeColor.FG2.apply(tvDescription)
        LiteThemeColor.EDIT_COMMON.apply(etPassword1.editText, etPassword2.editText)

        // Both fields start empty, so this leaves Next disabled at first.
        updateNextButton()

        // dev option
        if (DevSettings.enableRegisterHelper.get() && DevSettings.isBeta()) {
            // This helper runs only when enabled on a beta build. After 1000 ms it writes the same
            // stored value into both fields, so they match and Next depends only on that value's
            // length.
            runOnUiThreadDelayed(1000) {
                etPassword1.editText.setText(DevSettings.registerPassword.get())
                etPassword2.editText.setText(DevSettings.registerPassword.get())
            }
        }
        // Show keyboard
        UiUtil.focusAndShowKeyboard(etPassword1.editText)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregister(this)
    }

    override fun canPop(): Boolean {
        return false
    }

    override fun onException(e: Throwable) {
        dismissHost()
        super.onException(e)
    }

    /**
     * PasswordInputListener keeps the field index and the owning fragment. Either valid index
     * makes the fragment recompute its Next button, and any other index throws.
     */
    class PasswordInputListener(private val index: Int, owner: RegisterCreatePasswordFragment) : RegistrationEditTextLayout.OnInputTextListener {
        /**
         * This field is assigned from the constructor parameter in the init block below.
         */
        private val owner: RegisterCreatePasswordFragment
        override fun onInputText(text: String) {
            when (index) {
                0 -> {
                    owner.updateNextButton()
                }
                1 -> {
                    owner.updateNextButton()
                }
                else -> throw NullPointerException()
            }
        }

        init {
            this.owner = owner
        }
    }
}
