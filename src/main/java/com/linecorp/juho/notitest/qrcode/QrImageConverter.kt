/*
 * Turns an NV21 preview frame into a full-quality JPEG covering the whole preview area. Returns
 * null when camera is null.
 */
package com.linecorp.juho.notitest.qrcode

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.hardware.Camera
import java.io.ByteArrayOutputStream

object QrImageConverter {

    @JvmStatic
    fun encodePreviewFrame(frame: ByteArray?, camera: Camera?): ByteArray? {
        // The size is read from the current parameters, so the frame must match the size set by
        // setPreviewSize.
        val res = camera?.parameters?.previewSize
        if (res != null) {
            val os = ByteArrayOutputStream()
            YuvImage(frame,
                    ImageFormat.NV21,
                    res.width, res.height, null)
                    .compressToJpeg(Rect(0, 0, res.width, res.height),
                            100,
                            os)

            return os.toByteArray()
        }

        return null
    }
}
