/*
 * Renames a group call URL as a cancelable job and returns the server's
 * UpdateGroupCallUrlResponse. compute() builds a request that carries only the TITLE attribute,
 * logs it through the view model, sends updateGroupCallUrl on a fresh Thrift client and reads the
 * reply. On success the response is logged and returned. Otherwise the declared error is thrown,
 * or a MISSING_RESULT TApplicationException if the reply carries neither.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import app.rpc.result.UpdateGroupCallUrlResponse as GroupCallUrlVO
import app.rpc.result.UpdateGroupCallUrlArgs
import app.rpc.result.UpdateGroupCallUrlAttribute
import app.rpc.result.UpdateGroupCallUrlRequest
import app.rpc.result.UpdateGroupCallUrlResult
import org.apache.thrift.TApplicationException

class UpdateGroupCallUrlTask(
    val viewModel: UrlGroupCallViewModel,
    val callUrl: String,
    val title: String,
    val continuation: ResultCallback?,
    listener: ResultCallback?
) : CancelableJob(listener) {

    override fun compute(): GroupCallUrlVO? {
        // Only TITLE is set on the attribute, so no other property of the URL is part of the
        // request.
        val updateGroupCallUrlRequest = UpdateGroupCallUrlRequest(callUrl, UpdateGroupCallUrlAttribute().apply {
            setFieldValue(UpdateGroupCallUrlAttribute.UpdateGroupCallUrlAttributeField.TITLE, title)
        })
        viewModel.logRequest(updateGroupCallUrlRequest)
        val client = AppRuntime.thriftClientFactory.createClient()
        val updateGroupCallUrlArgs = UpdateGroupCallUrlArgs()
        updateGroupCallUrlArgs.request = updateGroupCallUrlRequest
        client.send("updateGroupCallUrl", updateGroupCallUrlArgs)
        val result = UpdateGroupCallUrlResult()
        client.receive(result, "updateGroupCallUrl")
        if (result.isSetSuccess) {
            val response = result.success
            viewModel.logResponse(response)
            return response
        } else if (result.error != null) {
            throw result.error
        } else {
            throw TApplicationException(TApplicationException.MISSING_RESULT, "")
        }
    }
}
