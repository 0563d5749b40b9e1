/*
 * Holds the child views and playback state of one video inside a rich message, which
 * PlayButtonClickListener and VideoPreparedListener read and change. setAttribute must run before
 * either listener uses videoInfo or videoCachePath, because those fields are lateinit. The child
 * views are bound in onFinishInflate. Detaching recycles the preview bitmap, stops playback and
 * clears both flags.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.VideoView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Scene

import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ContactSubjects

class RichVideoLayout(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {

    lateinit var videoInfo: Scene.Element
    var mediaUri: String? = null
    lateinit var videoCachePath: String
    /**
     * True after a user pause or a repeat preparation, so the next play click restarts the video
     * instead of loading it.
     */
    var paused = false
    /**
     * Set on the first onPrepared; while it stays true, a later preparation pauses instead of
     * starting.
     */
    var prepared = false
    @FieldViewId(R.id.iv_play_button)
    lateinit var playButton: ImageView
    @FieldViewId(R.id.iv_video_view)
    lateinit var videoView: VideoView
    @FieldViewId(R.id.iv_video_preview)
    lateinit var previewImageView: ImageView
    @FieldViewId(R.id.iv_loading_progress)
    lateinit var loadingProgress: ProgressBar
    val richContentService: ContactSubjects
    /**
     * Holds the scale passed to setAttribute, 1.0 until then.
     */
    var aspectRatio = 1.0f
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val preview = previewImageView.getDrawable()
        if (preview != null && preview is BitmapDrawable) {
            // The recycled bitmap stays attached to previewImageView, so the view needs a new
            // drawable before it is drawn again.
            preview.bitmap.recycle()
        }
        // Clearing both flags after stopping makes the next preparation count as a first start.
        videoView.stopPlayback()
        paused = false
        prepared = false
    }
    
    init {
        richContentService = ViewModelRegistry.instance.getViewModel(ContactSubjects::class.java)
    }
    
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Views are injected only after inflation has finished, which is when the lateinit view
        // fields become usable.
        injectViewIds(this, this)
        injectClickListeners(this, this)
        injectViewIdArrays(this, this)
    }

    /** Where the preview image is cached (the message's thumbnail path). */
    lateinit var previewCachePath: String

    /**
     * Sets the video element and its cache paths; scale is the rich message's scale, by which the
     * element's bounds are multiplied.
     */
    fun setAttribute(videoInfo: Scene.Element, previewCachePath: String, videoCachePath: String, scale: Float) {
        this.videoInfo = videoInfo
        this.previewCachePath = previewCachePath
        this.videoCachePath = videoCachePath
        this.mediaUri = videoInfo.videoUri
        this.aspectRatio = scale
    }
}
