/*
 * Removes the current user from the given group through the view model's chat API. groupId must be
 * non-null or compute throws.
 */
package app.viewmodel.task

import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel

class RemoveGroupTask(
    val viewModel: GroupViewModel,
    val groupId: String?,
    val continuation: ResultCallback,
    callback: ResultCallback
): CancelableJob(callback) {

    override fun compute(): Any? {
        viewModel.chatApi.deleteSelfFromChat(groupId!!)
        return null
    }

}
