/*
 * A timer tick that starts autofocus on the scanner's camera, with the scanner as the callback. It
 * does this only when the scanner's job queue is idle and a camera is set, and the call is wrapped
 * in runSafely.
 */
package com.linecorp.linelite.ui.android.qrcode

import com.linecorp.linelite.ui.android.PostMediaItem
import java.util.TimerTask

class PreviewScanTask internal constructor(private val scanner: CameraPreviewQrCodeScanner): TimerTask() {

    override fun run() {
        if (scanner.jobQueue.isIdle) {
            PostMediaItem.runSafely {
                scanner.camera?.let { c -> c.autoFocus(scanner) }
            }
        }
    }

}
