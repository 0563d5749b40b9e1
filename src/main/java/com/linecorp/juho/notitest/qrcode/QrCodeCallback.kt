/*
 * Receives either the decoded QR text or a camera failure from the scanner.
 */
package com.linecorp.juho.notitest.qrcode

interface QrCodeCallback {
    fun onResult(result: String?)
    fun onFailure(e: Exception)
}
