/*
 * Shows the original version of one chat image in a zoomable view, with a download progress
 * overlay and an error text. setMetaData binds a ChatHistory, looks up its download progress
 * entry, registers with the image viewer view model and the event hub, and queues an
 * OriginalImageLoader. Progress events refresh the ring and byte counter on the UI thread. View
 * model callbacks carrying this message's id install the decoded GifDrawable, show a content or
 * expired error, or hide the layout on cancel. release undoes those registrations, and the
 * attached flag decides whether a late drawable is shown or recycled.
 */
package com.linecorp.linelite.ui.android.imageviewer

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.ChatHistory
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.lazySynchronized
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
import app.viewmodel.task.OriginalImageLoader
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.main.chat.isOriginalFileDownloadComplete
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ImageViewerViewModel
import com.linecorp.linelite.app.module.base.util.CanceledException
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.widget.CircularProgressView
import com.linecorp.linelite.ui.android.widget.ZoomImageView
import pl.droidsonroids.gif.GifDrawable

class OriginalImageLayout : FrameLayout, EventHubListener, ViewModelListener {

    /**
     * View fields are filled by injectViewIds in the constructor from the inflated layout, so
     * nothing may touch them before it runs.
     */
    @FieldViewId(R.id.single_chatroom_single_imageview)
    private lateinit var imageView: ZoomImageView
    
    @FieldViewId(R.id.layout_image_single_loading)
    private lateinit var progressLayout: View

    @FieldViewId(R.id.pb_download_single)
    private lateinit var progress: CircularProgressView

    @FieldViewId(R.id.tv_progress_single)
    private lateinit var tvProgress: TextView

    @FieldViewId(R.id.tv_single_image_viewer_content_error)
    private lateinit var tvContentError: TextView

    /**
     * On the cancel path it gets loadFail(true), and on success loadComplete; other decode
     * failures only show the error text.
     */
    var loadResultListener: OriginalImageLayout.LoadResultListener? = null


     /**
      * The setter forwards straight to imageView, so release can set this to null to detach the
      * listener from the view.
      */
     var onSingleTapUpListener: ZoomImageView.OnSingleTapUpListener? = null
        set(value) {
            field = value
            imageView.setOnSingleTapUpListener(value)
        }



    /**
     * Set by setMetaData; onNext ignores every result until it is set, and its id filters out
     * callbacks meant for other messages.
     */
    lateinit var chatHistoryDto : ChatHistory

    /**
     * This image's shared download progress entry, or null when the registry holds none;
     * updateProgress reads its byte counts.
     */
    private var downloadTask: DownloadProgress? = null
    /**
     * True from setMetaData until release; a decoded drawable arriving while false is recycled
     * instead of shown.
     */
    private var attached: Boolean = false
    private var expired: Boolean = false


    /**
     * The ring's maximum of 100 matches the percentage computed in updateProgress; the overlay
     * starts hidden until setMetaData finds the original not yet downloaded.
     */
    constructor(context: Context, attrs : AttributeSet) : super(context, attrs) {
        val view = inflate(context, R.layout.viewer_single_image_layout, this)

        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        imageView.setEnableZoom(true)
        UiUtil.hideAll(progressLayout)
        progress.setMaxProgress(100)
        progress.setProgressBarWidth(UiUtil.dipToPxLegacy(2))
        progress.setProgressBarColor(-0x94307e)
        progress.setProgressBarSubColor(-0xe0d0b)
    }

     var onZoomImageViewStateListener: ZoomImageView.OnZoomStateChangeListener? = null
        set(value) {
            field = value
            imageView.setOnZoomImageViewStateListener(value)
        }

    /**
     * Hides both the image and the overlay so that only the message text remains visible.
     */
    private fun showContentError() {
        val msg = Localization.getMessage(179)
        UiUtil.hideAll(imageView, progressLayout)
        UiUtil.showAll(tvContentError)
        tvContentError.text = msg
    }

    /**
     * Same screen as showContentError with another message, and it also records the expired state.
     */
    private fun showExpiredError() {
        val msg = Localization.getMessage(54)
        UiUtil.hideAll(imageView, progressLayout)
        UiUtil.showAll(tvContentError)
        tvContentError.text = msg
        expired = true
    }

    /**
     * Only original-image progress events are handled; they may come from another thread, so the
     * view update is posted to the UI thread.
     */
    override fun onEvent(category: EventHub.Category?, type: EventHub.Type?, o: Any?) {
        if (type === EventHub.Type.Progress_chat_image_original) {
            runOnUiThread { this.updateProgress() }
        }
    }

    /**
     * Fetched from the registry on first use, under a lock.
     */
    private val imageViewerViewModel: ImageViewerViewModel by lazySynchronized {
        ViewModelRegistry.instance.getViewModel(ImageViewerViewModel::class.java)
    }

    /**
     * Results before setMetaData are dropped, and READY and FAIL are dropped unless extra equals
     * this message's id; ERROR_EXPIRED_CONTENTS passes here and checks its own pair below.
     */
    override fun onNext(result: Any?) {
        if (result is ViewModelResult) {
            if (!::chatHistoryDto.isInitialized) {
                return
            }
            when (result.callback) {
                ImageViewerViewModel.CallbackType.UPDATE_ORIGINAL_IMAGE_READY,
                ImageViewerViewModel.CallbackType.UPDATE_ORIGINAL_IMAGE_FAIL -> {
                    if (result.extra != chatHistoryDto.id) {
                        return
                    }
                }
            }

            runOnUiThread {
                when (result.callback) {
                    ImageViewerViewModel.CallbackType.UPDATE_ORIGINAL_IMAGE_READY -> {
                        val gifDrawable = result.value as GifDrawable
                        // After release no view will hold this drawable, so it is recycled here to
                        // free its native bitmap memory.
                        if (!this.attached) {
                            gifDrawable.recycle()
                            if (::chatHistoryDto.isInitialized) {
                                LOG.errorFormat("OriginalImageLayout", "original image recycled localId = " + chatHistoryDto.id + ", hashCode() = " + hashCode())
                            }
                            return@runOnUiThread
                        }
                        UiUtil.hideAll(this.progressLayout)
                        this.imageView.setImageDrawableWithLoadComplete(gifDrawable)
                        if (this@OriginalImageLayout.loadResultListener != null) {
                            this@OriginalImageLayout.loadResultListener!!.loadComplete()
                        }
                    }
                    ImageViewerViewModel.CallbackType.UPDATE_ORIGINAL_IMAGE_FAIL -> {
                        // Any Throwable value is taken as the cause; other values leave e null and
                        // fall through to the generic error.
                        val e = if (result.value as? Throwable != null) {
                            result.value as? Throwable
                        } else {
                            null
                        }
                        if (e != null) {
                            LOG.logFullException(e, "")
                            // A cancel is not shown as an error: the listener hears loadFail(true)
                            // and the whole layout is hidden.
                            if (e is CanceledException) {
                                LOG.debugFormat("OriginalImageLayout", "CanceledException localId = " + chatHistoryDto.id + ", hashCode() = " + hashCode())
                                if (this@OriginalImageLayout.loadResultListener != null) {
                                    this@OriginalImageLayout.loadResultListener!!.loadFail(true)
                                }
                                UiUtil.hideAll(this)
                                return@runOnUiThread
                            }
                        }

                        UiUtil.hideAll(this.progressLayout)
                        this.showContentError()
                    }
                    ImageViewerViewModel.CallbackType.ERROR_EXPIRED_CONTENTS -> {
                        // The value pairs a chat id with a message id; both must match this
                        // message, so expiry of another message leaves this layout alone.
                        val pair: app.util.ObjectPair = result.value as app.util.ObjectPair
                        val chatId = pair.first
                        val operationId = pair.second
                        if (chatId != chatHistoryDto.chatId || operationId != chatHistoryDto.id) {
                            return@runOnUiThread
                        }

                        showExpiredError()
                    }
                }
            }
        }
    }

    override fun onError(e: Throwable?) {}

    /**
     * Reverses setMetaData. Clearing attached first makes a decode still in flight recycle its
     * result in onNext. extendDeadline is called on the download entry whose cancelDeadline
     * setMetaData had set to Long.MAX_VALUE. A drawable is recycled only when it is a GifDrawable.
     */
    fun release() {
        this.attached = false
        this.onZoomImageViewStateListener = null
        this.onSingleTapUpListener = null

        if (downloadTask != null) {
            downloadTask!!.extendDeadline()
        }
        AppRuntime.eventHub.unregister(EventHub.Category.Progress, EventHub.Type.Progress_chat_image_original, this)
        val imageDrawable = imageView.drawable
        (imageDrawable as? GifDrawable)?.recycle()

        imageView.setImageDrawable(null)
        imageViewerViewModel.removeListener(this)
        UiUtil.hideAll(this)
    }

    /**
     * Returns the zoomed image to its centered, unzoomed state.
     */
    fun resetZoom() {
        imageView.showCentered()
    }

    /** The image is still downloading: its progress layout is on screen (share waits for it). */
    val isLoading: Boolean
        get() = progressLayout.visibility == View.VISIBLE

    /**
     * With a known total, both sizes are shown and the ring gets a whole percentage, e.g. 512000
     * of 2048000 bytes gives 512000*100/2048000 = 25. A total of zero or less shows only a message
     * and leaves the ring unchanged, which also avoids dividing by zero; without a download entry
     * nothing changes.
     */
    fun updateProgress() {
        if (downloadTask != null) {
            if (downloadTask!!.downloadTotal > 0) {
                tvProgress.text = (MessageFormatter.formatFileSize(downloadTask!!.downloaded) + "/"
                        + MessageFormatter.formatFileSize(downloadTask!!.downloadTotal))
                progress.setProgress((downloadTask!!.downloaded * 100 / downloadTask!!.downloadTotal).toInt())
            }else {
                tvProgress.text = Localization.getMessage(170)
            }
        }
    }

    /**
     * Lets a caller mark the layout detached or attached without the rest of release or
     * setMetaData.
     */
    fun setAttached(attached: Boolean) {
        this.attached = attached
    }

    fun setExpired(expired: Boolean) {
        this.expired = expired
    }

    /**
     * The order matters: chatHistoryDto is set before the listener is added so onNext can match
     * ids, and the listener is added before the loader is queued so its READY or FAIL callback is
     * not missed. The overlay is shown only while the original file is incomplete.
     */
    fun setMetaData(dto: ChatHistory) {
        this.chatHistoryDto = dto

        this.downloadTask = DownloadProgressRegistry.instance
                .getChatImageOriginalProgress(chatHistoryDto.id.toString())

        attached = true
        imageViewerViewModel.addListener(this)

        UiUtil.showAll(this)
        if(!chatHistoryDto.isOriginalFileDownloadComplete()) {
            updateProgress()
            UiUtil.showAll(progressLayout)
        }

        // The loader runs on the view model's decode queue, and its outcome returns through
        // onNext.
        imageViewerViewModel?.decodeQueue?.enqueue(OriginalImageLoader(imageViewerViewModel,chatHistoryDto));

        AppRuntime.eventHub.register(EventHub.Category.Progress, EventHub.Type.Progress_chat_image_original, this)

        if (downloadTask != null) {
            // Raises the entry's cancel deadline to the largest Long while this layout shows the
            // image.
            downloadTask!!.cancelDeadline = Long.MAX_VALUE
        }
    }

    /**
     * Callback for the result of loading the original image; cancelJob is true on the cancel path
     * in onNext.
     */
    interface LoadResultListener {
        fun loadComplete()
        fun loadFail(cancelJob: Boolean)
    }

    companion object {
        private val UNUSED_INDEX = 0
    }
}
