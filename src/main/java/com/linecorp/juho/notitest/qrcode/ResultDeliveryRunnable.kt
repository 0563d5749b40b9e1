/*
 * When run, hands the parse job's QR text to its scanner's callback.onResult.
 */
package com.linecorp.juho.notitest.qrcode

import kotlin.jvm.internal.Ref

internal class ResultDeliveryRunnable(
        private val resultRef: Ref.ObjectRef<String>,
        private val parseJob: PreviewParseJob
) : Runnable {
    override fun run() {
        parseJob.scanner.callback
                .onResult(resultRef.element)
    }
}
