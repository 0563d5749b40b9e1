/*
 * Routes sticker download jobs to separate executors by file type and tracks in-flight downloads
 * by file path. Two concurrent maps, keyed by the same path, hold the queued FilePathListener
 * objects and the StickerLoadCallback of each download, and isDownloading reads only the callback
 * map. Static and animated images share one bounded policy, and custom stickers use another. When
 * either policy evicts a NamedJob, its name is taken as the file path and that path's state is
 * removed. The cancel and error paths first notify the queued listeners, then drop both map
 * entries.
 */
package com.linecorp.linelite.app.main.sticker.download

import app.job.BoundedPolicy
import app.job.EvictionListener
import app.job.Job
import app.job.JobExecutor
import app.job.JobPolicy
import app.job.NamedJob
import com.linecorp.linelite.app.main.sticker.StickerFileType
import app.sticker.download.FilePathListener
import app.util.NullProgressListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object StickerDownloadManager {

    val pendingJobs = ConcurrentHashMap<String, ConcurrentLinkedQueue<FilePathListener>>()
    val callbacks = ConcurrentHashMap<String, StickerLoadCallback>()

    // ================= Jobs =================

    val stickerPackJobs = JobExecutor(JobExecutor.threadPool, 2)
    val stickerJobs = JobExecutor(JobExecutor.threadPool, 2)
    val animatedStickerJobs = JobExecutor(JobExecutor.threadPool, 2)
    val customStickerJobs = JobExecutor(JobExecutor.threadPool, 2)
    val miscJobs = JobExecutor(JobExecutor.threadPool, 2)

    val thumbnailJobs = JobExecutor()
    val fallbackJobs = JobExecutor()
    /**
     * Lazy creation defers building the policy until after jobListener, declared below, has been
     * initialized; an eager initializer here would pass a null listener.
     */
    val stickerJobQueueOptimizer by lazy {
        BoundedPolicy(capacity = 10, listener = jobListener)
    }
    val customStickerJobQueueOptimizer by lazy {
        BoundedPolicy(capacity = 20, listener = jobListener)
    }

    private val jobListener = object : EvictionListener {

        override fun onEvicted(job: Job) {
            if (job is NamedJob) {

                // The job's name must equal the file path used as the key in pendingJobs and
                // callbacks, or eviction removes nothing.
                val filePath = job.name

                removeDownload(filePath)
            }
        }
    }
    // ================= Queue =================

    /**
     * Enqueue download job based on type
     */
    fun enqueueByType(type: StickerFileType, job: Job) {

        // Types not matched below fall into the empty else branch and are not submitted to any
        // executor.
        when (type) {

            // ===== Sticker Pack (ZIP) =====
            StickerFileType.PRODUCT_META_INFO ->
                stickerPackJobs.submitWith(job, JobPolicy.dedupeAppend)

            // ===== Sticker Image =====
            StickerFileType.STATIC ->
                stickerJobs.submitWith(job, stickerJobQueueOptimizer)

            // ===== Animated Sticker =====
            StickerFileType.ANIMATION, StickerFileType.POPUP ->
                animatedStickerJobs.submitWith(job, stickerJobQueueOptimizer)

            // ===== Custom Sticker =====
            StickerFileType.NAME_TEXT_BASE, StickerFileType.NAME_TEXT_OVERLAY,
            StickerFileType.PER_STICKER_TEXT_BASE, StickerFileType.PER_STICKER_TEXT_OVERLAY,
            StickerFileType.PER_STICKER_TEXT_BASE_KEY,
            StickerFileType.PER_STICKER_TEXT_OVERLAY_KEY ->
                customStickerJobs.submitWith(job, customStickerJobQueueOptimizer)

            // ===== Thumbnail =====
            StickerFileType.KEY ->
                thumbnailJobs.submitWith(job, JobPolicy.dedupeAppend)

            // ===== Misc =====
            StickerFileType.SOUND ->
                miscJobs.submitWith(job, JobPolicy.defaultPolicy)

            else -> {
            }
        }
    }


    // ================= State =================

    fun isDownloading(filePath: String): Boolean {
        // A path counts as downloading only while it has a callback; listeners queued in
        // pendingJobs without a callback do not count.
        return callbacks[filePath] != null
    }



    fun cancelDownload(filePath: String) {

        val listeners = pendingJobs[filePath]
        // Listeners are told before removal because removeDownload drops the queue that holds
        // them; if the path has no queue, nothing is notified.
        listeners?.forEach { it.onFilePath(filePath) }

        removeDownload(filePath)
    }

    fun removeDownload(filePath: String) {
        pendingJobs.remove(filePath)
        callbacks.remove(filePath)
    }

    // ================= Callback =================

    class StickerLoadCallback(private val filePath: String) : NullProgressListener() {

        override fun onError(e: Exception) {
            // Each listener queued for this path receives the error before both entries for the
            // path are removed.
            pendingJobs[filePath]?.forEach { it.onError(e) }
            removeDownload(filePath)
        }
    }

    /** The manager itself, for callers that reach it as StickerDownloadManager.instance. */
    val instance: StickerDownloadManager
        get() = this

    /** Static form of cancelDownload, as the download tasks call it. */
    fun cancelDownload(manager: StickerDownloadManager, filePath: String) = manager.cancelDownload(filePath)
}
