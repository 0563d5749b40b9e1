/*
 * Debug overlay for a call screen that is built only when the VoIP debug dev setting is on. Init
 * inflates the layout, injects the annotated views and click handling, and applies the persisted
 * hide flag. An assigned EventBus delivers CallEvents that refresh the shown group id. The bus
 * registration is kept in step with window attach and detach. Clicks flip the hide flag, post a
 * switch-to-audio event on the bus, or send a chat text to the current session's target.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.ChatHistorySender
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import app.call.type.GroupCallManager
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import com.linecorp.linelite.ui.android.runSafely
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DebugFreeCallUiButtons(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {
    @FieldViewId(R.id.layout_voip_debug)
    private lateinit var layoutVoipDebug: View

    @FieldViewId(R.id.tv_voip_debug)
    internal lateinit var tvDebug: TextView

    @FieldViewId(R.id.btn_voip_debug_show)
    private lateinit var btnShowView: View

    @FieldViewId(R.id.btn_voip_debug_to_audio_call)
    private lateinit var btnSwitchToAudioCall: View

    @FieldViewId(R.id.btn_voip_debug_send_switch_cam)
    private lateinit var btnSendSwitchCam: View

    /**
     * Assigning a bus registers this view at once. The isRegistered check in onAttachedToWindow
     * keeps that path from registering a second time, which EventBus rejects.
     */
    var eventBus: EventBus? = null
        set(value) {
            field = value
            value?.register(this)
        }

    init {
        // When the setting is off nothing is inflated and every lateinit view stays unset, so
        // refreshDebugVisibility must not be called in that case; onCallEvent checks for it.
        if( DevSetting.ENABLE_VOIP_DEBUG.get()) {
            LayoutInflater.from(context).inflate(R.layout.debug_freecall_ui_buttons, this, true)
            injectViewIds(this, this)
            injectClickListeners(this, this)
            injectViewIdArrays(this, this)
            UiUtil.setClickTargets(this, btnShowView, btnSwitchToAudioCall, btnSendSwitchCam)
            refreshDebugVisibility()
        }
    }

    /**
     * Hidden hides the label and the two action buttons but not the show button, on a transparent
     * background. Shown reveals them with the current group id over black at alpha 102 of 255,
     * about 40% opaque.
     */
    fun refreshDebugVisibility() {
        if( DevSetting.HIDE_VOIP_DEBUG_VIEW.get()) {
            UiUtil.setVisibilityAll(View.GONE, tvDebug, btnSwitchToAudioCall, btnSendSwitchCam)
            layoutVoipDebug.setBackgroundColor(Color.TRANSPARENT)
        } else {
            UiUtil.setVisibilityAll(View.VISIBLE, tvDebug, btnSwitchToAudioCall, btnSendSwitchCam)
            tvDebug.setText(GroupCallManager.currentGroupId)
            layoutVoipDebug.setBackgroundColor(Color.argb(102, 0, 0, 0))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBus?.let { if( !it.isRegistered(this)) it.register(this)}
    }

    /**
     * MAIN delivery runs this on the Android main thread, so the TextView can be set whatever
     * thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        // Views are only injected when VoIP debugging is enabled
        if( this::tvDebug.isInitialized) {
            tvDebug.setText(GroupCallManager.currentGroupId)
        }
    }

    override fun onClick(view: View?) {
        if( view == btnShowView) {
            // The flag is persisted and is also read by DebugGroupCallUiButtons, so toggling here
            // changes both overlays.
            DevSetting.HIDE_VOIP_DEBUG_VIEW.set(!DevSetting.HIDE_VOIP_DEBUG_VIEW.get())
            refreshDebugVisibility()
        } else if( view == btnSwitchToAudioCall) {
            eventBus?.post( CallButtonEvent.SWITCH_TO_AUDIO_CALL)
        } else if( view == btnSendSwitchCam) {
            runSafely {
                // With no free call session nothing is sent.
                GroupCallManager.freeCallSession?.let {
                    ChatHistorySender.sendText(it.targetId, "switch cam")
                }
            }
        } else {
            LOG.traceCaller("onClick=$view")
        }
    }

    /**
     * Unregistering on detach drops the bus's reference to this view; a later attach registers it
     * again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }
}
