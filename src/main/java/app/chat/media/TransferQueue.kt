/*
 * Runs chat media downloads and passes their progress to every listener registered for the same
 * key. Standard downloads keep their listeners in originalDownloadListeners and run as
 * StandardDownloadTask on originalTaskQueue. Original downloads keep theirs in downloadListeners
 * and run as OriginalDownloadTask on downloadTaskQueue. A key already present in a map means its
 * task is running, so a second request for that key only adds a listener. A task reports through a
 * progress listener that looks the list up by key, and it removes the key in a finally block when
 * it ends.
 */
package app.chat.media

import app.job.Job
import app.job.JobExecutor
import app.net.transport.ObsService
import app.util.DownloadListener
import app.util.Downloader
import app.util.FileUtil
import com.linecorp.linelite.app.main.chat.ChatService
import com.linecorp.linelite.app.main.chat.getDownloadUrl
import com.linecorp.linelite.app.main.chat.getContentInfoFileSize
import com.linecorp.linelite.app.main.chat.getDetailFileSize
import com.linecorp.linelite.app.main.chat.isOriginalFileDownloadComplete
import com.linecorp.linelite.app.main.chat.isDetailFileDownloadComplete
import com.linecorp.linelite.app.main.chat.isExpired
import com.linecorp.linelite.app.main.chat.setExtra
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.CanceledException
import com.linecorp.linelite.app.module.network.MessageFileException
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object TransferQueue {

    /**
     * Filled by requestOriginalDownload; a key present here marks an OriginalDownloadTask that has
     * not yet finished.
     */
    val downloadListeners = ConcurrentHashMap<Long, MutableList<DownloadListener?>>()

    val downloadTaskQueue = JobExecutor()

    /**
     * Filled by requestStandardDownload; a key present here marks a StandardDownloadTask that has
     * not yet finished.
     */
    val originalDownloadListeners = ConcurrentHashMap<Long, MutableList<DownloadListener?>>()

    val originalTaskQueue = JobExecutor()

    /**
     * Writes a message's detail file to its original path in the chat image cache.
     */
    private class StandardDownloadTask(id : Int, key : Long) : Job() {

        private val key : Long = key

        private val id : Int = id

        override fun run() {
            try {
                var toFilePath: String? = null
                try {
                    val chatService = ChatService.getInstance()

                    // A message missing from history ends the task quietly; the finally below
                    // still drops its listeners without telling them.
                    val chatHistory = chatService.getChatHistory(id) ?: return

                    toFilePath = ChatImageCache.instance.getEntry(chatHistory.chatId).getOriginalPath(id)!!

                    if (chatHistory.isDetailFileDownloadComplete()) {
                        val fileSizeText = chatHistory.getDetailFileSize()!!

                        // A stored size such as "2048" reports 2048 of 2048, so listeners see
                        // completion at once. Non-numeric text throws NumberFormatException, which
                        // the IOException handler does not catch.
                        val fileSize = java.lang.Long.parseLong(fileSizeText)
                        notifyProgress(originalDownloadListeners.get(key), fileSize, fileSize)

                        return
                    }
                    if (chatHistory.isExpired()) {
                        throw MessageFileException(-4)
                    }

                    val downloadUrl = chatHistory.getDownloadUrl()
                    LOG.log(LOG.LEVEL.DEBUG, "downloadStandard() toFilePath = $toFilePath")

                    // A null or empty URL selects the object-storage download named by the key;
                    // any other URL is fetched directly.
                    val isOBS = downloadUrl?.isEmpty() ?: true

                    if(!isOBS) {
                        Downloader.downloadFile(downloadUrl, toFilePath, StandardProgressListener(key))
                    } else {
                        val objectName: String = key.toString()
                        ObsService.downloadObjectToFile(objectName, "", toFilePath, StandardProgressListener(key))
                    }


                    // The size on disk is saved as the detail size, which the early-return branch
                    // above reads on the next request.
                    val size: Long = FileUtil.getFileSize(toFilePath)

                    chatHistory.setExtra("DETAIL_IMAGE_FILE_SIZE", size.toString())
                    chatService.markFileDownloadComplete(chatHistory)

                    // Only ForwardingProgressListener entries are canceled; all entries are
                    // dropped when the finally below removes the list.
                    cancelListeners(originalDownloadListeners.get(key))

                } catch (e: IOException) {
                    // An expired file also marks the message expired, then continues to logging, file
                    // deletion and error reporting.
                    if ((e is MessageFileException) && e.isExpired()) {
                        ChatService.getInstance().markChatHistoryExpired(id)
                    } else if (e is CanceledException) {
                        // A canceled download reports the error and returns, skipping the log and
                        // the file deletion below.
                        notifyError(originalDownloadListeners.get(key), e)
                        return
                    }
                    LOG.logFullException(e, "")
                    FileUtil.deletePath(toFilePath)
                    notifyError(originalDownloadListeners.get(key), e)
                }
            } finally {
                // This takes the same lock as requestStandardDownload, so a later request for this
                // key starts a new task instead of joining one that has ended.
                synchronized(originalDownloadListeners) {
                    originalDownloadListeners.remove(key)
                }
            }
        }
    }

    /**
     * Follows the same flow as StandardDownloadTask for the original file. The file goes to the
     * preview path, always comes from object storage with the /original suffix, and no size is
     * stored afterwards.
     */
    private class OriginalDownloadTask(id : Int, key : Long) : Job() {

        private val key : Long = key

        private val id : Int = id

        override fun run() {
            try {
                var toFilePath: String? = null
                try {
                    val chatService = ChatService.getInstance()

                    val chatHistory = chatService.getChatHistory(id) ?: return

                    toFilePath = ChatImageCache.instance.getEntry(chatHistory.chatId).getPreviewPath(id)!!

                    // As with the detail file size above, reports completion at once and skips
                    // the download.
                    if (chatHistory.isOriginalFileDownloadComplete()) {
                        // The content-info size serves as both current and total.
                        val fileSize = chatHistory.getContentInfoFileSize()!!
                        notifyProgress(downloadListeners.get(key), fileSize.toLong(), fileSize.toLong())
                        return
                    }
                    if (chatHistory.isExpired()) {
                        throw MessageFileException(-4)
                    }

                    // The object is named by the key's decimal text; e.g. key 12345 gives "12345".
                    val objectName: String = key.toString()


                    ObsService.downloadObjectToFile(objectName, "/original", toFilePath, OriginalProgressListener(key))

                    chatService.markFileDownloadComplete(chatHistory)

                    cancelListeners(downloadListeners.get(key))

                } catch (e: IOException) {
                    if (e is MessageFileException && e.isExpired()) {
                        ChatService.getInstance().markChatHistoryExpired(id)
                    } else if (e is CanceledException) {
                        notifyError(downloadListeners.get(key), e)
                        return
                    }
                    LOG.logFullException(e, "")
                    FileUtil.deletePath(toFilePath)
                    notifyError(downloadListeners[key], e)
                }
            } finally {
                // This takes the same lock as requestOriginalDownload, so a later request for this
                // key starts a new task.
                synchronized(downloadListeners) {
                    downloadListeners.remove(key)
                }
            }
        }
    }

    /**
     * Called after a successful download; listeners of other types get no call here.
     */
    private fun cancelListeners(listeners: List<DownloadListener?>?) {
        if (listeners != null) {
            for (listener: DownloadListener? in listeners) {
                if (listener is ForwardingProgressListener) {
                    listener.cancel()
                }
            }
        }
    }

    /**
     * Creates a CopyOnWriteArrayList on first use, so notify loops iterate a snapshot while
     * listeners are added. JVM monitors are reentrant, so calling this inside
     * requestStandardDownload's lock does not block.
     */
    fun addDownloadListener(id: Long, listener: DownloadListener?) {
        synchronized(originalDownloadListeners) {
            if(originalDownloadListeners.get(id) == null) {
                originalDownloadListeners.put(id, CopyOnWriteArrayList<DownloadListener?>())
            }
            originalDownloadListeners[id]!!.add(listener)
        }

    }

    /**
     * Fills downloadListeners for original downloads and works like addDownloadListener; the lock
     * is reentrant here too.
     */
    fun addOriginalDownloadListener(id: Long, listener: DownloadListener?) {
        synchronized(downloadListeners) {
            if(downloadListeners.get(id) == null) {
                downloadListeners.put(id, CopyOnWriteArrayList<DownloadListener?>())
            }
            downloadListeners[id]!!.add(listener)
        }

    }

    /**
     * One canceled listener makes the whole download report canceled; a null or empty list reports
     * false.
     */
    fun isAnyCanceled(listeners: List<DownloadListener?>?): Boolean {
        if (listeners != null) {
            for (listener: DownloadListener? in listeners) {
                // Entries are dereferenced with !!, so a null listener registered for a key throws
                // here and in each notify method.
                if (listener!!.isCanceled) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A null list, as after the key is removed, makes this a no-op.
     */
    fun notifyProgress(listeners: List<DownloadListener?>?, current: Long, total: Long) {
        if (listeners != null) {
            for (listener: DownloadListener? in listeners) {
                listener!!.onProgress(current, total)
            }
        }
    }

    fun notifyError(listeners: List<DownloadListener?>?, error: Exception) {
        if (listeners != null) {
            for (listener: DownloadListener? in listeners) {
                listener!!.onError(error)
            }
        }
    }

    /**
     * Passes every callback to the wrapped listener and leaves cancel to subclasses;
     * cancelListeners calls cancel when a download succeeds.
     */
    abstract class ForwardingProgressListener(progressListener: DownloadListener
    ) : DownloadListener {
        val delegate: DownloadListener = progressListener

        override fun onError(error: Exception) {
            delegate.onError(error)
        }

        override fun onProgress(current: Long, total: Long) {
            delegate.onProgress(current, total)
        }

        override fun onStart(current: Long, total: Long) {
            delegate.onStart(current, total)
        }

        override val isCanceled: Boolean get() {
            return delegate.isCanceled
        }

        abstract fun cancel()
    }

    /**
     * Forwards the start position and total to onStart on each listener.
     */
    fun notifyBytes(listeners: List<DownloadListener?>?, current: Long, total: Long) {
        if (listeners != null) {
            for (listener: DownloadListener? in listeners  ) {
                listener!!.onStart(current, total)
            }
        }
    }

    /**
     * A null id or key is ignored. The check and the add share one lock, so of two concurrent
     * requests for a key only the first submits a task, and the second joins its listener list.
     */
    fun requestStandardDownload(
        id: Int?,
        key: Long?,
        progressListener: DownloadListener
    ) {
        if(key == null || id == null) return
        synchronized(originalDownloadListeners) {
            val running = originalDownloadListeners.containsKey(key)
            addDownloadListener(key,progressListener)
            if(running) return
        }
        // Submitted after the lock is released; the key is already mapped, so requests arriving
        // meanwhile join instead of starting a second task.
        originalTaskQueue.submitFirst(StandardDownloadTask(id, key))
    }

    fun requestOriginalDownload(
        id: Int?,
        key: Long?,
        progressListener: DownloadListener
    ) {
        // A null id or key is ignored; otherwise it mirrors requestStandardDownload over
        // downloadListeners and downloadTaskQueue.
        if(id == null || key == null) return

        synchronized(downloadListeners) {
            val running = downloadListeners.containsKey(key)
            addOriginalDownloadListener(key,progressListener)
            if(running) return
        }
        downloadTaskQueue.submitFirst(OriginalDownloadTask(id, key))
    }


}
