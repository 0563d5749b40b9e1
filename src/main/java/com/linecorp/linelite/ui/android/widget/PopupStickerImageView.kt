/*
 * Shows an animated popup sticker with optional sound when a REACT_POPUP_STICKER event reaches
 * onNext, then hides it again. onNext stops any earlier sound, plays the new one, and on the UI
 * thread passes the value to setStickerDrawable, which stores it, sizes and places the image,
 * starts the animation and schedules dismiss for when the frames finish. The back key and onClick
 * also call dismiss, which stops the sound, cancels the timer, releases the drawable and hides the
 * view. Hiding clears stickerValue, and layout reads stickerValue together with the container's
 * current width and height.
 */
package com.linecorp.linelite.ui.android.widget

import com.linecorp.linelite.ui.android.annotation.BindView
import app.viewmodel.ViewModelResult as CallbackEvent
import app.viewmodel.ViewModelListener as EventListener
import app.ui.bitmap.UiUtil as ViewUtil
import app.sticker.PopupStickerValue

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.sticker.PopupStickerData
import com.linecorp.linelite.app.main.sticker.PopupScaleType
import com.linecorp.linelite.app.main.sticker.PopupValign
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel.CallbackType
import com.linecorp.linelite.ui.android.releaseDrawable
import com.linecorp.linelite.ui.android.runOnUiThread

// The popup value carries the play info; these read its animation frames, sound file and layout data.
private val PopupStickerValue.animation get() = stickerPlayInfo.drawable as AnimationDrawable
private val PopupStickerValue.soundPath get() = stickerPlayInfo.soundFilePath
private val PopupStickerValue.stickerData get() = popupStickerData

class PopupStickerImageView: RelativeLayout, EventListener, View.OnClickListener {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    var viewModel: StickerViewModel? = null

    @BindView(R.id.iv_chathistory_popup_sticker)
    lateinit var ivPopupSticker: ImageView

    internal var stickerValue: PopupStickerValue? = null

    /**
     * A no-argument Handler posts to the looper of the thread that builds the view; it holds only
     * the dismiss timer, so removeCallbacksAndMessages(null) cancels exactly that.
     */
    @JvmField
    val handler = Handler()

    // dismiss once the animation has played through all of its frames
    private fun setCompleteTimer(drawable: AnimationDrawable) {
        // Sums every frame's duration, so three frames of 100 ms each post dismiss 300 ms later.
        val count = drawable.numberOfFrames
        var duration: Long = 0
        for (i in 0 until count) {
            duration += drawable.getDuration(i).toLong()
        }

        // Clears any earlier timer so a new sticker is not cut short by the previous one's
        // dismissal.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({ dismiss() }, duration)
    }

    private fun setStickerDrawable(d: PopupStickerValue) {
        LOG.d("PopupStickerImageView", "setStickerDrawable()")
        this.stickerValue = d
        // updateLayoutParams reads stickerValue, so the assignment above must come first.
        updateLayoutParams()

        ivPopupSticker.setImageDrawable(d.animation)
        ViewUtil.show(this)
        // Taking focus lets dispatchKeyEvent receive the back key while the popup shows.
        ivPopupSticker.isFocusableInTouchMode = true
        ivPopupSticker.requestFocus()

        setCompleteTimer(d.animation)
        d.animation.start()
    }

    fun dismiss() {
        val value = stickerValue
        if (value != null && value.soundPath != null) {
            StickerSoundPlayer.stop(value.soundPath!!)
        }

        handler.removeCallbacksAndMessages(null)
        val drawable = ivPopupSticker.drawable
        // Detaching the callback stops the running animation from invalidating this view before
        // the drawable is released.
        drawable?.callback = null
        // dismiss can run from the handler, a key event or a click, so the view work is posted to
        // the UI thread.
        runOnUiThread {
            ivPopupSticker.releaseDrawable()
            ViewUtil.hide(this)
        }
    }

    override fun onNext(event: Any?) {
        if (event is CallbackEvent) {
            when (event.callback) {
                CallbackType.REACT_POPUP_STICKER -> {
                    LOG.d("PopupStickerImageView", "receive CallbackType.REACT_POPUP_STICKER")

                    val popupStickerData = event.value as PopupStickerValue

                    // Only one sticker sound plays at a time: the previous value's sound is
                    // stopped before the new one starts.
                    stickerValue?.soundPath?.let { StickerSoundPlayer.stop(it) } //기존 사운드는 종료시킨다.

                    val soundPath = popupStickerData.soundPath
                    if (soundPath != null) {
                        StickerSoundPlayer.play(soundPath, soundPath)
                    }

                    // setStickerDrawable changes views, so it runs on the UI thread, while sound
                    // handling above happens on the calling thread.
                    runOnUiThread { setStickerDrawable(popupStickerData) }
                }
            }
        }
    }

    override fun onError(error: Throwable?) {

    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                // Only the ACTION_DOWN of the back key is consumed; every other key event goes to
                // the default handling.
                if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onClick(v: View?) {
        dismiss()
    }

    /**
     * FILL, FIT and both margins depend on this view's width and height, so a size change
     * recomputes the layout when a sticker is set.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val value = stickerValue
        if (value != null) {
            val stickerData = value.stickerData
            if (stickerData != null) {
                updateLayoutParams()
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Clearing the value on hide keeps later size changes from laying out a stale sticker; the
        // isInitialized check covers calls that arrive before ivPopupSticker is bound.
        if (visibility != View.VISIBLE) {
            stickerValue = null
            if(::ivPopupSticker.isInitialized){
                ivPopupSticker.setImageDrawable(null)
            }
        }
    }

    private fun updateLayoutParams() {
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        val value = stickerValue
        if (value != null) {
            val stickerData = value.stickerData
            if (stickerData != null) {
                // The pixel size is divided by 1.5: if dpToPx returns 300, the image width becomes
                // 200.
                val ratio = 1.5f
                val imageWidth = (ViewUtil.dpToPx(stickerData.width) / ratio).toInt()
                val imageHeight = (ViewUtil.dpToPx(stickerData.height) / ratio).toInt()

                when (stickerData.scaleType) {
                    PopupScaleType.NONE -> {
                        params.width = imageWidth
                        params.height = imageHeight
                    }
                    PopupScaleType.FILL -> {
                        params.width = width
                        params.height = height
                    }
                    PopupScaleType.FIT -> {
                        // The smaller ratio wins so the whole image fits: a 600x800 container and
                        // a 200x100 image give ratios 3 and 8, so 3 is used and the result is
                        // 600x300.
                        val horizontalRatio = width.toFloat() / imageWidth.toFloat()
                        val verticalRatio = height.toFloat() / imageHeight.toFloat()

                        if (horizontalRatio > verticalRatio) {
                            params.width = (imageWidth.toFloat() * verticalRatio).toInt()
                            params.height = (imageHeight.toFloat() * verticalRatio).toInt()
                        } else {
                            params.width = (imageWidth.toFloat() * horizontalRatio).toInt()
                            params.height = (imageHeight.toFloat() * horizontalRatio).toInt()
                        }
                    }
                }
            }
        }

        if (value != null) {
            val stickerData = value.stickerData
            if (stickerData != null) {
                when (stickerData.valign) {
                    PopupValign.TOP -> params.topMargin = 0
                    // Centering example: a container height of 800 and a sticker height of 300
                    // give a top margin of 250.
                    PopupValign.CENTER -> params.topMargin = (height - params.height) / 2
                    PopupValign.BOTTOM -> params.topMargin = height - params.height
                }

                // The sticker is always centered horizontally, whatever valign is set.
                params.leftMargin = (width - params.width) / 2
            }
        }

        ivPopupSticker.layoutParams = params
    }
}
