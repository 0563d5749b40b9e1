/*
 * Scan phases, each carrying an ARGB color that the scan screen paints as its frame background.
 */
package com.linecorp.linelite.ui.android.qrcode

enum class QrCodePreviewScanEvent constructor(val color:Long){
    PARSE_START(0xFF6088C5.toLong()),
    PARSE_END(0xFF818796.toLong())
}
