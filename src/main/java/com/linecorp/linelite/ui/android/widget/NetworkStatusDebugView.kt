package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.core.AppRuntime
import app.annotations.FieldViewId
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.android.push.FCMManager
import com.linecorp.linelite.ui.android.runOnUiThread
import java.util.Timer
import java.util.TimerTask

class NetworkStatusDebugView : FrameLayout {

    @FieldViewId(R.id.tv_network_debug1)
    lateinit var tvLegyDebugView: TextView

    @FieldViewId(R.id.tv_network_debug2)
    lateinit var tvOpDebugView: TextView

    @FieldViewId(R.id.tv_network_debug3)
    lateinit var tvPollerDebugView: TextView

    var timer: Timer? = null

    /**
     * Runs on the Timer's own thread, so the text update is posted to the UI thread.
     */
    private val timerTask = object : TimerTask() {
        override fun run() {
            runOnUiThread {
                tvLegyDebugView.text = StringBuilder()
                    .append("[${AppRuntime.legyConnectionManager.client?.getServerInfo()}]")
                    .append("[FCM echo=${FCMManager.echoTlElapse} push=${FCMManager.echoTsElapse}]")
                    .toString()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        LayoutInflater.from(context).inflate(R.layout.network_status_debug_view, this)

        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Any earlier timer is cancelled so that only one keeps updating the view.
        timer?.cancel()
        timer = null
        timer = Timer().apply {
            // The first update comes after 100 ms, then every 1000 ms. At fixed rate, delayed runs
            // are caught up.
            scheduleAtFixedRate(object : TimerTask() {
                override fun run() {
                    timerTask.run()
                }
            }, 100, 1000)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling on detach stops the timer thread and the updates.
        timer?.cancel()
        timer = null
    }

    companion object {
        /**
         * Same text as the timer task writes; the caller is already on the main thread.
         */
        fun refreshViews(view: NetworkStatusDebugView) {
            view.tvLegyDebugView.text = StringBuilder()
                .append("[${AppRuntime.legyConnectionManager.client?.getServerInfo()}]")
                .append("[FCM echo=${FCMManager.echoTlElapse} push=${FCMManager.echoTsElapse}]")
                .toString()
        }
    }
}
