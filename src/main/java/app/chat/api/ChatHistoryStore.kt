package app.chat.api

import android.os.Bundle
import android.os.Message
import app.cache.api.ItemList
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import app.job.Job
import app.job.JobExecutor
import app.legy.encodeUploadMeta
import app.legy.http.BodyStream
import app.legy.http.HttpRequest
import app.net.transport.HttpClientPool
import app.net.transport.ObsService
import app.net.transport.UploadTracker
import app.transcode.TranscodeClient
import app.util.CommonUtils
import app.util.FileUtil
import com.linecorp.linelite.app.main.chat.ChatHistoryRef
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.StatusType
import com.linecorp.linelite.app.main.chat.getFilePath
import com.linecorp.linelite.app.main.chat.setExtra
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType
import com.linecorp.linelite.app.module.store.StoreManager
import com.linecorp.linelite.ui.android.transcoder.TranscodeInfo
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Hashtable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.apache.thrift.TException

/**
 * The message sender. Messages queued by ChatHistorySender wait here, as refs kept in the
 * CHAT_SEND_WAITING_QUEUE store so that a restart sends them too, and SendMessageTask sends them one
 * at a time. A text message is sent with sendMessage; a message with a file (image, video, audio,
 * file) is uploaded to OBS with its chat and reqSeq, and the server then creates the message. In
 * both cases the local id is the reqSeq, and the SEND_MESSAGE operation that follows finds the
 * message again through getPendingHistory.
 */
class ChatHistoryStore : SendMessageObserver {

    @JvmField
    val chatService: ChatService = ChatService

    @JvmField
    val queue: ItemList = StoreManager.getInstance().getVectorStore(StoreManager.StoreType.CHAT_SEND_WAITING_QUEUE)

    /** Tries of one send before the message is left for the next run. */
    @JvmField
    var maxRetries = 5

    /**
     * A message still waiting this long after it was created is marked failed instead of sent; the
     * dev setting overrides the default of one hour.
     */
    @JvmField
    var timeOutMillisecond = 3600 * 1000L

    /** Messages sent or uploaded whose SEND_MESSAGE operation has not arrived yet, by reqSeq. */
    val pendingHistories = ConcurrentHashMap<Int, ChatHistory>()

    val sendExecutor = JobExecutor()
    val uploadExecutor = JobExecutor()

    var started = false

    /** Starts sending; messages queued before the start (or before a restart) go out now. */
    fun start(reason: String) {
        val timeoutSec = DevSettings.conninfoAutoResendTimeoutSec.get()
        if (timeoutSec > 0) {
            timeOutMillisecond = timeoutSec * 1000L
        }
        started = true
        notifyEvent(reason)
    }

    /** Runs the send job again, e.g. when the app resumes or a message was queued. */
    fun notifyEvent(reason: String) {
        if (!started) {
            LOG.infoFormat("SendMessageProcessor", "notifyEvent($reason) ignored, not started")
            return
        }
        LOG.infoFormat("SendMessageProcessor", "notifyEvent($reason) queue=${queue.size()}")
        sendExecutor.submit(SendMessageTask(this))
    }

    fun requestSend(ref: ChatHistoryRef) {
        synchronized(queue) {
            if (findQueuedMessage(ref.localId) == null) {
                queue.addItem(ref)
            }
        }
        notifyEvent("requestSend ${ref.localId}")
    }

    fun findQueuedMessage(localId: Int?): ChatHistoryRef? {
        synchronized(queue) {
            for (i in 0 until queue.size()) {
                val ref = queue.get(i) as? ChatHistoryRef ?: continue
                if (ref.localId == localId) {
                    return ref
                }
            }
        }
        return null
    }

    fun getPendingHistory(reqSeq: Int): ChatHistory? {
        return pendingHistories.remove(reqSeq)
    }

    /** Drops a queued message, e.g. cancelled by the user, and marks it failed with the reason. */
    fun cancelWithError(ref: ChatHistoryRef, error: Exception) {
        synchronized(queue) {
            findQueuedMessage(ref.localId)?.let { queue.removeItem(it) }
        }
        val dto = ref.fetch() ?: return
        dto.id?.let { pendingHistories.remove(it) }
        chatService.setFailedReason(dto, "" + error)
    }

    companion object {

        fun hasFile(dto: ChatHistory): Boolean {
            return dto.type == HistoryType.IMAGE || dto.type == HistoryType.VIDEO ||
                dto.type == HistoryType.AUDIO || dto.type == HistoryType.FILE
        }

        /**
         * Sends one waiting message. A message with a file is handed to an upload job; any other
         * is sent now and takes the server's id and time. Errors are thrown to SendMessageTask,
         * which retries or marks the message.
         */
        @JvmStatic
        @Throws(TException::class)
        fun send(store: ChatHistoryStore, dto: ChatHistory) {
            if (hasFile(dto)) {
                store.chatService.updateChatHistoryStatus(dto, StatusType.WAITING_FOR_UPLOAD)
                store.uploadExecutor.submit(UploadTask(store, dto))
                return
            }
            store.chatService.updateChatHistoryStatus(dto, StatusType.SENDING)
            val reqSeq = dto.id!!
            store.pendingHistories[reqSeq] = dto
            val sent = AppRuntime.thriftClientFactory.getTalkClient().sendMessage(reqSeq, dto.message)
            store.pendingHistories.remove(reqSeq)
            store.chatService.setSentMessage(dto, sent)
            store.chatService.updateChatFromHistory(dto)
        }

        /** Marks a message failed after its upload was cancelled or could not be prepared. */
        @JvmStatic
        fun markFailed(store: ChatHistoryStore, dto: ChatHistory) {
            dto.id?.let { store.pendingHistories.remove(it) }
            store.chatService.setFailedReason(dto, "upload canceled")
        }

        /**
         * Uploads the message's file to OBS under its chat and reqSeq; a video is transcoded first
         * unless the dev setting turns that off. The message is then sent by the server, and it is
         * marked SENT_ASYNC until its SEND_MESSAGE operation arrives.
         */
        @JvmStatic
        @Throws(Exception::class)
        fun upload(store: ChatHistoryStore, dto: ChatHistory) {
            val callback = UploadTracker.instance.callbackFor(dto)
            if (dto.type == HistoryType.VIDEO && !prepareVideo(store, dto, callback)) {
                return
            }
            val filePath = dto.getFilePath() ?: throw IOException("upload: no file. dto=$dto")
            val file = File(filePath)
            val size = file.length().toInt()
            val reqSeq = dto.id!!
            store.pendingHistories[reqSeq] = dto
            var input: FileInputStream? = null
            try {
                input = FileInputStream(file)
                val headers = Hashtable<String, String>()
                headers["Content-Type"] = "application/octet-stream"
                headers["Content-Length"] = "$size"
                headers["x-obs-params"] = encodeUploadMeta("reqseq", 0, size, dto)
                val request = HttpRequest("POST", "/r/talk/m/reqseq", headers, BodyStream(size, input))
                request.canceler = callback
                val statusCode = HttpClientPool.getClient(ConnInfoServerType.OBS).respond(request).statusCode
                ObsService.requireSuccess(statusCode, 200, 201)
            } catch (e: Exception) {
                store.pendingHistories.remove(reqSeq)
                throw e
            } finally {
                CommonUtils.closeQuietly(input)
            }
            // Not changed when the SEND_MESSAGE operation has already marked it sent.
            if (StatusType.UPLOADING == dto.status) {
                dto.status = StatusType.SENT_ASYNC
                store.chatService.updateChatHistory(dto)
            }
        }

        /**
         * Puts the video to send at its path: transcoded from the original, or the original itself.
         * Returns false when the transcoding was cancelled (the message is already marked failed).
         */
        fun prepareVideo(store: ChatHistoryStore, dto: ChatHistory, callback: UploadTracker.UploadCallback): Boolean {
            val videos = app.chat.media.VideoFileManager.instance
            val original = videos.getOriginalPath(dto.chatId, dto.id)
            val target = videos.getPath(dto.chatId, dto.id)
            if (!File(original).exists()) {
                return true
            }
            if (DevSettings.enableVideoTranscodeOff.get()) {
                FileUtil.moveFile(original, target)
            } else {
                val finished = AtomicBoolean(false)
                val success = AtomicBoolean(false)
                val latch = CountDownLatch(1)
                val info = TranscodeInfo(dto.id!!, original, "$target.transcoding")
                val transcodeCallback = TranscodeUploadCallback(store, callback, info, finished, dto, latch, success, target)
                val msg = Message.obtain()
                msg.what = 1
                msg.obj = transcodeCallback
                val bundle = Bundle()
                bundle.putSerializable("transcode_info", info)
                msg.data = bundle
                TranscodeClient.infoHandler.sendMessage(msg)
                latch.await()
                if (finished.get()) {
                    return false
                }
                // A failed transcoding sends the original as it is.
                if (!success.get()) {
                    FileUtil.moveFile(original, target)
                }
            }
            videos.deleteOriginal(dto.chatId, dto.id)
            store.chatService.setFilePathAndSize(dto.id!!, target, File(target).length().toInt())
            dto.setExtra("FILE_PATH", target)
            return true
        }
    }
}
