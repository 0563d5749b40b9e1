/*
 * Shows one profile image full screen with zoom, along with a download progress ring and an error
 * text. setMetaData first checks the bitmap cache. On a miss it takes the download progress
 * record, registers for progress events and asks ProfileImageViewModel to load the detail image.
 * Progress events refresh the size text and ring on the UI thread. The view model's ready callback
 * reads the bitmap back from the cache, while its fail callback or any error shows the error text.
 * release undoes the registrations, clears the image and hides the view.
 */
package com.linecorp.linelite.ui.android.imageviewer

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.media.ProfileImageCache
import app.core.AppRuntime
import app.event.EventHubListener
import app.migration.DownloadProgress
import app.migration.DownloadProgressRegistry
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.MessageFormatter
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ProfileImageViewModel
import com.linecorp.linelite.ui.android.runOnUiThread
import com.linecorp.linelite.ui.android.widget.CircularProgressView
import com.linecorp.linelite.ui.android.widget.ZoomImageView

/**
 * Acts as both the event hub listener and the view model listener for the same image, so both
 * paths are filtered by mid.
 */
class ProfileImageLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs), EventHubListener, ViewModelListener {

    @FieldViewId(R.id.single_chatroom_single_imageview)
    private lateinit var imageView: ZoomImageView

    @FieldViewId(R.id.tv_single_image_viewer_content_error)
    private lateinit var tvContentError: TextView

    @FieldViewId(R.id.layout_image_single_loading)
    private lateinit var progressLayout: View
    @FieldViewId(R.id.tv_progress_single)
    private lateinit var tvProgress: TextView
    @FieldViewId(R.id.pb_download_single)
    private lateinit var progress: CircularProgressView

    /**
     * Set only when the cache misses in setMetaData; while null, updateProgress does nothing.
     */
    private var download: DownloadProgress? = null
    var profileImageViewModel: ProfileImageViewModel? = null
    /**
     * Profile id currently shown; while null, onNext ignores every result.
     */
    var mid: String? = null

    init {
        // Inflation must come before the inject calls, since the lateinit fields are filled from
        // the inflated view and reading them earlier throws.
        val view = FrameLayout.inflate(context, R.layout.viewer_single_image_layout, this)
        injectViewIds(this, view)
        injectClickListeners(this, view)
        injectViewIdArrays(this, view)

        imageView.setEnableZoom(true)
        UiUtil.hideAll(progressLayout)

        // A maximum of 100 matches the percentage that updateProgress computes.
        progress.setMaxProgress(100)
        progress.setProgressBarWidth(UiUtil.dipToPxLegacy(2))
        progress.setProgressBarColor(0xFF6BCF82.toInt())
        progress.setProgressBarSubColor(0xFFF1F2F5.toInt())
    }

    private fun showImageError() {
        val text = Localization.getMessage(179)
        UiUtil.hideAll(imageView, progressLayout)
        UiUtil.showAll(tvContentError)
        tvContentError.text = text
    }

    var onSingleTapUpListener: ZoomImageView.OnSingleTapUpListener? = null
        set(value) {
            field = value
            imageView.setOnSingleTapUpListener(value)
        }

    var onZoomImageViewStateListener: ZoomImageView.OnZoomStateChangeListener? = null
        set(value) {
            field = value
            imageView.setOnZoomImageViewStateListener(value)
        }

    private fun updateProgress() {
        val dp = download
        dp?.run {
            // Multiplying before dividing keeps integer precision: 512 of 2048 bytes gives
            // 512*100/2048 = 25. A total of zero or less means the size is unknown, so a message
            // is shown instead, which also avoids dividing by zero.
            if (downloadTotal > 0) {
                this@ProfileImageLayout.tvProgress.text = MessageFormatter.formatFileSize(downloaded) + '/'.toString() + MessageFormatter.formatFileSize(downloadTotal)
                progress.setProgress((downloaded * 100 / downloadTotal).toInt())
            } else {
                this@ProfileImageLayout.tvProgress.text = Localization.getMessage(170)
            }
        }
    }

    override fun onEvent(category: EventHub.Category?, type: EventHub.Type?, data: Any?) {
        if (type == EventHub.Type.Progress_profile_image_detail) {
            val mid = this.mid
            // Only detail-image progress events whose data equals the current mid get through;
            // events of any other type fall through and still refresh the progress.
            if (mid == null || mid != data) {
                return
            }
        }
        runOnUiThread {
            updateProgress()
        }
    }

    override fun onNext(result: Any?) {
        if (mid != null)
            if (result is ViewModelResult) {
                runOnUiThread {
                    val callback = result.callback
                    if (callback === ProfileImageViewModel.CallbackType.UPDATE_DETAIL_IMAGE_READY) {
                        // mid is read again on the UI thread because it may have changed after
                        // onNext checked it; if it is null, the block ends.
                        val mid = this@ProfileImageLayout.mid ?: return@runOnUiThread
                        // The bitmap is taken from the cache rather than from the result, and if
                        // it is absent the loading layout stays visible.
                        val pb = ProfileImageCache.instance.getProfileBitmap(mid)
                        if (pb != null) {
                            UiUtil.hideAll(progressLayout)
                            imageView.setImageBitmapWithLoadComplete(pb)
                        }
                    } else if (callback === ProfileImageViewModel.CallbackType.UPDATE_DETAIL_IMAGE_FAIL) {
                        if (this@ProfileImageLayout.mid != null) {
                            showImageError()
                        }
                    }
                }
            }
    }

    override fun onError(e: Throwable?) {
        LOG.logFullException(e, "")
        runOnUiThread {
            showImageError()
        }
    }

    fun resetZoom() {
        imageView.showCentered()
    }

    fun release() {
        onZoomImageViewStateListener = null
        onSingleTapUpListener = null
        download?.extendDeadline()
        AppRuntime.eventHub.unregister(EventHub.Category.Progress, EventHub.Type.Progress_profile_image_detail, this)
        profileImageViewModel?.removeListener(this)
        imageView.setImageBitmap(null as Bitmap?)
        UiUtil.hideAll(this)
    }

    /** call from main thread
     */
    fun setMetaData(mid: String) {
        // mid is set before anything else, so progress events triggered by the registrations below
        // match it.
        this.mid = mid
        UiUtil.showAll(this)

        val bitmap = ProfileImageCache.instance.getProfileBitmap(mid)
        if (bitmap != null) {
            UiUtil.hideAll(progressLayout)
            imageView.setImageBitmapWithLoadComplete(bitmap)
        } else {
            // The progress record is fetched before registering, so the first event already finds
            // download set.
            download = DownloadProgressRegistry.instance.getProfileImageDetailProgress(mid)
            ViewModelRegistry.instance
            profileImageViewModel = ViewModelRegistry.instance.getViewModel(ProfileImageViewModel::class.java)

            // Registration happens only on a cache miss, while release unregisters in every case.
            AppRuntime.eventHub.register(EventHub.Category.Progress, EventHub.Type.Progress_profile_image_detail, this)
            profileImageViewModel?.addListener(this)
            profileImageViewModel?.loadDetailImage(mid)
        }
    }
}
