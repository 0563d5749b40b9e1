/*
 * Fetches the login actor context for one actor id through the service provider's client and
 * returns the response object as the job result.
 */
package app.viewmodel.task

import app.auth.rpc2.GetLoginActorContextArgs
import app.auth.rpc2.GetLoginActorContextRequest
import app.auth.rpc2.GetLoginActorContextResult
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.log.LOG
import org.apache.thrift.TApplicationException as ThriftException

class GetLoginActorContextCall(
    val service: LegyServiceProvider,
    val actorId: String,
    val callback: ResultCallback,
    module: ResultCallback
) : CancelableJob(module) {

    override fun compute(): Any? {
        val client = service.service
        val request = GetLoginActorContextRequest(actorId)
        val sendContext = GetLoginActorContextArgs()
        sendContext.request = request
        client.send("getLoginActorContext", sendContext)
        val receiveContext = GetLoginActorContextResult()
        client.receive(receiveContext, "getLoginActorContext")
        // Success logs the response's app type and access location at debug level before returning
        // it. Otherwise the server error, or a generic Thrift exception, is thrown.
        if (receiveContext.isSetSuccess) {
            val response = receiveContext.success
            LOG.log(LOG.LEVEL.DEBUG, "XXX getLoginActorContextResponse() ${response.appType} ${response.accessLocation}")
            return response
        } else {
            throw receiveContext.error ?: ThriftException(5, "")
        }
    }
}
