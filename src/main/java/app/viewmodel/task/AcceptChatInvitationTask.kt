/*
 * Accepts a pending group invitation as a cancelable job, then moves the group from the invited
 * set to the joined set and drops its invitation notification.
 */
package app.viewmodel.task

import app.chat.api.ChatApi
import app.chat.group.util.ChatHelper
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.main.etc.NotiManager
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel

class AcceptChatInvitationTask(
    val groupViewModel: GroupViewModel,
    val groupId: String?,
    val callback: ResultCallback,
    resultCallback: ResultCallback
) : CancelableJob(resultCallback) {

    override fun compute(): Any? {

        // groupId!! throws on null; a group not in the invited set is only logged, with no server
        // call and no change to either set.
        if (!ChatHelper.isInvitedGroup(groupId!!)) {
            LOG.log(LOG.LEVEL.DEBUG, "[DEFENCE] LINELITE-1185")
            return null
        }

        groupViewModel.chatApi.acceptChatInvitation(groupId)
        ChatApi.invitedGroupSet.remove(groupId)
        ChatApi.joinedGroupSet.add(groupId)
        NotiManager.removeGroupInvitation(groupId)
        return null
    }
}
