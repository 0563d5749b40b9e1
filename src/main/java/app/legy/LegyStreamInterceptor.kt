/*
 * Network interceptor that hands push-stream requests to their StreamConnector instead of
 * completing them. Requests without that tag pass straight through. For a tagged request it writes
 * only the headers and reads the response headers. It then gives the connector the response
 * headers, the body source and an open request-body sink, so both directions stay usable. When the
 * connector returns or anything throws, onStreamClosed() runs and the call is cancelled.
 */
package app.legy

import java.io.IOException
import okhttp3.Call
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.StreamAllocation
import okhttp3.internal.http.HttpCodec
import okhttp3.internal.http.RealInterceptorChain
import okio.BufferedSink
import okio.Okio
import okio.Sink

class LegyStreamInterceptor : Interceptor {

    fun interceptStream(chain: Interceptor.Chain, streamConnector: StreamConnector): Response {
        // Relies on OkHttp 3 internals; the cast holds only for chains OkHttp builds, which
        // network interceptors receive.
        chain as RealInterceptorChain
        val request: Request = chain.request()
        val httpCodec: HttpCodec = chain.httpStream()
        val call: Call = chain.call()
        val streamAllocation: StreamAllocation = chain.streamAllocation()

        // Begin write
        chain.eventListener().requestHeadersStart(call)
        httpCodec.writeRequestHeaders(request)
        chain.eventListener().requestHeadersEnd(call, request)

        chain.eventListener().requestBodyStart(call)
        // No request body is written yet; flushing sends just the headers and leaves the request
        // side open for the writer.
        httpCodec.flushRequest()
        // end write

        chain.eventListener().responseHeadersStart(call)
        val responseBuilder: Response.Builder = httpCodec.readResponseHeaders(false)
        val response: Response =
            responseBuilder.request(request)
                .handshake(streamAllocation.connection().handshake())
                .sentRequestAtMillis(System.currentTimeMillis())
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build()
        chain.eventListener().responseHeadersEnd(call, response)

        val responseBody = httpCodec.openResponseBody(response)
        val reader = responseBody.source()

        // A length of -1 makes the request body open-ended, so the connector can keep writing on
        // the stream.
        val requestSink: Sink = httpCodec.createRequestBody(chain.request(), -1)
        val writer: BufferedSink = Okio.buffer(requestSink)
        streamConnector.onStreamData(response.headers(), reader, writer)
        // Always throws once the connector returns, so this path never yields a Response and the
        // call fails.
        throw IOException("return LegyStreamConnector")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val reader: StreamConnector? = request.tag(StreamConnector::class.java)
        if (reader == null) {
            return chain.proceed(request)
        }
        try {
            return interceptStream(chain, reader)
        } catch (e: Throwable) {
            reader.onStreamClosed()
            chain.call().cancel()
            throw e
        }
    }
}
