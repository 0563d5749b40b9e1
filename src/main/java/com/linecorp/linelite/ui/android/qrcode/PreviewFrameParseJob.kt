/*
 * Decodes one camera preview frame as a keyed job. It posts PARSE_START, converts the frame to
 * JPEG bytes, decodes those into a bitmap and asks the scanner's qrCodeUtil for text. A non-null
 * result is delivered through DecodeResultRunnable on the main thread, and the job returns right
 * after posting PARSE_END.
 */
package com.linecorp.linelite.ui.android.qrcode

import android.graphics.BitmapFactory
import android.hardware.Camera
import com.linecorp.linelite.app.module.base.job.KeyedJob
import app.ui.bitmap.UiUtil as UIUtil

class PreviewFrameParseJob internal constructor(val scanner: CameraPreviewQrCodeScanner, private val frameData: ByteArray?, private val camera: Camera?, key: String) : KeyedJob(key) {

    override fun run() {
        // PARSE_START.
        scanner.eventBus?.post(QrCodePreviewScanEvent.PARSE_START)

        var result: String? = null
        // preview frame encoded as JPEG, then decoded to a bitmap
        val b = CameraUtils.toJpegBytes(frameData, camera)
        if (b != null) {
            val bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
            if (bitmap != null) {
                result = scanner.qrCodeUtil.encodeObject(bitmap)
                scanner.eventBus?.post(QrCodePreviewScanEvent.PARSE_END)
                result?.let { r ->
                    val runnable = DecodeResultRunnable(r, this)
                    UIUtil.runOnMainThread(runnable)
                    return
                }
            }
        }
        // This line is reached when JPEG conversion or bitmap decoding fails. It is also reached
        // when no text was found, in which case PARSE_END was already posted once above.
        scanner.eventBus?.post(QrCodePreviewScanEvent.PARSE_END)
    }

}
