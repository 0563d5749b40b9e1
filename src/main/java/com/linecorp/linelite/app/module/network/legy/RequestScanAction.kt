/*
 * Times a plain and a TLS attempt against the scanner's host1, running both at once on background
 * tasks. Each task stores either its elapsed milliseconds or its exception and then wakes the
 * caller through a shared lock. invoke() blocks until both outcomes are known or 20 seconds have
 * passed.
 */
package com.linecorp.linelite.app.module.network.legy

import com.linecorp.linelite.ui.android.runInBackground

class RequestScanAction(private val scanner: TlsRawConnectionScanner): () -> Unit {
    override fun invoke() {
        var elapseRaw: Long? = null
        var exceptionRaw: Exception? = null
        var elapseTls: Long? = null
        var exceptionTls: Exception? = null
        // Lock shared by both tasks and the waiting loop; the tasks notify on it when they finish.
        val waitObj = Object()
        val startTime = System.currentTimeMillis()
        runInBackground {
            try {
                val rawServerUrl = "http://${scanner.host1}"
                // Elapsed time is measured from the common startTime, not from when this task
                // began.
                elapseRaw = System.currentTimeMillis() - startTime
                return@runInBackground
            } catch (e: Exception) {
                exceptionRaw = e
            } finally {
                // Notifying in finally wakes the waiter whether the task succeeded or threw.
                synchronized(waitObj) {
                    waitObj.notifyAll()
                }
            }
        }
        runInBackground {
            try {
                val tlsServerUrl = "https://${scanner.host1}"
                elapseTls = System.currentTimeMillis() - startTime
                return@runInBackground
            } catch (e: Exception) {
                exceptionTls = e
            } finally {
                synchronized(waitObj) {
                    waitObj.notifyAll()
                }
            }
        }
        // Wait up to 20 seconds until both the plain and the TLS request have finished
        while (System.currentTimeMillis() - startTime < 20 * 1000) {
            val done = synchronized(waitObj) {
                val finished = { (elapseRaw != null || exceptionRaw != null) && (elapseTls != null || exceptionTls != null) }
                // Checking before waiting means a notify that came earlier is not missed. The
                // one-second timeout lets the loop re-check the 20-second deadline.
                if (!finished()) waitObj.wait(1000L)
                finished()
            }
            if (done) break
        }
    }
}
