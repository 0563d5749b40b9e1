/*
 * Shows a developer overlay on the call screen, built only when the enableVoipDebug setting is on.
 * Its buttons toggle the overlay, post a switch-to-audio event on the supplied EventBus, or act on
 * the current call's target. The displayed text is the current call token, refreshed on each
 * CallEvent delivered through that same EventBus. Bus registration starts in setEventBus and then
 * follows the window attach and detach cycle.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.settings.DevSettings
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.app.module.voip.CallManager
import com.linecorp.linelite.ui.android.UiUtil
import com.linecorp.linelite.ui.android.binding.FieldId
import app.chat.api.injectViews
import app.ui.bitmap.UiUtil as UIUtil

class DebugCallUiButtons : FrameLayout, View.OnClickListener {
    @FieldId(id = R.id.btn_voip_debug_show)
    private lateinit var btnShowView: View

    @FieldId(id = R.id.btn_voip_debug_to_audio_call)
    private lateinit var btnSwitchToAudioCall: View

    @FieldId(id = R.id.btn_voip_debug_send_switch_cam)
    private lateinit var btnSendSwitchCam: View

    @FieldId(id = R.id.tv_voip_debug)
    private lateinit var tvDebug: TextView

    @FieldId(id = R.id.layout_voip_debug)
    private lateinit var layoutVoipDebug: View

    private var eventBus: EventBus? = null


    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)  {
        initViews(context)
    }

    fun setEventBus(eventBus: EventBus?) {
        this.eventBus = eventBus
        // Registers right away, so onAttachedToWindow checks isRegistered first because EventBus
        // rejects a second registration of the same subscriber.
        eventBus?.register(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBus?.let {
            if (!it.isRegistered(this))
                it.register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stays unregistered while off-window, and a later attach registers it again through
        // onAttachedToWindow.
        eventBus?.unregister(this)
    }

    private fun initViews(context: Context) {
        // When disabled, nothing is inflated and the lateinit views stay unset, leaving an empty
        // FrameLayout.
        if (!DevSettings.enableVoipDebug.value)
            return

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.debug_call_ui_buttons, this, true)

        injectViews(this, this)
        UIUtil.setClickListeners(this, btnShowView, btnSwitchToAudioCall, btnSendSwitchCam)

        refreshDebugView()
    }

    override fun onClick(v: View?) {
        if (v == btnShowView) {
            // Flips the hide flag, then redraws so the change shows at once.
            DevSettings.hideVoipDebugView.value = !DevSettings.hideVoipDebugView.value
            refreshDebugView()
        } else if (v == btnSwitchToAudioCall) {
            eventBus?.post(CallButtonEvent.SWITCH_TO_AUDIO_CALL)
        } else if (v == btnSendSwitchCam) {
            UiUtil.runSafely {
                CallManager.getCurrentCall()?.run {
                    // Runs only when a call is active, passing that call's targetId with a fixed
                    // label.
                    addon.dynamicgrid.d.a(targetId, "switch cam")
                }
            }
        } else {
            LOG.f("onClick=" + v)
        }
    }

    private fun refreshDebugView() {
        if (DevSettings.hideVoipDebugView.value) {
            UIUtil.setViewsVisibility(View.GONE, tvDebug, btnSwitchToAudioCall, btnSendSwitchCam)
            layoutVoipDebug.setBackgroundColor(Color.TRANSPARENT)
        } else {
            UIUtil.setViewsVisibility(View.VISIBLE, tvDebug, btnSwitchToAudioCall, btnSendSwitchCam)
            tvDebug.text = CallManager.getCurrentToken()
            // The 0x66 alpha gives a translucent black backdrop behind the shown debug views.
            layoutVoipDebug.setBackgroundColor(0x66000000)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        // Events can arrive even when debug is disabled and nothing was inflated, so the view must
        // be checked first.
        if (::tvDebug.isInitialized)
            tvDebug.text = CallManager.getCurrentToken()
    }

}
