/*
 * Progress events for parsing, posted on the event bus, each carrying a color value.
 */
package com.linecorp.juho.notitest.qrcode

enum class QrCodePreviewScanEvent(val color: Long) {
    PARSE_START(0xFF6088C5),
    PARSE_END(0xFF818796),
}
