/*
 * Resolves sticker assets to local files, downloading them on demand and building custom stickers
 * from two parts. requestFile is the base step: it reports an existing file at once. Otherwise it
 * adds the listener to a per-path queue in StickerDownloadManager.pendingJobs and enqueues one
 * download task, unless the path is already downloading. The composite requests each make two
 * requestWithFallback calls whose callbacks share Ref boxes. Whichever part arrives second sees
 * the other's path and finishes the job, either merging base and overlay into a saved custom image
 * or pairing a sticker with its sound.
 */
package app.sticker.download

import android.graphics.Bitmap

import com.linecorp.linelite.app.base.ImageUtilException
import com.linecorp.linelite.app.main.sticker.StickerFileType
import com.linecorp.linelite.app.main.sticker.download.StickerDownloadManager
import com.linecorp.linelite.app.module.base.log.LOG

import app.chat.api.decodeBitmapWithRetry
import app.chat.media.StickerStore
import app.sticker.StickerRequestInfo
import app.ui.bitmap.BitmapUtil
import app.ui.bitmap.OverlayBitmaps
import app.util.FileUtil

import java.util.concurrent.ConcurrentLinkedQueue

import kotlin.jvm.internal.Ref

/**
 * Holds no state of its own; the shared queues and callbacks live in StickerDownloadManager.
 */
class StickerFileLoader {

    /**
     * 캐시를 확인하거나 다운로드를 시작한다.
     * @param stickerInfo 스티커 정보
     * @param type 파일 타입
     * @param listener 콜백
     */
    fun requestFile(stickerInfo: StickerRequestInfo, type: StickerFileType, listener: FilePathListener) {
        val uri = type.getUri(stickerInfo)
        val filePath = type.getLocalFilePath(stickerInfo)

        // A cached file short-circuits everything: the listener is called synchronously on the
        // caller's thread and nothing is queued.
        if (FileUtil.fileExists(filePath)) {
            listener.onFilePath(filePath)
            return
        }

        // Custom-plus-overlay files need the sticker message as a key and are fetched by
        // EncryptedStickerDownloadTask; every other type uses a plain CDN download.
        if (type.isCustomPlusOverlay()) {
            val downloadManager = StickerDownloadManager.instance
            // Throws NullPointerException when the sticker message is null, before any listener is
            // queued; requestWithFallback does not catch this.
            val stickerMessage = stickerInfo.stickerMessage!!

            val pendingJobs = StickerDownloadManager.pendingJobs
            // Reuses the queue already stored for this path, so repeated requests for one file add
            // to one queue; a new queue is stored only when none exists yet.
            val pendingListeners = pendingJobs[filePath] ?: ConcurrentLinkedQueue<FilePathListener>().also {
                pendingJobs[filePath] = it
            }

            pendingListeners.add(listener)

            // Only a request made while no download is running enqueues a task; later requests
            // just add their listener to the queue. The task's name is the file path itself.
            if (!downloadManager.isDownloading(filePath)) {
                downloadManager.enqueueByType(type, EncryptedStickerDownloadTask(filePath, uri, stickerMessage, filePath))
            }
        } else {
            val downloadManager = StickerDownloadManager.instance

            val pendingJobs = StickerDownloadManager.pendingJobs
            val pendingListeners = pendingJobs[filePath] ?: ConcurrentLinkedQueue<FilePathListener>().also {
                pendingJobs[filePath] = it
            }

            pendingListeners.add(listener)

            if (!downloadManager.isDownloading(filePath)) {
                // Same queue-then-enqueue sequence as the overlay branch, but with a CDN download
                // and no key.
                downloadManager.enqueueByType(type, CdnStickerDownloadTask(filePath, uri, filePath))
            }
        }
    }

    /**
     * 캐시를 확인하거나 이미지 합치기를 시작한다.
     * @param stickerInfo 스티커 정보
     * @param listener 콜백
     */
    fun requestStickerImage(stickerInfo: StickerRequestInfo, listener: StickerPathListener) {

        // The finished composite is cached under a key built from package, sticker and message, so
        // each distinct message text gets its own file.
        val stickerFilePath = StickerStore.getCustomFileKey(stickerInfo.packageId, stickerInfo.stickerId,
                stickerInfo.stickerMessage)

        if (FileUtil.fileExists(stickerFilePath)) {
            listener.onStickerPath(StickerPath(stickerFilePath, null))
            return
        }

        // Ref boxes let both anonymous callbacks read and write the same two paths; each path
        // stays null until its part is delivered.
        val overlayRef = Ref.ObjectRef<String?>()
        overlayRef.element = null

        val baseRef = Ref.ObjectRef<String?>()
        baseRef.element = null

        // If both parts are already cached, both callbacks run synchronously in order. The overlay
        // callback stores its path and finds no base; the base callback then finds the overlay and
        // merges.
        requestWithFallback(stickerInfo, StickerFileType.PER_STICKER_TEXT_OVERLAY,
                object : FilePathCallback {
                    override fun onFilePath(filePath: String) {
                        overlayRef.element = filePath

                        val basePath = baseRef.element
                        if (basePath != null) {
                            try {
                                // Base first, overlay second, because mergeBitmaps draws the
                                // second image over the first.
                                val bitmap = mergeBitmaps(this@StickerFileLoader, basePath, filePath)
                                // The listener is told stickerFilePath only after saveCustomImage
                                // returns.
                                StickerStore.saveCustomImage(stickerInfo.packageId, stickerInfo.stickerId,
                                        stickerInfo.stickerMessage, bitmap)
                                listener.onStickerPath(StickerPath(stickerFilePath, null))

                            } catch (e: ImageUtilException) {
                                // Only image errors are reported here; any other exception from
                                // decoding escapes this callback.
                                listener.onError(e)
                            }
                        }
                    }

                    override fun onError(e: Exception) {
                        // A failure of either part reaches listener separately, so two failed
                        // parts produce two onError calls.
                        listener.onError(e)
                    }
                })

        requestWithFallback(stickerInfo, StickerFileType.PER_STICKER_TEXT_BASE,
                object : FilePathCallback {
                    override fun onFilePath(filePath: String) {
                        baseRef.element = filePath

                        val overlayPath = overlayRef.element
                        if (overlayPath != null) {
                            try {

                                // The argument order stays base-then-overlay even though this
                                // callback is the one delivering the base.
                                val bitmap = mergeBitmaps(this@StickerFileLoader, filePath, overlayPath)

                                StickerStore.saveCustomImage(stickerInfo.packageId, stickerInfo.stickerId,
                                        stickerInfo.stickerMessage, bitmap)
                                listener.onStickerPath(StickerPath(stickerFilePath, null))

                            } catch (e: ImageUtilException) {
                                listener.onError(e)
                            }
                        }
                    }

                    override fun onError(e: Exception) {
                        listener.onError(e)
                    }
                })
    }

    /**
     * 이름 텍스트 스티커 이미지의 캐시를 확인하거나 이미지 합치기를 시작한다.
     * @param stickerInfo 스티커 정보
     * @param listener 콜백
     */
    fun requestNameImage(stickerInfo: StickerRequestInfo, listener: StickerPathListener) {

        // Same two-part merge as requestStickerImage, but the cache key and the saved image use
        // imageText instead of stickerMessage, and the parts are the name-text file types.
        val stickerFilePath = StickerStore.getCustomFileKey(stickerInfo.packageId, stickerInfo.stickerId,
                stickerInfo.imageText)

        if (FileUtil.fileExists(stickerFilePath)) {
            listener.onStickerPath(StickerPath(stickerFilePath, null))
            return
        }

        val overlayRef = Ref.ObjectRef<String?>()
        overlayRef.element = null

        val baseRef = Ref.ObjectRef<String?>()
        baseRef.element = null

        requestWithFallback(stickerInfo, StickerFileType.NAME_TEXT_OVERLAY,
                object : FilePathCallback {
                    override fun onFilePath(filePath: String) {
                        overlayRef.element = filePath

                        val basePath = baseRef.element
                        if (basePath != null) {
                            try {
                                val bitmap = mergeBitmaps(this@StickerFileLoader, basePath, filePath)
                                StickerStore.saveCustomImage(stickerInfo.packageId, stickerInfo.stickerId,
                                        stickerInfo.imageText, bitmap)
                                listener.onStickerPath(StickerPath(stickerFilePath, null))

                            } catch (e: ImageUtilException) {
                                listener.onError(e)
                            }
                        }
                    }

                    override fun onError(e: Exception) {
                        listener.onError(e)
                    }
                })

        requestWithFallback(stickerInfo, StickerFileType.NAME_TEXT_BASE,
                object : FilePathCallback {
                    override fun onFilePath(filePath: String) {
                        baseRef.element = filePath

                        val overlayPath = overlayRef.element
                        if (overlayPath != null) {
                            try {
                                val bitmap = mergeBitmaps(this@StickerFileLoader, filePath, overlayPath)
                                StickerStore.saveCustomImage(stickerInfo.packageId, stickerInfo.stickerId,
                                        stickerInfo.imageText, bitmap)
                                listener.onStickerPath(StickerPath(stickerFilePath, null))

                            } catch (e: ImageUtilException) {
                                listener.onError(e)
                            }
                        }
                    }

                    override fun onError(e: Exception) {
                        listener.onError(e)
                    }
                })
    }

    /**
     * 파일을 요청하고, IllegalArgumentException 이 나면 콜백의 onError 로 넘긴다.
     */
    fun requestWithFallback(stickerInfo: StickerRequestInfo, type: StickerFileType, callback: FilePathCallback) {
        // Only an IllegalArgumentException thrown synchronously while starting the request is
        // caught here; failures reported later arrive through the adapter's onError instead.
        try {
            // The adapter turns the FilePathCallback into the FilePathListener type that
            // requestFile queues.
            requestFile(stickerInfo, type, FilePathCallbackAdapter(callback))
        } catch (e: IllegalArgumentException) {
            callback.onError(e)
        }
    }

    /**
     * Forwards both events one-to-one, so a FilePathCallback can sit in the FilePathListener
     * queues.
     */
    class FilePathCallbackAdapter(val callback: FilePathCallback) : FilePathListener {
        override fun onFilePath(filePath: String) {
            callback.onFilePath(filePath)
        }

        override fun onError(e: Exception) {
            callback.onError(e)
        }
    }

    /**
     * Fetches a sticker file of the given type together with its SOUND file, and reports both
     * paths in one StickerPath once the second of the two arrives.
     */
    fun requestStickerAndSound(stickerInfo: StickerRequestInfo, type: StickerFileType, listener: StickerPathListener) {
        val stickerRef = Ref.ObjectRef<String?>()
        stickerRef.element = null

        val soundRef = Ref.ObjectRef<String?>()
        soundRef.element = null

        // The two listeners receive the refs in swapped order: each one writes its own box and
        // reads the other's.
        requestWithFallback(stickerInfo, type, StickerPathPairListener(stickerRef, soundRef, listener))
        requestWithFallback(stickerInfo, StickerFileType.SOUND, SoundPathPairListener(soundRef, stickerRef, listener))
    }

    /**
     * Delivers the sticker half of a sticker-and-sound pair. The listener is called only once
     * soundRef is set; for example, a sticker that arrives first just fills stickerRef and waits.
     */
    class StickerPathPairListener(
        private val stickerRef: Ref.ObjectRef<String?>,
        private val soundRef: Ref.ObjectRef<String?>,
        private val listener: StickerPathListener
    ) : FilePathCallback {
        override fun onFilePath(filePath: String) {
            stickerRef.element = filePath

            val sound = soundRef.element
            if (sound != null) {
                listener.onStickerPath(StickerPath(filePath, sound))
            }
        }

        /**
         * Errors are logged and passed on to the listener.
         */
        override fun onError(e: Exception) {
            LOG.logFullException(e, "")
            listener.onError(e)
        }
    }

    /**
     * Mirror of StickerPathPairListener for the sound half; whichever of the two sets its ref
     * second builds StickerPath(sticker, sound).
     */
    class SoundPathPairListener(
        private val soundRef: Ref.ObjectRef<String?>,
        private val stickerRef: Ref.ObjectRef<String?>,
        private val listener: StickerPathListener
    ) : FilePathCallback {
        override fun onFilePath(filePath: String) {
            soundRef.element = filePath

            val sticker = stickerRef.element
            if (sticker != null) {
                listener.onStickerPath(StickerPath(sticker, filePath))
            }
        }

        /**
         * Errors are logged and passed on to the listener.
         */
        override fun onError(e: Exception) {
            LOG.logFullException(e, "")
            listener.onError(e)
        }
    }

    /**
     * Called both by the inline merge callbacks and by the standalone overlay listeners.
     */
    companion object {

        /**
         * 두 파일 경로의 이미지를 겹쳐서 하나의 비트맵으로 만든다.
         * @param ref1Path 바탕 이미지 경로
         * @param ref2Path 위에 겹칠 이미지 경로
         * @return 겹쳐진 결과 비트맵
         */
        fun mergeBitmaps(loader: StickerFileLoader, ref1Path: String, ref2Path: String): Bitmap {
            // Decoding sits outside the try, so anything decodeFile throws reaches the caller.
            // OverlayBitmaps failures are logged and rethrown to the caller.
            val ref1Bitmap = BitmapUtil.decodeFile(ref1Path)
            val ref2Bitmap = BitmapUtil.decodeFile(ref2Path)

            try {
                val mergeMirror = OverlayBitmaps(ref1Bitmap, ref2Bitmap)
                // A null decode result becomes an ImageUtilException with CODE_DECODE_FAIL, which
                // the catch below logs and rethrows like any other merge failure.
                return mergeMirror.decodeBitmapWithRetry() ?: throw ImageUtilException(ImageUtilException.CODE_DECODE_FAIL)

            } catch (e: ImageUtilException) {
                LOG.logFullException(e, "")
                throw e
            }

        }
    }
}
