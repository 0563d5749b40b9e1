package app.qrcode

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Draws text as a QR code image, and reads the text back from an image that shows one
 * (zxing's QR writer and reader).
 */
class QrCodeUtil {

    /** A size x size image of the QR code for text, black on white; null when text is null or too long. */
    fun encode(text: String?, size: Int): Bitmap? {
        if (text == null) {
            return null
        }
        val matrix = try {
            QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to 1))
        } catch (e: WriterException) {
            return null
        }
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /** The text of the QR code the image shows, or null when none is found. */
    fun decode(bitmap: Bitmap): String? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        return try {
            QRCodeReader().decode(image).text
        } catch (e: ReaderException) {
            // The detector misses the finder patterns of about one code in a hundred; an image
            // that shows only the code (a picked screenshot, a code on a screen) is then read as one.
            try {
                QRCodeReader().decode(image, mapOf(DecodeHintType.PURE_BARCODE to true)).text
            } catch (e: ReaderException) {
                null
            }
        }
    }

    /** decode for an image that may be missing (a picked file that could not be read): null then. */
    fun decodeBitmap(bitmap: Bitmap?): String? = if (bitmap == null) null else decode(bitmap)
}
