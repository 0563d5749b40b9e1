/*
 * Calls chatApi.inviteIntoGroup with the group id and member mids as a CancelableJob. compute
 * returns null when the call completes, and exceptions from the call propagate out of it.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import java.util.Vector

class UpdateGroupMembersTask(
        val groupViewModel: GroupViewModel,
        val groupId: String?,
        val members: Vector<String>,
        val scheduler: ResultCallback,
        callback: ResultCallback
) : CancelableJob(callback) {

    override fun compute(): Any? {
        groupViewModel.chatApi.run {
            inviteIntoGroup(groupId, members)
        }
        return null
    }

}
