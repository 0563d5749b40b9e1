/*
 * A full-screen panel for one chat image or video message. setMetaData binds it to a ChatHistory
 * message, shows any cached full or preview bitmap, and submits a LoadDetailImageTask to the image
 * viewer's download queue. Results from both view models come back through onNext, are filtered by
 * message id, and are applied on the UI thread. Download progress arrives as EventHub events
 * through onEvent. imageLoaded, expired and the progress layout's visibility are the state these
 * paths share, and release undoes the registrations that setMetaData makes.
 */
package com.linecorp.linelite.ui.android.imageviewer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.chat.api.ChatHistory
import app.chat.api.getStickerSize
import app.chat.media.ChatImageCache
import app.core.AppRuntime
import app.event.EventHubListener
import app.migration.DownloadProgress
import app.migration.DownloadProgressRegistry
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.util.ObjectPair
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.LoadDetailImageTask
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.isDownloaded
import com.linecorp.linelite.app.main.chat.isDownloading
import com.linecorp.linelite.app.main.chat.isExpired
import com.linecorp.linelite.app.main.chat.isVideo
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.ImageSize
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel
import com.linecorp.linelite.app.module.store.file.ExternalStorageException
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.widget.CircularProgressView
import com.linecorp.linelite.ui.android.widget.ZoomImageView

/**
 * The constructor takes an AttributeSet, so the panel is created from XML. It listens to the event
 * hub for progress and to view models for load results.
 */
class DetailImageLayout(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs),
    EventHubListener,
    ViewModelListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each view is looked up lazily, so the first access must come after inflate in init. A
     * missing id throws through the !!.
     */
    private val imageView: ZoomImageView by lazy { findViewById<ZoomImageView>(R.id.single_chatroom_single_imageview)!! }
    private val progress: CircularProgressView by lazy { findViewById<CircularProgressView>(R.id.pb_download_single)!! }
    private val progressLayout: View by lazy { findViewById<View>(R.id.layout_image_single_loading)!! }
    private val tvContentError: TextView by lazy { findViewById<TextView>(R.id.tv_single_image_viewer_content_error)!! }
    private val tvProgress: TextView by lazy { findViewById<TextView>(R.id.tv_progress_single)!! }
    /**
     * Taken from the global registry on first use. setMetaData adds this view as a listener and
     * release removes it.
     */
    private val imageViewerViewModel: ImageViewerViewModel by lazy { ViewModelRegistry.instance.getViewModel(ImageViewerViewModel::class.java) }

    private var chatHistoryViewModel: ChatHistoryViewModel? = null
    private var chatHistoryDto: ChatHistory? = null
    private var progressTracker: DownloadProgress? = null

    /**
     * Becomes true once the full image is shown, so a later preview-ready callback cannot replace
     * it with the smaller preview.
     */
    private var imageLoaded: Boolean = false
    /**
     * Read by setMetaData, so it must be set first. When true, no play overlay is drawn and no
     * progress UI or event registration is set up, but the download is still queued.
     */
    var autoPlay: Boolean = false
    /**
     * Set only by showExpiredContent. Nothing in this class clears it.
     */
    var expired = false

    var onSingleTapUpListener: ZoomImageView.OnSingleTapUpListener? = null
        set(onSingleTapUpListener) {
            field = onSingleTapUpListener
            imageView.setOnSingleTapUpListener(onSingleTapUpListener)
        }

    var onZoomImageViewStateListener: ZoomImageView.OnZoomStateChangeListener? = null
        set(onZoomImageViewStateListener) {
            field = onZoomImageViewStateListener
            imageView.setOnZoomImageViewStateListener(onZoomImageViewStateListener)
        }

    var loadResultListener: LoadResultListener? = null

    init {
        // Inflation must run before the lazy view properties are touched. The spinner starts
        // hidden until a download is in progress.
        inflate(context, R.layout.viewer_single_image_layout, this)
        imageView.setEnableZoom(true)
        UiUtil.hideAll(progressLayout)

        // The maximum of 100 matches the percentage computed in updateProgress.
        progress.setMaxProgress(100)
        progress.setProgressBarWidth(UiUtil.dipToPxLegacy(2))
        progress.setProgressBarColor(0xff6bcf82.toInt())
        progress.setProgressBarSubColor(0xfff1f2f5.toInt())
    }

    private fun showContentError() {
        val contentErrorMsg = Localization.getMessage(179)
        // Replaces both the image and the spinner with the localized error text.
        UiUtil.hideAll(imageView, progressLayout)
        UiUtil.showAll(tvContentError)
        tvContentError.text = contentErrorMsg
    }

    override fun onEvent(eventCategory: EventHub.Category?, eventType: EventHub.Type?, param: Any?) {
        if (eventType === EventHub.Type.Progress_chat_image_detail) {
            // Events that arrive before setMetaData, or that belong to another message, are
            // dropped. The param is the message id as a string, the same key used for
            // progressTracker.
            val dto = this.chatHistoryDto ?: return
            if (param != dto.id.toString()) {
                return
            }
            // Posted to the UI thread because updateProgress writes to views.
            runOnUiThread { updateProgress() }
        }
    }

    override fun onNext(result: Any?) {
        if (result !is ViewModelResult) {
            return
        }

        val dto = this.chatHistoryDto ?: return
        val callbackType = result.callback

        // Each callback is matched to this message before anything is posted: ready callbacks
        // carry the id in value, failure carries it in extra, and expiry carries an ObjectPair of chat
        // id and message id. Other callback types pass this filter but change nothing below.
        if (callbackType === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY) {
            if (dto.id != result.value) {
                return
            }
        } else if (callbackType === ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY) {
            if (dto.id != result.value) {
                return
            }
        } else if (callbackType === ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_FAIL) {
            if (dto.id != result.extra) {
                return
            }
        } else if (callbackType === ImageViewerViewModel.CallbackType.ERROR_EXPIRED_CONTENTS) {
            // For this callback, value must be an ObjectPair, since any other type throws at the
            // cast.
            val pair = result.value as ObjectPair
            if (pair.first != dto.chatId) {
                return
            }
            if (pair.second != dto.id) {
                return
            }
        }

        runOnUiThread {
            if (callbackType === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_PREVIEW_IMAGE_READY) {
                // A preview is shown only while the full image is not yet loaded. If the cache no
                // longer holds the bitmap, the callback does nothing.
                val bitmap = ChatImageCache.getPreviewBitmap(dto.id) ?: return@runOnUiThread
                if (!imageLoaded) {
                    imageView.setImageBitmap(bitmap)
                }
            } else if (callbackType === ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY) {
                val bitmap = ChatImageCache.getBitmap(dto.id) ?: return@runOnUiThread
                UiUtil.hideAll(progressLayout)
                imageLoaded = true
                // For example, a video that is not downloaded with autoPlay false gets the play
                // overlay, while the same video with autoPlay true gets none.
                setOverlayPlayButton(dto.isVideo() && !dto.isDownloaded && !autoPlay)
                imageView.setImageBitmapWithLoadComplete(bitmap)
                // The listener is told only after the full bitmap is in place.
                loadResultListener?.onLoadResult()
            } else if (callbackType === ImageViewerViewModel.CallbackType.UPDATE_DETAIL_IMAGE_FAIL) {
                showContentError()
            } else if (callbackType === ImageViewerViewModel.CallbackType.ERROR_EXPIRED_CONTENTS) {
                showExpiredContent()
            }
        }
    }

    override fun onError(e: Throwable?) {
        LOG.logFullException(e, "")
        UiUtil.showExceptionDialog(getContext(), e, null)
    }

    fun resetZoom() {
        imageView.showCentered()
    }

    /** The image is still downloading: its progress layout is on screen (share waits for it). */
    val isLoading: Boolean
        get() = progressLayout.visibility == View.VISIBLE

    fun showExpiredContent() {
        val contentErrorMsg = Localization.getMessage(54)
        UiUtil.hideAll(imageView, progressLayout)
        UiUtil.showAll(tvContentError)
        tvContentError.text = contentErrorMsg
        // The flag is set after the error text is shown, and other code can read it to tell expiry
        // from load failure.
        expired = true
    }

    fun updateProgress() {
        val progressTracker = this.progressTracker ?: return
        if (progressTracker.downloadTotal > 0) {
            // Multiplying before dividing keeps the integer result from rounding to zero. For
            // example, 512000 of 2048000 bytes gives 512000*100/2048000 = 25.
            val percent = (progressTracker.downloaded * 100 / progressTracker.downloadTotal).toInt()
            tvProgress.text = MessageFormatter.formatFileSize(progressTracker.downloaded) + "/" +
                MessageFormatter.formatFileSize(progressTracker.downloadTotal)
            progress.setProgress(percent)
        } else {
            val contentLoadingMsg = Localization.getMessage(170)
            tvProgress.text = contentLoadingMsg
        }
    }

    fun setMetaData(dto: ChatHistory) {
        this.chatHistoryDto = dto
        chatHistoryViewModel = ViewModelRegistry.instance.getChatHistoryViewModel(dto.chatId)
        chatHistoryViewModel?.addListener(this)
        // Keyed by the message id as a string, matching the param that onEvent compares.
        progressTracker = DownloadProgressRegistry.instance.getChatImageDetailProgress(dto.id.toString())

        imageViewerViewModel.addListener(this)
        chatHistoryViewModel?.addListener(this)
        // The panel is shown again because release hides it.
        UiUtil.showAll(this)
        // Expired content gets no bitmaps and no download.
        if (dto.isExpired()) {
            showExpiredContent()
            return
        }
        // A cached full image is shown at once
        var bitmap: Bitmap? = ChatImageCache.getBitmap(dto.id)
        if (bitmap != null) {
            imageView.setImageBitmapWithLoadComplete(bitmap)
            val drawPlayButton = dto.isVideo() && !dto.isDownloaded && !autoPlay
            setOverlayPlayButton(drawPlayButton)
            // The cached full image ends setup here only when a listener is set. Otherwise the
            // code falls through, loads the preview and queues the download as well.
            if (loadResultListener != null) {
                loadResultListener!!.onLoadResult()
                return
            }
        }
        val chatId = dto.id
        val sid = dto.sid

        // As a fallback, the preview cache is tried first, then a bitmap sized to the sticker
        // dimensions.
        bitmap = ChatImageCache.getPreviewBitmap(chatId)
        if (bitmap == null) {
            bitmap = ChatImageCache.getSizedBitmap(chatId, LineApplication.getInstance().getApplicationContext().getStickerSize().let { ImageSize(it.first, it.second) })
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            // An offline video with no thumbnail just gets the play overlay. Otherwise the preview
            // is requested, and the answer arrives as UPDATE_PREVIEW_IMAGE_READY in onNext.
            if (dto.isVideo() && !LineApplication.isOnline()) {
                imageView.setDrawOverlayPlayImage(true)
            } else {
                chatHistoryViewModel?.requestPreviewImage(chatId, sid)
            }
        }

        try {
            // Offline videos only get the play overlay, no download
            if (dto.isVideo() && !LineApplication.isOnline()) {
                imageView.setDrawOverlayPlayImage(true)
                return
            }
            // Progress UI and progress events are wired up only when not autoplaying. A download
            // already running shows its current figures at once.
            if (!autoPlay) {
                if (dto.isDownloading) {
                    updateProgress()
                    UiUtil.showAll(progressLayout)
                }
                AppRuntime.eventHub!!.register(
                    EventHub.Category.Progress,
                    EventHub.Type.Progress_chat_image_detail,
                    this
                )
                // cancelDeadline stays at Long.MAX_VALUE while this view watches the download, and
                // release calls extendDeadline on the same tracker.
                progressTracker?.cancelDeadline = java.lang.Long.MAX_VALUE
            }
            // The task reports back through the ImageViewerViewModel callbacks handled in onNext.
            imageViewerViewModel.downloadQueue.submit(
                LoadDetailImageTask(imageViewerViewModel, chatId, dto.chatId, sid)
            )
        } catch (e: ExternalStorageException) {
            // An ExternalStorageException from this block ends setup with a dialog instead of a
            // download.
            UiUtil.showExceptionDialog(getContext(), e, null)
        }
    }

    fun setOverlayPlayButton(visible: Boolean) {
        imageView.setDrawOverlayPlayImage(visible)
        // invalidate forces a redraw so the overlay change appears at once.
        imageView.invalidate()
    }

    fun release() {
        // Removes the listeners, clears the zoom view callbacks, releases the progress deadline
        // and unregisters from the event hub.
        imageViewerViewModel.removeListener(this)
        chatHistoryViewModel?.removeListener(this)

        onZoomImageViewStateListener = null
        onSingleTapUpListener = null

        progressTracker?.extendDeadline()
        AppRuntime.eventHub!!.unregister(
            EventHub.Category.Progress,
            EventHub.Type.Progress_chat_image_detail,
            this
        )

        // The bitmap reference is dropped and the panel hidden, ready for setMetaData to bind
        // another message.
        imageView.setImageBitmap(null)
        UiUtil.hideAll(this)
    }

    /**
     * Fired once the full image is shown, either from the cache in setMetaData or from
     * UPDATE_DETAIL_IMAGE_READY in onNext.
     */
    interface LoadResultListener {
        fun onLoadResult()
    }
}
