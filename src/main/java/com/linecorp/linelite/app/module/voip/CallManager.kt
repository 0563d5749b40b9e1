/*
 * Singleton that starts calls and tracks the latest session plus one session per target id. Each
 * start posts a request to finish any existing call screen, calls LiteUtils.initAndromeda,
 * registers and connects a new session, then opens the call screen for the target. It registers
 * itself with the default event bus in its initializer, and it calls LiteUtils.releaseAndromeda
 * when a COMPLETE or EXCEPTION status arrives.
 */
package com.linecorp.linelite.app.module.voip

import addon.dynamicgrid.LiteUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import android.content.Context
import com.linecorp.linelite.ui.android.UiUtil
import com.linecorp.linelite.ui.android.voip.CallScreenActivity

/**
 * CallManager
 * keeps the current call session and the sessions by target id.
 */
object CallManager {

    private val CALL_DOMAIN = "service.example"
    private val CALL_DOMAIN_SUFFIX = ".$CALL_DOMAIN"
    private val DEFAULT_PREF = "{\"apt\":\"ll\"}"

    var currentCall: CallSession? = null
        private set
    private val callsByTarget = HashMap<String, CallSession>()
    private val eventBus = EventBus.getDefault()!!

    /**
     * Overwritten by CallingTimerLogger with a text report of the session state.
     */
    var currentToken = ""

    fun getDomain() = CALL_DOMAIN
    fun getDomainSuffix() = CALL_DOMAIN_SUFFIX
    fun getDefaultPref() = DEFAULT_PREF

    init {
        UiUtil.registerOnce(eventBus, this)
    }

    private fun registerCall(call: CallSession) {
        currentCall = call
        // A new session for the same target replaces the earlier map entry.
        callsByTarget[call.targetId] = call
    }

    fun getCall(targetId: String) = callsByTarget[targetId]

    fun startCall(context: Context, targetId: String, callType: CallType) {
        eventBus.post(CallEvent.FINISH_EXIST_CALL_SCREEN)
        LiteUtils.initAndromeda(context.applicationContext)
        registerCall(CallSession(targetId, callType, eventBus))
        // registerCall has just set currentCall, so the !! cannot fail here.
        currentCall!!.connect()
        context.startActivity(CallScreenActivity.createIntent(context, targetId))
    }

    fun startCallWithPref(context: Context, targetId: String, token: String, pref: String) {
        eventBus.post(CallEvent.FINISH_EXIST_CALL_SCREEN)
        LiteUtils.initAndromeda(context.applicationContext)
        // This path builds the session from the pref string instead of a call type.
        registerCall(CallSession(targetId, pref, eventBus))
        currentCall!!.connect()
        context.startActivity(CallScreenActivity.createIntent(context, targetId))
    }

    @Subscribe
    fun onCallStatus(event: CallStatus) {
        when (event) {
            // Both terminal statuses release; every other status is ignored.
            CallStatus.EXCEPTION -> {
                LiteUtils.releaseAndromeda()
            }
            CallStatus.COMPLETE -> {
                LiteUtils.releaseAndromeda()
            }
            else -> {
                // do nothing
            }
        }
    }
}
