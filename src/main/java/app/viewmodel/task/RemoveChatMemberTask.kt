/*
 * Removes one member from a group through the group view model's chat API, as a cancelable job
 * whose result is null. The member id goes out as a one-element list.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel
import java.util.Vector

/** Removes one member from the group (deleteOtherFromChat). */
class RemoveChatMemberTask(
    val groupViewModel: GroupViewModel,
    val memberId: String,
    val groupId: String,
    val callback: ResultCallback,
    resultCallback: ResultCallback
) : CancelableJob(resultCallback) {

    override fun compute(): Any? {
        val ids = Vector<String>()
        ids.add(memberId)
        groupViewModel.chatApi.deleteOthersFromChat(groupId, ids)
        return null
    }
}
