/*
 * Permission-granted action for an audio group call; it starts an AUDIO call to the status view's
 * non-null chat id.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil

internal class GroupCallAudioStarter(private val owner: GroupCallStatusCallback) : Runnable {
    override fun run() {
        CallUtil.startCall(owner.context, owner.groupCallView.chatId!!, CallType.AUDIO)
    }
}
