package app.net.transport

import app.rpc.result.ChannelToken
import app.rpc.result.Client
import app.rpc.result.GetReturnUrlWithRequestTokenForAutoLoginArgs
import app.rpc.result.GetReturnUrlWithRequestTokenForAutoLoginResult
import app.rpc.result.IssueChannelTokenArgs
import app.rpc.result.IssueChannelTokenResult
import app.rpc.result.WebLoginRequest
import app.rpc.result.WebLoginResponse
import org.apache.thrift.TApplicationException
import org.apache.thrift.protocol.TProtocol

/**
 * The channel service: issues the channel token a web service (such as the timeline) is called
 * with. Each call sends the request and reads its reply on the same protocol.
 */
class ChannelServiceClient(protocol: TProtocol) {
    private val client = Client(protocol)

    /** The token for channelId; the server's error, or a missing result, is thrown. */
    fun issueChannelToken(channelId: String): ChannelToken {
        val args = IssueChannelTokenArgs()
        args.channelId = channelId
        client.send("issueChannelToken", args)
        val result = IssueChannelTokenResult()
        client.receive(result, "issueChannelToken")
        if (result.isSetSuccess) {
            return result.success
        }
        throw result.exception ?: TApplicationException(TApplicationException.MISSING_RESULT, "issueChannelToken failed: unknown result")
    }

    /**
     * Logs in to a web page with request's URL: the reply carries the return URL to open. The
     * server's error, or a missing result, is thrown.
     */
    fun webLogin(request: WebLoginRequest): WebLoginResponse {
        val args = GetReturnUrlWithRequestTokenForAutoLoginArgs()
        args.webLoginRequest = request
        client.send("getReturnUrlWithRequestTokenForAutoLogin", args)
        val result = GetReturnUrlWithRequestTokenForAutoLoginResult()
        client.receive(result, "getReturnUrlWithRequestTokenForAutoLogin")
        result.success?.let { return it }
        throw result.e ?: TApplicationException(TApplicationException.MISSING_RESULT, "getReturnUrlWithRequestTokenForAutoLogin failed: unknown result")
    }
}
