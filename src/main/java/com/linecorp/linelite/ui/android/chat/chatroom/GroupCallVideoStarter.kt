/*
 * Permission-granted action for a video group call; it starts a VIDEO call to the status view's
 * non-null chat id.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import com.linecorp.linelite.app.module.voip.CallType
import com.linecorp.linelite.app.module.voip.CallUtil

internal class GroupCallVideoStarter(private val owner: GroupCallStatusCallback) : Runnable {

    override fun run() {
        CallUtil.startCall(owner.context, owner.groupCallView.chatId!!, CallType.VIDEO)
    }

}
