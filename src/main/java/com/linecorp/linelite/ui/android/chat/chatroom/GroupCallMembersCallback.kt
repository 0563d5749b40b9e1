/*
 * When the fetch succeeds, the result is cast to a GroupCall. Its member mids, with nulls dropped
 * and each converted to a string, are passed to CallUtil.showMemberList.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import android.content.Context
import com.linecorp.linelite.app.module.base.util.ErrorDialogController
import com.linecorp.linelite.app.module.voip.CallUtil
import jp.quatenex.talk.protocol.thriftv1.GroupCall

class GroupCallMembersCallback internal constructor(
        private val groupCallView: ChatRoomGroupCallStatusView,
        context: Context
) : ErrorDialogController(context) {

    override fun onResult(`object`: Any?) {
        CallUtil.showMemberList(context, (`object` as GroupCall).memberMids.filterNotNull().map { m -> m.toString() })
    }

}
