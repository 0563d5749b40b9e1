/*
 * Hands a decoded QR string to the scanner's qrCodeCallback; PreviewFrameParseJob posts it to the
 * main thread.
 */
package com.linecorp.linelite.ui.android.qrcode

internal class DecodeResultRunnable(private val rst: String, val parseJob: PreviewFrameParseJob): Runnable {

    override fun run() {
        parseJob.scanner.qrCodeCallback.onScanned(rst)
    }
}
