/*
 * Runs one long-lived LEGY stream. onStreamData takes the source and sink of a newly opened
 * stream, resets per-stream state and may send a StatusFrame. It then parses frames in a loop
 * until reading throws, handing each frame to every registered frame listener. The built-in
 * defaultFrameListener answers pings, forwards ping replies to responseListeners, handles push
 * events, and reassembles chunked SignOnResponse frames into the ChunkAssembler registered under
 * their request id. fetchOps is the request side: it registers an assembler and callback under a
 * fresh sequence number, sends a SignOnRequest and blocks until the listener or onStreamClosed
 * wakes it. A null source or sink, set by onStreamClosed, counts as disconnected everywhere.
 */
package com.linecorp.linelite.app.module.network.legy

import org.json.JSONTokener
import app.core.AppRuntime
import app.chat.api.getClockSkew
import app.chat.tabs.DevSetting
import app.conninfo.ConnInfoSettings
import app.legy.LegyMessages
import app.legy.LegyResultCallback
import app.legy.LegyUtil
import app.legy.StreamConnector
import app.network.frame.codec.ChunkAssembler
import app.network.frame.codec.Counter
import app.network.frame.codec.Frame
import app.network.frame.codec.FrameParser
import app.network.frame.codec.Listener
import app.network.frame.codec.PingFrame
import app.network.frame.codec.PushFrame
import app.network.frame.codec.SignOnRequest
import app.network.frame.codec.SignOnResponse
import app.network.frame.codec.StatusFrame
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.legy.frame.LegyFrameServiceType
import com.linecorp.linelite.ui.android.runSafely
import okhttp3.Headers
import okio.BufferedSink
import okio.BufferedSource
import okio.Source
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap

class LegyStreamClient : StreamConnector {
    /**
     * Per-instance number copied from instanceCount in init; it tags every line written by
     * logFrame.
     */
    val serial: Int

    companion object {
        /**
         * Counts instances created so far, so the first instance gets serial 1, the next 2, and so
         * on.
         */
        var instanceCount: Int = 0
    }

    /**
     * Set by onStreamData and nulled by onStreamClosed; isConnected, sendFrame and fetchOps read a
     * null here as no stream.
     */
    var source: BufferedSource? = null
    var sink: BufferedSink? = null
    /**
     * Every parsed frame goes to each listener here through dispatchFrame; add and remove of
     * defaultFrameListener happen while holding that listener's lock.
     */
    val frameListeners = HashSet<LegyResultCallback>()

    // responseListeners are connected to pingRequest
    val responseListeners = HashMap<Short, LegyResultCallback>()

    /**
     * Last request id handed out by fetchOps; reset to 0 for each new stream and wrapped so ids
     * stay within 1..32767.
     */
    val sequencer = Counter() // seq
    /**
     * Assembler and callback for each fetchOps still waiting, keyed by the same request id; both
     * entries are removed together once the tail chunk arrives or assembly fails.
     */
    val pendingRequests = ConcurrentHashMap<Short, ChunkAssembler>()
    val pendingCallbacks = ConcurrentHashMap<Short, Listener>()

    init {
        // The companion lock keeps two concurrent constructions from reading the same count and
        // sharing a serial.
        synchronized(Companion) {
            instanceCount++
            serial = instanceCount
        }
    }

    /**
     * Takes over a newly opened stream on the calling thread: it checks and logs its headers,
     * resets state, registers defaultFrameListener and sends the status frame. It then reads
     * frames until reading fails, so it never returns normally.
     */
    @Throws(EOFException::class)
    override fun onStreamData(headers: Headers, _src: BufferedSource, _sink: BufferedSink) {

        // The callback closes the source, so a later read in the loop below fails and ends this
        // stream; the logged reason is a refreshed access token.
        LegyUtil.handleOkHttpHeaders(headers) {
            closeStream(_src, "accessToken refreshed. onStreamConnect")
        }

        // Full header logging takes precedence; otherwise, with only line-header logging on, just
        // names starting with "x-" in any case are logged.
        if (DevSetting.ENABLE_LOG_HTTP_HEADER.get()) {
            val sb = StringBuilder()
            val count = headers.size()
            for (i in 0 until count) {
                sb.append("\n  ← " + headers.name(i) + ": " +
                        headers.get(headers.name(i)))
            }
            if (sb.isNotEmpty()) {
                LOG.log(LOG.LEVEL.INFO, sb.toString())
            }
        } else if (DevSetting.ENABLE_LOG_LINE_HEADER.get()) {
            val sb = StringBuilder()
            val count = headers.size()
            for (i in 0 until count) {
                if (headers.name(i).startsWith("x-", ignoreCase = true)) {
                    sb.append("\n  ← " + headers.name(i) + ": " +
                            headers.get(headers.name(i)))
                }
            }
            if (sb.isNotEmpty()) {
                LOG.log(LOG.LEVEL.INFO, sb.toString())
            }
        }

        this.source = _src
        this.sink = _sink

        // reset state variables
        this.responseListeners.clear()
        // Ids and pending maps start empty for each stream, so a reply on this stream can't be
        // matched to a request registered on an earlier one.
        this.sequencer.value = 0
        this.pendingRequests.clear()
        this.pendingCallbacks.clear()

        // Being a set, re-adding on every reconnect leaves a single copy of the listener.
        synchronized(defaultFrameListener) {
            frameListeners.add(defaultFrameListener)
        }

        // Only for an authenticated app: announces foreground (flag 0) or background (flag 1) with
        // the matching ping cycle, narrowed through Int to Short.
        if (AppRuntime.isAuthenticated()) {
            val isForeground = AppRuntime.applicationEventManager.isForeground
            val pingCycle = if (isForeground) {
                ConnInfoSettings.pingCycle.get().toInt().toShort()
            } else {
                ConnInfoSettings.bgPingCycle.get().toInt().toShort()
            }
            val statusFrame = StatusFrame(
                StatusFrame.StatusFlag((if (isForeground) 0 else 1).toByte()), pingCycle
            )

            this.sendFrame(statusFrame)
        }

        try {
            while (true) {
                try {
                    // An UnsupportedOperationException from the parser is only logged and the next
                    // frame is read; any other exception leaves the loop.
                    dispatchFrame(FrameParser.parse(source!!))
                } catch (e: UnsupportedOperationException) {
                    LOG.warn(e, "LegyFrameParser")
                }
            }
        } catch (e: Exception) {
            // Logged, then rethrown so the caller sees the failure that ended the stream.
            LOG.error(e, "LegyFrameParser")
            throw e
        }
    }

    /**
     * Marks the stream gone and fails every fetchOps still registered with
     * LegyStreamDisconnectedException; its listener's notifyAll wakes the blocked thread.
     */
    override fun onStreamClosed() {
        source = null
        sink = null
        synchronized(defaultFrameListener) {
            frameListeners.remove(defaultFrameListener)
        }
        // pendingRequests is left untouched here; it is cleared on the next onStreamData.
        synchronized(pendingRequests) {
            for ((_, cb) in pendingCallbacks) {
                cb.onError(LegyStreamDisconnectedException())
            }
            pendingCallbacks.clear()
        }
    }

    /** Open while the stream's source and sink are set, from onStreamData until onStreamClosed. */
    fun isConnected(): Boolean {
        return source != null && sink != null
    }

    /**
     * Listeners run in the set's iteration order on the reading thread, so the next frame isn't
     * parsed until all of them return.
     */
    fun dispatchFrame(frame: Frame) {
        logFrame("<== $frame")

        val listeners = frameListeners.iterator()
        while (listeners.hasNext()) (listeners.next()).onReceive(frame)
    }

    /**
     * Closing the source is how code outside the read loop ends the current stream.
     */
    fun closeStream(source: Source?, reason: String) {
        LOG.log(LOG.LEVEL.WARN, "closeLegyStream() " + reason)
        runSafely {
            if (source != null) {
                source.close()
            }
        }
    }

    fun logFrame(string: String) {
        LOG.log(LOG.LEVEL.DEBUG, "[" + serial + "] [LEGY_FRAME] " + string)
    }

    val defaultFrameListener = object : LegyResultCallback {
        override fun onReceive(legyFrame: Frame) {
            when (legyFrame) {
                is PingFrame -> {
                    // Example: flag 3 has the 2 bit set and is answered with flag 1 and the same
                    // pingId. Flag 1 lacks it, so it counts as a reply and goes once to the
                    // responseListeners entry for its pingId, which is then removed.
                    if ((legyFrame.flag.value.toInt() and 2) == 2) {
                        // flag bit 2 set: answer with a ping reply
                        sendFrame(PingFrame(PingFrame.PingFlag(1), legyFrame.pingId, null))
                    } else {
                        responseListeners[legyFrame.pingId]?.onReceive(legyFrame)
                        responseListeners.remove(legyFrame.pingId)
                    }
                }
                is PushFrame -> runSafely {
                    when (legyFrame.serviceType) {
                        LegyFrameServiceType.HEADER_EVENT -> {
                            // Each top-level JSON key is copied into a Hashtable for
                            // handleResponseHeaders; its callback closes the source, just like the
                            // HTTP header check in onStreamData.
                            val headerJson = String(legyFrame.data!!, Charsets.UTF_8)
                            LOG.info("LEGY_FRAME", "HEADER_EVENT " + headerJson)
                            val json = JSONObject(JSONTokener(headerJson))
                            val headers = Hashtable<Any?, Any?>()
                            for (key in json.keys().asSequence()) {
                                headers[key] = json.get(key.toString())
                            }
                            LegyUtil.handleResponseHeaders(headers) {
                                closeStream(source, "accessToken refreshed. HEADER_EVENT")
                            }
                        }
                        LegyFrameServiceType.SEND_MESSAGE_ACK -> {
                            val jsonObject = JSONObject(JSONTokener(String(
                                    legyFrame.data!!, Charsets.UTF_8)))
                            // The i field is read through toString, so both {"i":42} and
                            // {"i":"42"} give 42. Ids not in LegyMessages.messages or without chat
                            // history are ignored.
                            val messageId = jsonObject.get("i").toString().toInt()

                            if (LegyMessages.messages.get(messageId) != null) {
                                val chatMessage = ChatService.instance.getChatHistory(
                                        messageId)
                                if (chatMessage != null) {
                                    ChatService.instance.updateStatus(
                                            chatMessage, StatusType.SENT_ASYNC, getClockSkew())
                                }
                            }
                        }
                        else -> {
                            LOG.notice("LEGY_FRAME",
                                    "Unsupported PushFrame.Type=" + legyFrame.serviceType)
                        }
                    }
                }
                is SignOnResponse -> runSafely {
                    // low 15 bits: request id, high bit: last chunk of the response
                    val idx = (legyFrame.reqId.toInt() and 0x7FFF).toShort()
                    // Example: reqId 0x8005 gives idx 5 as the tail chunk, while 0x0005 gives idx
                    // 5 as a chunk still to be followed.
                    val isTail = (legyFrame.reqId.toInt() and 0x8000) == 0x8000
                    try {
                        // Chunks for an unknown idx are dropped. On the tail the assembled
                        // operations go to the waiting callback and both entries are removed, so a
                        // repeated tail finds nothing.
                        pendingRequests[idx]?.append(legyFrame.data!!, isTail)

                        if (isTail) {
                            val chunker = pendingRequests[idx]
                            if (chunker != null) {
                                pendingCallbacks[idx]?.onMessages(chunker.codec.fetchChats())
                            }
                            pendingRequests.remove(idx)
                            pendingCallbacks.remove(idx)
                        }
                    } catch (e: Exception) {
                        // The error is reported only if the request is still pending, and both
                        // entries are removed either way.
                        if (pendingRequests[idx] != null) {
                            pendingCallbacks[idx]?.onError(e)
                        }
                        pendingRequests.remove(idx)
                        pendingCallbacks.remove(idx)
                    }
                }
            }
        }
    }

    /**
     * Builds the whole frame in memory first: a two-byte big-endian length from getLength, one
     * type byte, then the bytes from encode.
     */
    fun sendFrame(frame: Frame) {
        // Without a sink the frame is only logged and dropped, not queued.
        if (sink == null) {
            logFrame("=!> $frame // sink is null")
            return
        }

        logFrame("==> $frame")
        runSafely {
            sink?.let { sink ->
                ByteArrayOutputStream().use { buffer ->
                    val dataOut = DataOutputStream(buffer)
                    dataOut.writeShort(frame.getLength().toInt())
                    dataOut.writeByte(frame.getType().value.toInt())
                    dataOut.write(frame.encode())

                    // Write and flush happen under the sink's lock, so frames sent from different
                    // threads don't interleave on the wire.
                    synchronized(sink) {
                        sink.write(buffer.toByteArray())
                        sink.flush()
                    }
                }
            }
        }
    }

    /**
     * Sends a fetchOps request over the stream and blocks until its operations or an error arrive.
     */
    fun fetchOps(revisionFrom: Long, revisionTo: Long, sequence: Long, count: Int): List<Any> {
        val chunker = ChunkAssembler(revisionFrom, revisionTo, sequence, count)
        // Pre-increment with wrap: 32767 becomes 32768, which is reset to 1. Id 0 is never used
        // after a reset, and ids fit the 15-bit field the response carries.
        if (++sequencer.value > Short.MAX_VALUE) {
            sequencer.value = 1
        }
        val seq: Short = sequencer.value.toShort()

        // Filled in by the listener on the reading thread, or by onStreamClosed, and read here
        // after each wait.
        var resultOps: List<Any>? = null
        var resultErr: Exception? = null

        val lock = java.lang.Object()

        // Registered before sending, so a fast response can't arrive before its entry exists.
        pendingRequests[seq] = chunker
        pendingCallbacks[seq] = object : Listener {
            override fun onMessages(ops: List<Any>) {
                resultOps = ops
                synchronized(lock) {
                    lock.notifyAll()
                }
            }

            override fun onError(ex: Exception) {
                resultErr = ex
                synchronized(lock) {
                    lock.notifyAll()
                }
            }
        }
        LOG.log(LOG.LEVEL.DEBUG, "[api] SignOnFetchOpsRequestPayload ${chunker.windowSize}/${chunker.maxFrameSize}/${chunker.totalBytes} count=${chunker.chunkCount}")
        // Prepares the fetchOps call with the assembler's sizes; its encoder bytes then become the
        // SignOnRequest body.
        chunker.codec.fetchOps(chunker.windowSize, chunker.chunkCount, chunker.totalBytes, chunker.maxFrameSize)

        val signOnRequest = SignOnRequest(
                seq, LegyFrameServiceType.TALK_FETCH_OPS, chunker.encoder.toByteArray())

        // Checked on a snapshot taken once; if either is null nothing is sent.
        val currentSink = sink
        val currentSource = source
        if (currentSink != null && currentSource != null) {
            sendFrame(signOnRequest)

            while (true) {
                // Waits in 2-second slices. A notify that fires before the wait starts costs at
                // most one slice, and a closed stream is noticed even if no callback runs.
                synchronized(lock) { lock.wait(2000) }

                if (resultOps != null || resultErr != null) {
                    break
                }
                // Apart from this check there is no time limit; while the stream stays open the
                // call keeps waiting.
                if (sink == null || source == null) {
                    throw LegyStreamDisconnectedException()
                }
            }

            // Operations take priority, then the stored error; the RuntimeException is thrown only
            // if neither was set.
            return resultOps ?: throw resultErr ?: throw RuntimeException(
                    "unexpected op=" + resultOps + " err=" + resultErr)
        } else {
            throw LegyStreamDisconnectedException()
        }
    }

}
