/*
 * Runnable that opens QrCodeScanFragment in a SingleFragmentActivity, using the context of the
 * view it was built with.
 */
package com.linecorp.linelite.ui.android.widget

import android.view.View

import com.linecorp.linelite.ui.android.common.SingleFragmentActivity
import com.linecorp.linelite.ui.android.qrcode.QrCodeScanFragment

internal class MyInfoQrRunnable(private val view: View) : Runnable {

  override fun run() {
    SingleFragmentActivity.start(view.context, QrCodeScanFragment())
  }
}
