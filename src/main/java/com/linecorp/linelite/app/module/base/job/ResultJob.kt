package com.linecorp.linelite.app.module.base.job

import com.linecorp.linelite.app.module.base.util.ResultCallback

/**
 * Computes a value on the queue's thread and hands it to the callback on the main thread:
 * onSuccess with the value, or onFailure with what compute threw. A cancelled job reports nothing.
 */
abstract class ResultJob(private val callback: ResultCallback?) : Job2() {

    @Throws(Exception::class)
    abstract fun compute(): Any?

    override fun run() {
        val result = try {
            compute()
        } catch (e: JobCanceledException) {
            throw e
        } catch (e: Throwable) {
            MainThread.post(Runnable { if (!cancelled) callback?.onFailure(e) })
            return
        }
        MainThread.post(Runnable { if (!cancelled) callback?.onSuccess(result) })
    }
}
