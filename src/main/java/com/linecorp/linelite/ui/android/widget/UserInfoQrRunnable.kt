/*
 * Runnable passed to the camera permission request by MyProfileListItem; it starts
 * QrCodeScanFragment in a SingleFragmentActivity.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View

import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.qrcode.QrCodeScanFragment

internal class UserInfoQrRunnable(private val view: View) : Runnable {

    override fun run() {
        SingleFragmentActivity.start(view.context, QrCodeScanFragment())
    }
}
