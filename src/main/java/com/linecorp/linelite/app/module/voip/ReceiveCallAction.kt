/*
 * Starts an incoming one-to-one call from push preferences: pref is parsed as a JSON object and
 * its "k" value picks the call type. A session is then created and started and registered in
 * GroupCallManager the same way CallUtil.sendCall does for an outgoing free call.
 */
package com.linecorp.linelite.app.module.voip

import android.content.Context
import app.core.AppRuntime
import app.call.type.GroupCallManager
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.ui.android.voip.FreeCallScreenActivity
import org.json.JSONObject
class ReceiveCallAction : () -> Unit {
    private val pref: String?
    private val targetId: String

    constructor(pref: String?, targetId: String) {
        this.pref = pref
        this.targetId = targetId
    }

    override fun invoke() {
        val prefJson = JSONObject(pref)
        // "CF" and "CV" both give VIDEO, while "CO" ends the action with no session; any other
        // value, or a missing key (optString returns ""), keeps AUDIO.
        var type = CallType.AUDIO
        val k = prefJson.optString("k")
        if ("CF" == k) {
            type = CallType.VIDEO
        } else if ("CV" == k) {
            type = CallType.VIDEO
        } else if ("CO" == k) {
            return
        }

        val context: Context = LineApplication.getInstance()
        val groupLogger = GroupCallManager.logger
        groupLogger.post(CallEvent.FINISH_EXIST_CALL_SCREEN)
        GroupCallManager.init(context)
        val session = FreeCallSession(targetId, type, prefJson, groupLogger)
        GroupCallManager.freeCallSession = session
        GroupCallManager.sessions.put(session.targetId, session)
        GroupCallManager.freeCallSession!!.startCall()

        // The session starts either way, but the screen opens only when isSdkAtLeastQ is false or
        // the app process is in the foreground.
        if (!UiUtil.isSdkAtLeastQ() || AppRuntime.applicationEventManager.isProcessForeground()) {
            context.startActivity(FreeCallScreenActivity.createIntent(context, targetId))
        }
    }
}
