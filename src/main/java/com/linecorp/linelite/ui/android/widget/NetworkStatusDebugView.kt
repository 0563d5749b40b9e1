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
import java.util.Timer

class NetworkStatusDebugView : FrameLayout {

    @FieldViewId(R.id.tv_network_debug1)
    lateinit var tvLegyDebugView: TextView

    @FieldViewId(R.id.tv_network_debug2)
    lateinit var tvOpDebugView: TextView

    @FieldViewId(R.id.tv_network_debug3)
    lateinit var tvPollerDebugView: TextView

    var timer: Timer? = null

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
            // are caught up. A cancelled timer's task cannot be scheduled again, so each attach
            // schedules a new one.
            scheduleAtFixedRate(NetworkStatusTimerTask(this@NetworkStatusDebugView), 100, 1000)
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
         * Written by NetworkStatusTimerTask through NetworkStatusUpdateRunnable, on the main thread.
         */
        fun refreshViews(view: NetworkStatusDebugView) {
            view.tvLegyDebugView.text = StringBuilder()
                .append("[${AppRuntime.legyConnectionManager.client?.getServerInfo()}]")
                .append("[FCM echo=${FCMManager.echoTlElapse} push=${FCMManager.echoTsElapse}]")
                .toString()
        }
    }
}
