/*
 * Runnable that requests audio and phone permissions and, once they are granted, places an audio
 * call to targetId through CallUtil.sendCall without the group-call confirmation.
 */
package com.linecorp.linelite.app.module.voip

import android.content.Context
import com.linecorp.linelite.ui.android.common.LitePermissionTool

class AudioCallRunnable : Runnable {
    private val context: Context
    private val targetId: String

    constructor(context: Context, targetId: String) {
        this.context = context
        this.targetId = targetId
    }

    override fun run() {
        LitePermissionTool.requestAudioAndPhoneWithOptions(context, Runnable { CallUtil.sendCall(context, targetId, CallType.AUDIO, true) })
    }
}
