/*
 * A registration screen that collects a display name and an optional profile photo, then hands off
 * to the password screen. onCreateView inflates the layout and fills the annotated view fields
 * through injectViewIds and injectClickListeners, and only then touches those fields. Each edit of
 * the name re-checks the Next button. Tapping Next posts a ValidateProfileTask on the view model's
 * event bus, and its listener pushes RegisterCreatePasswordFragment on success. A tapped photo
 * goes from the gallery menu through ImageRotator, is decoded, and is stored in the view model and
 * shown.
 */
package com.linecorp.linelite.ui.android.register

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.callback.GalleryMenu
import app.chat.api.decodeSampledBitmap
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSettings
import app.image.ImageRotator
import app.register.LoadingErrorListener
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.ui.dialog.ContextErrorHandler
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ValidateProfileTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.ui.android.runOnUiThreadDelayed
import com.linecorp.linelite.ui.android.widget.CircleImageView
import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout
import constant.LiteThemeColor

class RegisterCreateAccountFragment : BaseFragment() {

    /**
     * Looked up from ViewModelRegistry by class, as the password screen also does.
     */
    private val viewModel: RegisterViewModel =
        ViewModelRegistry.instance.getViewModel(RegisterViewModel::class.java)

    /**
     * These lateinit views are set by injectViewIds in onCreateView, so reading them before then
     * throws.
     */
    @FieldViewId(R.id.register_create_account_tv_title) lateinit var tvTitle: TextView
    @FieldViewId(R.id.register_create_account_tv_desc) lateinit var tvDescription: TextView
    @FieldViewId(R.id.register_create_account_et_name) lateinit var etName: RegistrationEditTextLayout
    @FieldViewId(R.id.register_create_account_iv_profile) lateinit var ivProfile: CircleImageView
    @FieldViewId(R.id.register_create_account_btn_next) lateinit var btnVerify: ImageButton

    /**
     * Runs once when the view is created and again on every name edit, so Next is disabled
     * whenever the name is empty.
     */
    private fun updateVerifyButton() {
        val name = etName.text
        btnVerify.isEnabled = name.isNotEmpty()
    }

    override fun onResult(o: Any) {
    }

    /**
     * injectClickListeners wires this method to the button id named in the annotation.
     */
    @MethodViewIds(R.id.register_create_account_btn_next)
    fun onClickNext() {
        val name = etName.text
        // The same object is passed twice to the task, filling both listener slots; only success
        // is handled here, by pushing the password screen.
        val listener = object : LoadingErrorListener(activity) {
            override fun onSuccess(result: Any?) {
                pushFragment(RegisterCreatePasswordFragment())
            }
        }
        val task = ValidateProfileTask(viewModel, name, listener, listener)
        viewModel.eventBus.post(task)
    }

    @MethodViewIds(R.id.register_create_account_iv_profile)
    fun onClickProfile() {
        // There are two nested handlers: the outer one gets the URI picked from the gallery menu
        // and passes it to ImageRotator, and the inner one gets the URI that ImageRotator hands
        // back.
        val callback = object : ContextErrorHandler(context) {
            override fun onUriReady(uri: Uri?) {
                val cb = object : ContextErrorHandler(context) {
                    override fun onUriReady(uri: Uri?) {
                        try {
                            // The stored bitmap is cleared first, so a decode that throws leaves
                            // no earlier photo in the view model.
                            viewModel.setProfileBitmap(null)
                            // The bitmap is requested at 200 by 200, because height is set to the
                            // same value as width.
                            val width = 200
                            val height = width
                            val bitmap = decodeSampledBitmap(uri, width, height)

                            viewModel.setProfileBitmap(bitmap)

                            ivProfile.setImageBitmap(bitmap)
                        } catch (e: Exception) {
                            // Any failure in decoding or display goes to an error dialog, and the
                            // image view keeps what it showed before.
                            UiUtil.showExceptionDialog(context, e, null)
                        }
                    }
                }
                ImageRotator.getInstance().rotateImage(uri, cb)
            }
        }
        GalleryMenu.getInstance().showImageMenu(context, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_register_create_account, container, false)
        // Injection must come before the field accesses below, which would otherwise hit
        // uninitialised lateinit properties.
        injectViewIds(this, v)
        injectClickListeners(this, v)
        injectViewIdArrays(this, v)

        tvTitle.text = Localization.getMessage(567)
        tvDescription.text = Localization.getMessage(566)

        etName.hint = Localization.getMessage(564)
        // apply additional style
        etName.editText.setTextAppearance(context, R.style.text_registration_form01)

        etName.setOnInputTextListener(object : RegistrationEditTextLayout.OnInputTextListener {
            override fun onInputText(text: String) {
                updateVerifyButton()
            }
        })

        // Registered here and unregistered in onDestroyView, so the registration follows the
        // view's lifetime.
        viewModel.register(this)

        LiteThemeColor.FG1.apply(tvTitle)
        LiteThemeColor.FG2.apply(tvDescription)
        LiteThemeColor.EDIT_COMMON.apply(etName.editText)

        // Sets the starting state; with an empty name, Next starts disabled.
        updateVerifyButton()

        // dev option
        if (DevSettings.enableRegisterHelper.get() && DevSettings.isBeta()) {
            // This runs only when the register helper is enabled on a beta build. After 1000 ms it
            // pre-fills the name from viewModel.displayName, which fires the input listener and
            // re-checks the button.
            runOnUiThreadDelayed(1000) { etName.editText.setText(viewModel.displayName) }
        }
        // Show keyboard
        UiUtil.focusAndShowKeyboard(etName.editText)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.unregister(this)
    }

    /**
     * Returning false reports to BaseFragment that this screen cannot be popped.
     */
    override fun canPop(): Boolean {
        return false
    }

    override fun onException(e: Throwable) {
        // The host is dismissed before the base class handles the exception.
        dismissHost()
        super.onException(e)
    }
}
