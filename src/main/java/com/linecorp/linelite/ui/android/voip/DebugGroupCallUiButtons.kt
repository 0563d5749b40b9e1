/*
 * Debug overlay for the group call screen, inflated on every construction. Init inflates the
 * layout, injects the annotated views and click handling, then applies the shared hide flag. A bus
 * assigned by the owner delivers CallEvents that refresh the displayed group id, and registration
 * follows window attach and detach. Clicks toggle the hide flag, post a switch-to-audio event, or
 * ask the group call's media delegate to start video.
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
import app.call.type.GroupCallManager
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.tabs.DevSetting
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.voip.CallEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DebugGroupCallUiButtons(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), View.OnClickListener {

    @FieldViewId(R.id.layout_voip_debug)
    private lateinit var layoutVoipDebug: View

    @FieldViewId(R.id.tv_voip_debug)
    private lateinit var tvDebug: TextView

    @FieldViewId(R.id.btn_voip_debug_show)
    private lateinit var btnShowView: View

    @FieldViewId(R.id.btn_voip_debug_to_audio_call)
    private lateinit var btnSwitchToAudioCall: View

    @FieldViewId(R.id.btn_voip_debug_start_video)
    private lateinit var btnStartVideo: View

    /**
     * The setter registers immediately. onAttachedToWindow registers only when not already
     * registered, so assigning then attaching does not register twice.
     */
    var eventBus: EventBus? = null
        set(value) {
            field = value
            value?.register(this)
        }

    /**
     * All views are injected before refreshDebugVisibility runs, so it can touch them safely from
     * here on.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.debug_groupcall_ui_buttons, this, true)
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
        UiUtil.setClickTargets(this, btnShowView, btnSwitchToAudioCall, btnStartVideo)
        refreshDebugVisibility()
    }

    /**
     * Shown mode writes the current group id into the label and tints the layout black at alpha
     * 102 of 255. Hidden mode leaves the show button so the overlay can be reopened.
     */
    fun refreshDebugVisibility() {
        if( DevSetting.HIDE_VOIP_DEBUG_VIEW.get()) {
            UiUtil.setVisibilityAll(View.GONE, tvDebug, btnSwitchToAudioCall, btnStartVideo)
            layoutVoipDebug.setBackgroundColor(Color.TRANSPARENT)
        } else {
            UiUtil.setVisibilityAll(View.VISIBLE, tvDebug, btnSwitchToAudioCall, btnStartVideo)
            tvDebug.setText(GroupCallManager.currentGroupId)
            layoutVoipDebug.setBackgroundColor(Color.argb(102, 0, 0, 0))
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        eventBus?.let { if( !it.isRegistered(this)) it.register(this)}
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCallEvent(event: CallEvent) {
        // Init always injects views here, so this check holds once construction finishes.
        if( this::tvDebug.isInitialized) {
            tvDebug.setText(GroupCallManager.currentGroupId)
        }
    }

    override fun onClick(view: View?) {
        if( view == btnShowView) {
            // The setting is shared with the free call overlay, so the toggle carries over to it.
            DevSetting.HIDE_VOIP_DEBUG_VIEW.set(!DevSetting.HIDE_VOIP_DEBUG_VIEW.get())
            refreshDebugVisibility()
        } else if( view == btnSwitchToAudioCall) {
            eventBus?.post( CallButtonEvent.SWITCH_TO_AUDIO_CALL)
        } else if( view == btnStartVideo) {
            // Any null along the session, media session or delegate chain makes this a no-op.
            GroupCallManager.groupCallSession?.mediaSession?.delegate?.startVideo()
        } else {
            LOG.traceCaller("onClick=$view")
        }
    }

    /**
     * Unregistering stops events reaching a detached view until the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventBus?.unregister(this)
    }
}
