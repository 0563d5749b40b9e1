package com.linecorp.linelite.app.module.base.job

import com.linecorp.linelite.app.module.base.util.Callback2

/**
 * Computes a value on the queue's thread and hands it to the callback on the main thread:
 * onResult with the value, or onFailure with what compute threw. A cancelled task reports nothing.
 */
abstract class UiTask(private val callback: Callback2?) : Job2() {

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
        MainThread.post(Runnable { if (!cancelled) callback?.onResult(result) })
    }
}
