/*
 * Receives decoded QR text or a scan error from CameraQrCodeScanner.
 */
package app.qrcode.camera

interface ScanCallback {
    fun onScanError(exception: Exception)
    fun onScanResult(result: String)
}
