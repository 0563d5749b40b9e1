/*
 * Lets a thread block until an asynchronous LEGY request delivers a response or a failure.
 * onResponse or onFailure stores the result and notifies a private lock, and waitForCompletion
 * waits on that lock until one of the two fields is set.
 */
package com.linecorp.linelite.app.module.network.legy

import com.linecorp.linelite.app.module.base.log.LOG
import app.legy.LegyResponse
import app.legy.ResponseCallback
import java.io.IOException

/**
 * ResponseCallback extension for fore hand waiting
 */
class LegyResponseCallbackHolder : ResponseCallback {
    @JvmField var exception: IOException? = null
    @JvmField var response: LegyResponse? = null
    private val lock = Object()

    fun onFailure(ex: IOException) {
        this.exception = ex
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    fun onResponse(response: LegyResponse) {
        this.response = response
        synchronized(lock) {
            lock.notifyAll()
        }
    }

    /**
     * Waits in 500 ms slices and rechecks the fields on each pass. A notify that lands between the
     * check and the wait therefore delays the return by at most 500 ms. A zero timeout means no
     * limit.
     */
    fun waitForCompletion() {
        val waitObject = lock
        val exitCondition: () -> Boolean = { response != null || exception != null }
        val sleepIntervalInMillis = 500L
        val timeoutInMillis = 0L // wait forever

        if (exitCondition()) {
            return
        }

        val startTime = System.currentTimeMillis()
        try {
            // if (timeoutInMillis == 0L) do not add startTime to avoid long overflow
            val endTime: Long = if (timeoutInMillis == 0L) Long.MAX_VALUE else startTime + timeoutInMillis
            synchronized(waitObject) {
                while (true) {
                    val remaining = endTime - System.currentTimeMillis()
                    if (exitCondition() || remaining <= 0
                        ) {
                        break
                    }
                    val thisInterval = Math.min(sleepIntervalInMillis, remaining)

                    (waitObject as java.lang.Object).wait(thisInterval)
                }
            }
        } catch (e: Exception) {
            // An exception such as an interrupt is logged, and the method returns with both fields
            // possibly still null.
            LOG.logExceptionBrief(e, "WaitHelper obj=$waitObject")
        }

    }

}
