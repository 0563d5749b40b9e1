package com.linecorp.linelite.app.module.base.job

import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel

/**
 * A job whose results the subclass sends to the view model itself (dispatchResult). A failure is
 * handed to the view model's observers through dispatchError, on the job's thread. Subclasses
 * override execute or doWork; execute runs doWork unless overridden.
 */
abstract class CallbackJob(private val callback: BaseViewModel?) : Job2() {

    @Throws(Exception::class)
    open fun doWork() {
    }

    @Throws(Exception::class)
    open fun execute() {
        doWork()
    }

    override fun run() {
        try {
            execute()
        } catch (e: JobCanceledException) {
            throw e
        } catch (e: Throwable) {
            callback?.dispatchError(e)
        }
    }
}
