/*
 * Sends one HttpRequest through OkHttp to the first server in the list that matches the server
 * type, and turns the reply into an HttpResponse. For OBS it first adds account and device headers
 * to the request. It then copies all headers, picks a body, runs the call synchronously and
 * collects response headers with lowercased names. The body is either buffered into a byte array
 * returned in the response, or streamed into the request's own outputStream. Progress goes to the
 * request's canceler, with a cancellation check after every chunk.
 */
package app.legy.http

import app.chat.api.closeQuietly
import app.chat.tabs.DevSetting
import app.conninfo.ServerListHolder
import app.conninfo.ServerLists
import app.core.AppRuntime
import app.legy.LegyHeaders
import app.net.transport.HttpRequestBody
import app.util.CommonUtils
import app.util.DownloadListener
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType
import okhttp3.Call
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Hashtable
import java.util.Locale

class LegyHttpExecutor(
    private val serverType: ConnInfoServerType
) : Responder {

    private val httpClient: OkHttpClient = AppRuntime.okHttpClientFactory.create()

    @Throws(IOException::class)
    override fun respond(httpRequest: HttpRequest): HttpResponse {
        CommonUtils.assertNetworkEnabled()
        // OBS headers are added to httpRequest itself, so they stay on that object and are copied
        // into the OkHttp request below. The access-token header is skipped when there is no
        // token.
        if (serverType == ConnInfoServerType.OBS) {
            AppRuntime.lineAccountInfo.getAccessToken()?.let {
                httpRequest.addHeader("X-Line-Access", it)
            }
            httpRequest.addHeader("X-Line-Application", LegyHeaders.getInstance().applicationHeader)
            // The default locale in lower case, for example en_US becomes en_us.
            httpRequest.addHeader("x-lal", Locale.getDefault().toString().lowercase(Locale.getDefault()))
            httpRequest.addHeader("User-Agent", AppRuntime.deviceInfoProvider.getUserAgent())
            httpRequest.addHeader("x-line-carrier", AppRuntime.deviceInfoProvider.getSimOperator())
            httpRequest.addHeader("x-line-region", AppRuntime.lineAccountInfo.getRegion())
        }

        val builder = Request.Builder()
        with(builder) {
            // LEGY and ACS share one list. The when covers every server type, so a new type must
            // be added here.
            val serverList: ServerListHolder = when (serverType) {
                ConnInfoServerType.LEGY, ConnInfoServerType.ACS -> ServerLists.Companion.legyServers
                ConnInfoServerType.OBS -> ServerLists.Companion.obsServers
                ConnInfoServerType.CDN_OBS -> ServerLists.Companion.cdnObsServers
                ConnInfoServerType.CDN_PROFILE -> ServerLists.Companion.cdnProfileServers
                ConnInfoServerType.CDN_STICKER -> ServerLists.Companion.cdnStickerServers
                ConnInfoServerType.CDN_SHOP -> ServerLists.Companion.cdnShopServers
            }
            // Only the first server is used, with the request url appended to it. first() throws
            // NoSuchElementException if the list is empty.
            url(serverList.servers.first().getUrl() + httpRequest.url)
            val headers = httpRequest.getHeaders() as Map<String, Any>
            for (key in headers.keys) {
                // Every header value must be a String, or the cast throws ClassCastException.
                addHeader(key, headers.get(key) as String)
            }
            if (httpRequest.hasBody()) {
                val body: ByteArray? = httpRequest.buildBody()
                if (body != null && body.size > 0) {

                    // Builder.post returns the builder itself, so the octet-stream fallback is
                    // used only when there is no Content-Type header. An empty or null body posts
                    // nothing.
                    val contentType: String? = headers.get("Content-Type") as String?
                    if (contentType == null || post(RequestBody.create(MediaType.parse(contentType), body)) == null) {
                        post(RequestBody.create(MediaType.parse("application/octet-stream"), body))
                    }
                }
            }

            // Because it is posted last, the streaming body replaces any byte body set above.
            if (httpRequest.bodyInfo != null) {
                post(HttpRequestBody(httpRequest))
            }

            val okRequest: Request = build()
            val call: Call = httpClient.newCall(okRequest)
            // The Call is stored before the blocking execute, so it can be reached from the
            // request while the exchange is in flight.
            httpRequest.call = call
            // execute returns normally for any HTTP status; the code is passed on in the
            // HttpResponse.
            val okResponse = call.execute()
            val responseHeaders = Hashtable<String, Any?>()

            // A Hashtable with lowercased names keeps only the last value of a repeated header,
            // such as two Set-Cookie lines.
            for (i in 0 until okResponse.headers().size()) {
                responseHeaders.put(okResponse.headers().name(i).lowercase(Locale.getDefault()), okResponse.headers().value(i))
            }
            val responseBody = okResponse.body()
            var `in`: InputStream? = null
            var baos: ByteArrayOutputStream? = null
            if (responseBody != null) {
                // Without an outputStream the body is buffered and returned. With one, the body is
                // streamed there and the response carries no bytes.
                if (httpRequest.outputStream == null) {
                    baos = ByteArrayOutputStream()
                    `in` = responseBody.byteStream()

                    // The Range start is parsed but not used for the progress values
                    val rangeLength = httpRequest.getHeaders().get("Range") as? String
                    if (rangeLength != null) {
                        // For the header bytes=100- this yields 100. A value that does not parse
                        // throws and aborts respond.
                        rangeLength.substring(
                            rangeLength.indexOf("=") + 1,
                            rangeLength.indexOf("-")
                        ).toLong()
                    }
                    val contentLength = okResponse.header("content-length")
                    // A missing content-length gives 0, so the reported total is then just
                    // sentCount.
                    var length: Long = contentLength?.toLong() ?: 0L

                    if (`in` != null) {
                        val buf = ByteArray(16 * 1024)
                        var recvBytes = 0
                        var total = 0L
                        try {
                            do {
                                // read returns -1 at the end of the stream; zero also ends the
                                // loop.
                                recvBytes = `in`.read(buf)
                                if (recvBytes <= 0) {
                                    break
                                }
                                baos.write(buf, 0, recvBytes)
                                total += recvBytes

                                val job: DownloadListener? = httpRequest.canceler
                                if (job != null) {
                                    // Progress counts bytes sent plus bytes received. With
                                    // sentCount 0 and content-length 50000, the first full 16 KiB
                                    // read reports 16384 of 50000.
                                    job.onProgress(total + httpRequest.sentCount, httpRequest.sentCount + length)
                                }

                                // Cancellation takes effect only between reads, after that chunk
                                // has been written and reported.
                                httpRequest.throwIfCanceled()

                                if (DevSetting.SOCKET_RECV_SLEEP.get() > 0) {
                                    try {
                                        Thread.sleep(DevSetting.SOCKET_RECV_SLEEP.get())
                                    } catch (e: InterruptedException) {
                                    }
                                }
                            } while (true)

                        } finally {
                            `in`.closeQuietly()
                            // Closing a ByteArrayOutputStream has no effect, so toByteArray still
                            // works when the response is built.
                            baos.closeQuietly()
                        }
                    }
                } else {
                    `in` = responseBody.byteStream()
                    var os = httpRequest.outputStream
                    // The Range start is parsed but not used for the progress values
                    val rangeLength = httpRequest.getHeaders().get("Range") as? String
                    if (rangeLength != null) {
                        rangeLength.substring(
                            rangeLength.indexOf("=") + 1,
                            rangeLength.indexOf("-")
                        ).toLong()
                    }
                    val contentLength = okResponse.header("content-length")
                    var length: Long = contentLength?.toLong() ?: 0L
                    if (`in` != null && os != null) {
                        var buf = ByteArray(16 * 1024)
                        var recvBytes = 0
                        var total = 0L
                        try {
                            do {
                                recvBytes = `in`!!.read(buf)

                                if (recvBytes <= 0) {
                                    break
                                }
                                os!!.write(buf, 0, recvBytes)

                                total += recvBytes
                                val job: DownloadListener? = httpRequest.canceler
                                if (job != null) {
                                    job.onProgress(total + httpRequest.sentCount, httpRequest.sentCount + length)
                                }

                                httpRequest.throwIfCanceled()

                                if (DevSetting.SOCKET_RECV_SLEEP.get() > 0) {
                                    try {
                                        Thread.sleep(DevSetting.SOCKET_RECV_SLEEP.get())
                                    } catch (e: InterruptedException) {
                                    }
                                }
                            } while (true)
                        } finally {
                            `in`.closeQuietly()
                            // The caller's outputStream is closed here when the download ends or
                            // fails.
                            os.closeQuietly()
                        }
                    }
                }
            }

            // The body bytes are null when streaming to an outputStream or when OkHttp returned no
            // body.
            val response = HttpResponse(
                httpRequest,
                okResponse.code(),
                responseHeaders,
                if (baos == null) null else baos!!.toByteArray()
            )
            return response
        }
    }


}
