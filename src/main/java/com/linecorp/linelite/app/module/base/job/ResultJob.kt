package com.linecorp.linelite.app.module.base.job

import com.linecorp.linelite.app.module.base.util.Callback2
import com.linecorp.linelite.app.module.base.util.ResultCallback

/**
 * Computes a value on the queue's thread and hands it to the callback on the main thread:
 * onSuccess with the value, or onFailure with what compute threw. A cancelled job reports nothing.
 * Runs as a UiTask whose Callback2 forwards onResult to onSuccess.
 */
abstract class ResultJob(callback: ResultCallback?) : UiTask(callback?.let { target ->
    object : Callback2 {
        override fun onResult(result: Any?) = target.onSuccess(result)
        override fun onFailure(e: Throwable) = target.onFailure(e)
    }
})
