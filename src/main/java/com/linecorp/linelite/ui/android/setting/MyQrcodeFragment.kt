package com.linecorp.linelite.ui.android.setting

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import app.annotations.FieldViewId
import app.chat.api.injectViewIds
import app.res.Localization
import app.util.LoadingErrorListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.QrCodeTask

/**
 * Shows the user's own QR code (a user ticket URL) so another user can scan it to add this account.
 * The JPEG comes from QrCodeTask: the stored copy, or a new ticket when none is stored yet.
 */
class MyQrcodeFragment : BaseFragment() {
    @FieldViewId(R.id.my_qrcode_iv_qrcode)
    lateinit var ivQrcode: ImageView

    val viewModel: SettingsViewModel =
        ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java) as SettingsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_my_qrcode, container, false)
        injectViewIds(this, v)
        activity?.title = Localization.getMessage(453)
        viewModel.taskRunner.execute(QrCodeTask(viewModel, object : LoadingErrorListener(activity) {
            override fun onSuccess(result: Any?) {
                if (result is ByteArray) {
                    ivQrcode.setImageBitmap(BitmapFactory.decodeByteArray(result, 0, result.size))
                }
            }
        }, false))
        return v
    }

    override fun onResult(result: Any?) {}
}
