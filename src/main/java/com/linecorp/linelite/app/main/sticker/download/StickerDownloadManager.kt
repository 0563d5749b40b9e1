package com.linecorp.linelite.app.main.sticker.download

import app.job.BoundedPolicy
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

    private val pendingJobs = ConcurrentHashMap<String, ConcurrentLinkedQueue<FilePathListener>>()
    private val callbacks = ConcurrentHashMap<String, StickerLoadCallback>()

    // ================= Jobs =================

    val stickerPackJobs = JobExecutor(JobExecutor.threadPool, 2)
    val stickerJobs = JobExecutor(JobExecutor.threadPool, 2)
    val animatedStickerJobs = JobExecutor(JobExecutor.threadPool, 2)
    val customStickerJobs = JobExecutor(JobExecutor.threadPool, 2)
    val miscJobs = JobExecutor(JobExecutor.threadPool, 2)

    val thumbnailJobs = JobExecutor()
    val fallbackJobs = JobExecutor()
    /**
     * lazy defers reading jobListener until first use; a plain initializer would run before
     * jobListener, which is declared below, and pass it uninitialized.
     */
    val stickerJobQueueOptimizer by lazy {
        BoundedPolicy(limit = 10, listener = jobListener)
    }
    val customStickerJobQueueOptimizer by lazy {
        BoundedPolicy(limit = 20, listener = jobListener)
    }

    /**
     * An evicted NamedJob's name is taken as its file path, and that path's listeners are dropped
     * without being called.
     */
    private val jobListener = object : BoundedPolicy.EvictionListener {

        override fun onEvicted(job: Job) {
            if (job is NamedJob) {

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

        // IMAGE and ELF share one bounded policy (limit 10) across two executors. Types not listed
        // fall to the empty branch, so the job is never submitted.
        when (type) {

            // ===== Sticker Pack (ZIP) =====
            StickerFileType.PACK_ZIP,
            StickerFileType.CUSTOM_PACK_ZIP ->
                stickerPackJobs.submitWith(job, JobPolicy.dedupeAppend)

            // ===== Sticker Image =====
            StickerFileType.IMAGE ->
                stickerJobs.submitWith(job, stickerJobQueueOptimizer)

            // ===== Animated Sticker =====
            StickerFileType.ELF ->
                animatedStickerJobs.submitWith(job, stickerJobQueueOptimizer)

            // ===== Custom Sticker =====
            StickerFileType.CUSTOM_TINY,
            StickerFileType.CUSTOM_MAIN,
            StickerFileType.CUSTOM_ZIP,
            StickerFileType.CUSTOM_ANIM_SOUND_MAIN ->
                customStickerJobs.submitWith(job, customStickerJobQueueOptimizer)

            // ===== Thumbnail =====
            StickerFileType.THUMBNAIL ->
                thumbnailJobs.submitWith(job, JobPolicy.dedupeAppend)

            // ===== Misc =====
            StickerFileType.CRYPTED,
            StickerFileType.OBS_FONT,
            StickerFileType.ELF_FONT,
            StickerFileType.DEFAULT ->
                miscJobs.submitWith(job, JobPolicy.defaultPolicy)

            else -> {
            }
        }
    }


    // ================= State =================

    fun isDownloading(filePath: String): Boolean {
        // Only a registered callback counts; queued listeners alone do not make a path
        // downloading.
        return callbacks[filePath] != null
    }



    fun cancelDownload(filePath: String) {

        // Listeners are notified before removeDownload, which would otherwise discard them first.
        val listeners = pendingJobs[filePath]
        listeners?.forEach { it.onFilePath(filePath) }

        removeDownload(filePath)
    }

    fun removeDownload(filePath: String) {
        pendingJobs.remove(filePath)
        callbacks.remove(filePath)
    }

    // ================= Callback =================

    class StickerLoadCallback(private val filePath: String) : NullProgressListener() {

        /**
         * Every listener for this path gets the error, then both maps are cleared so isDownloading
         * returns false.
         */
        override fun onError(e: Exception) {
            pendingJobs[filePath]?.forEach { it.onError(e) }
            removeDownload(filePath)
        }
    }
}
