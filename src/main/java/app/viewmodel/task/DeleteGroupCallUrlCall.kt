/*
 * Sends a deleteGroupCallUrl request for one group over a newly created Thrift client and returns
 * the server's response as the job result. The request and response are logged through the view
 * model, but unlike the create call nothing is stored on it.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.DeleteGroupCallUrlArgs
import app.rpc.result.DeleteGroupCallUrlRequest
import app.rpc.result.DeleteGroupCallUrlResult
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import org.apache.thrift.TApplicationException as ThriftException

class DeleteGroupCallUrlCall(
    val viewModel: UrlGroupCallViewModel,
    val groupId: String,
    val callback: ResultCallback,
    module: ResultCallback
) : CancelableJob(module) {

    override fun compute(): Any? {
        val request = DeleteGroupCallUrlRequest(groupId)
        viewModel.logRequest(request)
        val client = AppRuntime.thriftClientFactory.createClient()
        val sendContext = DeleteGroupCallUrlArgs()
        sendContext.request = request
        client.send("deleteGroupCallUrl", sendContext)
        val receiveContext = DeleteGroupCallUrlResult()
        client.receive(receiveContext, "deleteGroupCallUrl")
        // Failure rethrows the error field from the result, or a generic Thrift exception when the
        // server set none.
        return if (receiveContext.isSetSuccess) {
            val res = receiveContext.success
            viewModel.logResponse(res)
            res
        } else {
            throw receiveContext.error ?: ThriftException(5, "")
        }
    }
}
