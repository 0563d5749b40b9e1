package com.linecorp.linelite.ui.android.setting

/**
 * Exception result handler of the QR code login listener: finishes the fragment's activity.
 */
internal class ExceptionResultHandler(private val resultListener: QrLoginResultListener) : () -> Unit {

    override fun invoke() {
        // Finishes the whole hosting activity, not only the fragment.
        resultListener.fragment.getActivity().finish()
    }
}
