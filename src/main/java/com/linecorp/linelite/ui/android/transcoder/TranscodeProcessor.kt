/*
 * Runs video transcoding as a bound Android service driven by Messenger messages. A request with
 * what 1 carries source and target paths and an optional JSON limit policy, which become a
 * TranscodingTask with a fixed trim range and a listener, submitted to the transcoder's executor.
 * The listener reports start (3), progress (2, percent in arg1), completion (1) and error (4) to
 * the requester's replyTo messenger. A request with what 2 cancels the most recently submitted
 * job.
 */
package com.linecorp.linelite.ui.android.transcoder

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import app.transcode2.MediaMetaInfo
import app.transcode2.TranscodeTask
import app.transcode2.TranscodingCoreInfo
import app.transcode2.TranscodingListener
import app.transcode2.TranscodingTask
import com.linecorp.cruisertranscoder.TrimRange
import com.linecorp.cruisertranscoder.exception.TranscodingCancelException
import com.linecorp.cruisertranscoder.policy.CustomLimitPolicy
import org.json.JSONObject
import org.json.JSONTokener
import java.util.LinkedHashMap
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReference

class TranscodeProcessor : Service() {
    companion object {
        const val defaultArg = 0
    }

    /**
     * Holds only the latest submitted job, so a cancel request always targets that one.
     */
    var transcodeFuture: Future<*>? = null
    /**
     * Holds the last percentage sent, so repeated values can be dropped; onStart and onError reset
     * it to null so the next job's first report goes out.
     */
    var lastProgress: Int? = null

    inner class IncomingHandler : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg == null) return
            when (msg.what) {
                1 -> {
                    val srcPath = msg.data.getString("src_path") ?: ""
                    val targetPath = msg.data.getString("target_path") ?: ""
                    val policyJson = msg.data.getString("transcoding_policy")
                    val replyTo = msg.replyTo
                    val task = TranscodingTask(srcPath, targetPath)
                    // With no policy string or an empty JSON object, the default CustomLimitPolicy
                    // is used. Otherwise only the bitrate, width and height keys are copied into
                    // the limits map.
                    val policy = if(null != policyJson) {
                        val policyObject = JSONObject(JSONTokener(policyJson))
                        if (policyObject.length() <= 0) {
                            CustomLimitPolicy()
                        } else {
                            val limits = LinkedHashMap<String, String>()
                            val bitrate = policyObject.optString("bitrate", null)
                            if (bitrate != null) {
                                // Scales by a million and truncates, so "1.5" becomes "1500000"; a
                                // non-numeric value throws NumberFormatException out of
                                // handleMessage.
                                limits["bitrate"] = (bitrate.toFloat() * 1000000).toInt().toString()
                            }
                            val width = policyObject.optString("width", null)
                            if (width != null) {
                                limits["width"] = width
                            }
                            val height = policyObject.optString("height", null)
                            if (height != null) {
                                limits["height"] = height
                            }
                            CustomLimitPolicy.createWith(limits)
                        }
                    } else CustomLimitPolicy()
                    task.limitPolicy = policy
                    // Limits output to 0 through 300,000,000 microseconds, the first 300 seconds,
                    // with the start snapped to the closest sync frame.
                    task.coreInfo.trimRange = TrimRange(0, 300 * 1000000L, TrimRange.Mode.CLOSEST_SYNC)
                    val trimRange = task.coreInfo.trimRange!!

                    // Rejects EXACT start seeking, a negative bound, or an end not after the
                    // start; the exception leaves handleMessage before anything is submitted.
                    if (trimRange.seekModeForStartTime == TrimRange.Mode.EXACT) {
                        throw RuntimeException("TrimRange.Mode.EXACT is not supported yet.")
                    } else if (trimRange.startTimeUs < 0 || trimRange.endTimeUs < 0 || trimRange.endTimeUs <= trimRange.startTimeUs) {
                        throw java.lang.IllegalArgumentException("Trim range is wrong. startTimeUs: " + trimRange.startTimeUs + " endTimeUs: " + trimRange.endTimeUs)
                    }
                    val listener = object : TranscodingListener {
                        override fun onProgress(
                            coreInfo: TranscodingCoreInfo,
                            sourceDurationUs: Long,
                            estimateDurationUs: Long
                        ) {
                            // Multiplying before the integer division keeps precision, so
                            // 45,000,000 and 90,000,000 give 50.
                            var progress = (sourceDurationUs * 100 / estimateDurationUs).toInt()
                            if (lastProgress != progress) {
                                replyTo.send(createMessage(2, progress, Bundle().apply {
                                    putString("target_path", coreInfo.targetFilePath)
                                }))
                                lastProgress = progress
                            }

                        }

                        override fun onComplete(
                            coreInfo: TranscodingCoreInfo,
                            metaInfo: MediaMetaInfo
                        ) {
                            // Completion carries the target path and the media duration, or 0 when
                            // the metadata has none.
                            replyTo.send(createMessage(1, null, Bundle().apply {
                                putString("target_path", coreInfo.targetFilePath)
                                putLong("duration", metaInfo.duration ?: 0L)
                            }))
                        }

                        override fun onError(coreInfo: TranscodingCoreInfo, exception: Throwable) {
                            var crashLog: String? = null

                            // A cancellation sends no crash report. Any other failure gets a
                            // report with the exception class, its message, the raw policy JSON
                            // received and the policy actually applied.
                            if (exception !is TranscodingCancelException) {
                                crashLog = StringBuilder("[Transcoding Failed]: ")
                                    .append(exception.javaClass.getSimpleName())
                                    .append(", message = ")
                                    .append(exception.message)
                                    .append(", ")
                                    .append("serverConfig = ")
                                    .append(policyJson)
                                    .append(", ")
                                    .append("applyConfig = ")
                                    .append(task.limitPolicy.toString())
                                    .toString()
                            }

                            replyTo.send(createMessage(4, null, Bundle().apply {
                                putString("target_path", coreInfo.targetFilePath)
                                if(!crashLog.isNullOrEmpty())
                                    putString("crash_report", crashLog)
                            }))
                            lastProgress = null
                        }

                        override fun onStart(coreInfo: TranscodingCoreInfo) {
                            replyTo.send(createMessage(3, null, Bundle().apply {
                                putString("target_path", coreInfo.targetFilePath)
                            }))
                            lastProgress = null
                        }
                    }
                    task.listener = listener

                    // Runs the transcoding on the transcoder's executor; callbacks go to this thread's looper
                    val mediaTranscoder = task.mediaTranscoder
                    // Callbacks are posted through a Handler on the looper that handleMessage runs
                    // on, with the main looper as fallback.
                    val looper = Looper.myLooper() ?: Looper.getMainLooper()
                    val handler = Handler(looper)
                    // A fresh reference is installed before submitting and filled right after, so
                    // the transcoder can reach this job's future. The same future is kept for
                    // cancel requests.
                    mediaTranscoder.futureReference = AtomicReference()
                    val future = mediaTranscoder.executor.submit(
                        TranscodeTask(mediaTranscoder, handler, listener, task.coreInfo, task.limitPolicy)
                    )
                    mediaTranscoder.futureReference.set(future)
                    transcodeFuture = future
                }
                2 -> {
                    // Cancels with interruption; does nothing if no job has been submitted.
                    transcodeFuture?.cancel(true)
                }
            }
        }
    }

    val messageHandler = IncomingHandler()
    /**
     * Clients send to this Messenger through the binder that onBind returns, and each Message is
     * dispatched to messageHandler.
     */
    val messenger = Messenger(messageHandler)

    /**
     * Builds a pooled reply message; when arg1 is null, the field keeps the default that
     * Message.obtain gives it.
     */
    fun createMessage(what: Int, arg1: Int?, data: Bundle): Message {
        val msg = Message.obtain()
        msg.what = what
        if (null != arg1) msg.arg1 = arg1
        msg.data = data
        return msg
    }

    override fun onBind(intent: Intent?): IBinder? {
        return messenger.binder
    }
}
