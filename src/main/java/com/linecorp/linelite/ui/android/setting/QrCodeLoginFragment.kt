/*
 * Shows a QR code built from the verifier passed in the fragment arguments. When the login button
 * is clicked, it asks the RegisterViewModel to verify that verifier. Views are bound in
 * onCreateView, and the arguments are read and the code drawn in onActivityCreated. The click
 * handler depends on the fields filled there.
 */
package com.linecorp.linelite.ui.android.setting

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.App
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.ViewModelManager
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RegisterViewModel
import com.linecorp.linelite.app.module.crypto.Base64Codec
import com.linecorp.linelite.ui.android.annotation.MethodIds
import com.linecorp.linelite.ui.android.annotation.ViewId
import app.ui.bitmap.UiUtil as UIUtil
import com.linecorp.linelite.ui.android.common.ViewInjector
import com.linecorp.linelite.ui.android.strings.UiStrings

class QrCodeLoginFragment: BaseFragment(){

    @ViewId(id = R.id.btn_qrcode_login)
    lateinit var btnQrcodeLogin: Button

    @ViewId(id = R.id.iv_qrcode_login)
    lateinit var ivQrcode: ImageView

    /**
     * Both fields are filled from the arguments in onActivityCreated and read by the click
     * handler, so they stay null until then.
     */
    private var verifier: String? = null
    private var secret: String? = null

    override fun canPop(): Boolean {
        return false
    }

    override fun onResult(o: Any?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_qrcode_login, container, false)
        ViewInjector.bindViews(this, view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        activity.setTitle(UiStrings.qrCodeLoginLabel)
        btnQrcodeLogin.text = UiStrings.loginLabel

        arguments.apply {
            verifier = getString(qrcode_verifier_key)
            // An absent secret yields null, which later sends the click down the phone number
            // verification path.
            secret = getString(qrcode_secret_key, null)
        }

        // The bitmap is built from the verifier, sized at 200 dp converted to pixels for this
        // device.
        val qrBitmap = App.getInstance().sessionSettings.createQrCode(verifier, UIUtil.dipToPx(200))
        // The type check also skips a null result, leaving the image view without a bitmap.
        if (qrBitmap is Bitmap) {
            ivQrcode.setImageBitmap(qrBitmap)
        }
    }

    @MethodIds(ids = [R.id.btn_qrcode_login])
    fun onClickQrcodeLogin() {
        // The same listener receives the outcome on both verification paths.
        val listener = QrLoginResultListener(this)
        // apply returns the non-null secret, so the elvis branch runs only when no secret was
        // given; otherwise the secret is decoded from Base64 and sent with the verifier.
        secret?.apply {
            ViewModelManager.getInstance().getViewModel(RegisterViewModel::class.java).verifyWithKey(verifier, Base64Codec.decode(this), listener)
        } ?: ViewModelManager.getInstance().getViewModel(RegisterViewModel::class.java).verifyPhoneNumber(verifier, listener)
    }
    /**
     * Keys that callers use when building this fragment's arguments; JvmStatic exposes them as
     * static getters to Java code.
     */
    companion object {
        @JvmStatic
        val qrcode_verifier_key = "verifier"
        @JvmStatic
        val qrcode_secret_key = "secret"
    }
}
