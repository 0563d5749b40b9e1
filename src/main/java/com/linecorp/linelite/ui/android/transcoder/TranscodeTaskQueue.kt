package com.linecorp.linelite.ui.android.transcoder

import android.os.Bundle
import android.os.Message
import app.server.config.ServerConfigLimits
import app.server.config.ServerConfigStore
import app.transcode.TranscodeClient
import com.linecorp.linelite.app.module.base.log.LOG
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Jobs run one at a time. The next one starts only when processNext is called.
 */
class TranscodeTaskQueue {
    val pendingTasks = ConcurrentLinkedQueue<TranscodeInfo>()
    var currentTask: TranscodeInfo? = null
    val executeFunction: (TranscodeInfo) -> Unit = { transcodeInfo: TranscodeInfo ->

        val message = Message.obtain(null, 1)
        val transcodeBundle = Bundle().apply {
            putString("src_path", transcodeInfo.srcPath)
            putString("target_path", transcodeInfo.targetPath)

            val configLimits = ServerConfigStore
            var configValue: String? = null
            val configMap = ServerConfigStore.serverConfig?.configMap
            // A missing key is reported, and the policy then becomes empty text.
            if (configMap != null && configMap.containsKey("function.video.transcoding.policy")) {
                configValue = configMap["function.video.transcoding.policy"] as String
            } else {
                configLimits.logCacheEmpty("getConfigurationString", "function.video.transcoding.policy")
            }
            val configText = configValue ?: ""

            // The server config is a comma separated list of key=value pairs
            val json = JSONObject()
            // For example, "bitrate=1.5,width=1280" gives two entries. Pairs without exactly one
            // '=' are skipped, and empty text gives none.
            configText.split(',').map { pair ->
                val values = pair.split('=')
                if (values.size == 2)
                    json.put(values[0], values[1])
            }
            val jsonText = json.toString()

            LOG.d("TranscodeService", "serverConfig = $jsonText")
            putString("transcoding_policy", jsonText)
        }

        message.data = transcodeBundle
        message.replyTo = TranscodeClient.workerMessenger

        TranscodeClient.serviceMessenger?.send(message)
    }

    /**
     * Nothing is sent while serviceMessenger is null.
     */
    val cancelFunction: () -> Unit = {
        TranscodeClient.serviceMessenger?.send(Message.obtain(null, 2))
    }

    /**
     * An empty queue does nothing and leaves currentTask unchanged.
     */
    fun processNext() {
        pendingTasks.poll()?.let { transcodeInfo ->
            currentTask = transcodeInfo
            executeFunction(transcodeInfo)
        }
    }

    /** The waiting jobs, under the name the client uses. */
    val queue: ConcurrentLinkedQueue<TranscodeInfo>
        get() = pendingTasks

    /** The job being run, under the name the client uses. */
    var current: TranscodeInfo?
        get() = currentTask
        set(value) {
            currentTask = value
        }

    /** Sends the job to the service; the caller has made it the current one. */
    fun onStart(info: TranscodeInfo) = executeFunction(info)

    /** Asks the service to cancel the running job. */
    fun onCancelCurrent() = cancelFunction()
}
