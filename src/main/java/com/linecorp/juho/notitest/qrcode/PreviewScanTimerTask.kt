package com.linecorp.juho.notitest.qrcode

import com.linecorp.linelite.ui.android.UiUtil
import java.util.TimerTask

/**
 * Timer tick that starts autofocus only when the scanner's job queue reports idle.
 */
class PreviewScanTimerTask(
        private val scanner: CameraPreviewQrCodeScanner
) : TimerTask() {

    override fun run() {
        // 카메라 프리뷰 auto focus 해서 QR 이미지 받아도 되는 상태인지 체크
        if (scanner.jobQueue.isIdle) {
            UiUtil.runSafely {
                scanner.camera?.let { it.autoFocus(scanner) }
            }
        }
    }
}
