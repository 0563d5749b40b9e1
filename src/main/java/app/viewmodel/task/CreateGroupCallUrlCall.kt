/*
 * Asks the server to create a group call URL for one group, using a fresh Thrift client from the
 * app runtime. The response is stored on UrlGroupCallViewModel. Both the request and the response
 * are passed to the view model's log methods.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.job.CancelableJob
import app.rpc.result.CreateGroupCallUrlArgs
import app.rpc.result.CreateGroupCallUrlRequest
import app.rpc.result.CreateGroupCallUrlResult
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import org.apache.thrift.TApplicationException as ThriftException

class CreateGroupCallUrlCall constructor(
    val viewModel: UrlGroupCallViewModel,
    val groupId: String,
    val callback: ResultCallback,
    module: ResultCallback) : CancelableJob(module) {

    override fun compute(): Any? {
        val request = CreateGroupCallUrlRequest(groupId)
        viewModel.logRequest(request)
        val client = AppRuntime.thriftClientFactory.createClient()
        val sendContext = CreateGroupCallUrlArgs()
        sendContext.request = request
        client.send("createGroupCallUrl", sendContext)
        val receiveContext = CreateGroupCallUrlResult()
        client.receive(receiveContext, "createGroupCallUrl")
        // On success the response is written to viewModel.groupCallUrl and read back, and the
        // job's result is the urlId of its url. On failure the server error is rethrown, or a
        // generic Thrift exception if none was set.
        return if (receiveContext.isSetSuccess) {
            val res = receiveContext.success
            viewModel.logResponse(res)
            viewModel.groupCallUrl = res
            val groupCallUrl = viewModel.groupCallUrl
            groupCallUrl!!.url.urlId
        } else {
            throw receiveContext.error ?: ThriftException(5, "")
        }
    }
}
