/*
 * Parses one NV21 preview frame by converting it to JPEG, decoding a Bitmap and asking qrCodeUtil
 * for the QR text. PARSE_START is posted first, and PARSE_END is posted once on every path that
 * returns normally. A non-null result is passed to ResultDeliveryRunnable on the UI thread.
 */
package com.linecorp.juho.notitest.qrcode

import android.graphics.BitmapFactory
import android.hardware.Camera
import com.linecorp.linelite.app.module.base.job.KeyedJob
import app.ui.bitmap.UiUtil as UIUtil
import kotlin.jvm.internal.Ref

class PreviewParseJob(
        internal val scanner: CameraPreviewQrCodeScanner,
        private val frameData: ByteArray?,
        private val camera: Camera?,
        jobName: String
) : KeyedJob(jobName) {

    override fun run() {
        scanner.eventBus?.post(QrCodePreviewScanEvent.PARSE_START)

        val jpgData = QrImageConverter.encodePreviewFrame(frameData, camera)
        if (jpgData != null) {
            val bm = BitmapFactory.decodeByteArray(jpgData, 0, jpgData.size)
            if (bm != null) {
                val result = Ref.ObjectRef<String>().apply {
                    element = scanner.qrCodeUtil.decodeQr(bm)
                }

                // PARSE_END is posted here because the return below skips the final post.
                if (result.element != null) {
                    scanner.eventBus?.post(QrCodePreviewScanEvent.PARSE_END)
                }

                result.element?.let {
                    UIUtil.postToUiThread(ResultDeliveryRunnable(result, this))
                    return
                }
            }
        }

        scanner.eventBus?.post(QrCodePreviewScanEvent.PARSE_END)
    }
}
