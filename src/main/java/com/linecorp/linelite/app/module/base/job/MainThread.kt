package com.linecorp.linelite.app.module.base.job

import android.os.Handler
import android.os.Looper

/** Posts job results to the main thread, where UiTask and ResultJob callbacks run. */
internal object MainThread {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}
