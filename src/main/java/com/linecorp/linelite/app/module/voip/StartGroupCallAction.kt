/*
 * Starts a group call: it closes any existing call screen, inits the manager, registers a session
 * in READY_FOR_JOIN and joins it. Joining goes through groupCallSession with !!, so putSession
 * must fill that slot before the group screen opens.
 */
package com.linecorp.linelite.app.module.voip

import android.content.Context
import app.call.type.GroupCallManager
import com.linecorp.linelite.ui.android.voip.GroupCallScreenActivity

class StartGroupCallAction(private val context: Context, private val targetId: String, private val callType: CallType) : () -> Unit {

        override fun invoke() {
            val groupLogger = GroupCallManager.logger
            groupLogger.post(CallEvent.FINISH_EXIST_CALL_SCREEN)
            GroupCallManager.init(context)
            GroupCallManager.putSession(GroupCallSession(targetId, callType, groupLogger, GroupCallStatus.READY_FOR_JOIN))
            GroupCallManager.groupCallSession!!.joinCall()
            context.startActivity(GroupCallScreenActivity.createIntent(context, targetId))
        }
    }
