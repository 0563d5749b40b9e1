/*
 * Shows an animated popup sticker inside a RelativeLayout in response to StickerViewModel results.
 * The view registers as a listener through setPopupStickerType or setPreview. onNext then keeps
 * only REACT_POPUP_STICKER results whose extra matches popupType, stores the PopupStickerValue,
 * sizes and places the inner ImageView from its popupStickerData, and hands the AnimationDrawable
 * with its sound and repeat count to a StickerSyncPlayer keyed by identifier. When playback
 * completes, non-preview views hide themselves, and preview views also drop their listener when
 * hidden. popupValue is the shared state that updateLayoutParams reads, and it is cleared whenever
 * the view stops being visible.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.lazySynchronized
import app.sticker.PopupStickerValue
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.sticker.PopupStickerType
import com.linecorp.linelite.app.main.sticker.StickerDTO
import com.linecorp.linelite.app.main.sticker.StickerPlayInfo
import com.linecorp.linelite.app.main.sticker.StickerSyncPlayer
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel
import com.linecorp.linelite.ui.android.releaseDrawable
import com.linecorp.linelite.ui.android.runOnUiThread

class PopupStickerImageLayout : RelativeLayout, ViewModelListener {

    @FieldViewId(R.id.iv_popup_sticker)
    private lateinit var ivPopupSticker: ImageView

    /**
     * Looked up from the registry on first use; every addListener and removeListener call below
     * goes to this one instance.
     */
    private val stickerViewModel by lazySynchronized {
        ViewModelRegistry.instance.getViewModel(
            StickerViewModel::class.java
        )
    }
    /**
     * One player per view; stop and play are always called with this view's identifier.
     */
    private val stickerSyncPlayer = StickerSyncPlayer()

    /**
     * Set by onNext and cleared on loss of visibility; while it is null, updateLayoutParams leaves
     * the sticker at WRAP_CONTENT with no margins.
     */
    var popupValue: PopupStickerValue? = null

    /**
     * Compared with each result's extra in onNext; PREVIEW also changes how hideSticker and the
     * completion listener behave.
     */
    var popupType = PopupStickerType.POPUP

    /**
     * Injection runs right after inflating, so ivPopupSticker is set before any method below
     * touches it.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(getContext(),R.layout.layout_popup_sticker, this).apply {
            injectViewIds(this@PopupStickerImageLayout, this)
            injectClickListeners(this@PopupStickerImageLayout, this)
            injectViewIdArrays(this@PopupStickerImageLayout, this)
        }
    }

    /**
     * The old drawable is released and the params are recomputed before the new animation is
     * attached.
     */
    private fun setStickerDrawable(drawable: AnimationDrawable) {
        ivPopupSticker.releaseDrawable()
        updateLayoutParams()
        ivPopupSticker.setImageDrawable(drawable)
        UiUtil.showAll(this)
    }

    /**
     * Builds fresh params on every call, because the fill, fit and margin values depend on this
     * layout's current width and height.
     */
    fun updateLayoutParams() {
        with(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)) {
            popupValue?.popupStickerData?.let {

            var width = UiUtil.dipToPxWithContextInt(context, it.width)
            var height = UiUtil.dipToPxWithContextInt(context, it.height)

                // The sticker is drawn at two thirds of its converted size, e.g. 300 px becomes
                // 200 px.
                width = (width / 1.5f).toInt()
                height = (height / 1.5f).toInt()

            // by scale type ordinal: original size, fill the layout, fit keeping the aspect ratio
            when (it.scaleType.ordinal) {
                0 -> {
                    this.width = width
                    this.height = height
                }
                1 -> {
                    this.width = this@PopupStickerImageLayout.width
                    this.height = this@PopupStickerImageLayout.height
                }
                2 -> {
                    // Picks the smaller ratio so both sides fit; e.g. a layout of 300x600 and a
                    // sticker of 200x100 give r1 = 1.5 and r2 = 6, so the sticker becomes 300x150.
                    var r1 = this@PopupStickerImageLayout.width / width.toFloat()
                    var r2 = this@PopupStickerImageLayout.height / height.toFloat()
                    if (r1 > r2) {
                        this.width = (width * r2).toInt()
                        this.height = (height * r2).toInt()
                    } else {
                        this.width = (width * r1).toInt()
                        this.height = (height * r1).toInt()
                    }
                }
            }
        }
            popupValue?.popupStickerData?.let {
                // by vertical alignment ordinal: top, center, bottom
                when (it.valign.ordinal) {
                    0 -> this.topMargin = 0
                    // Uses the height chosen above, e.g. (600 - 150) / 2 = 225.
                    1 -> this.topMargin = (this@PopupStickerImageLayout.height - this.height) / 2
                    2 -> this.topMargin = this@PopupStickerImageLayout.height - this.height
                }
                // The sticker is always centred horizontally, e.g. (300 - 200) / 2 = 50.
                this.leftMargin = (this@PopupStickerImageLayout.width - this.width) / 2
            }
            ivPopupSticker.layoutParams = this
        }
    }

    override fun onNext(data: Any) {
        if (data is ViewModelResult) {
            if (data.callback === StickerViewModel.CallbackType.REACT_POPUP_STICKER) {
                runOnUiThread {
                    // A result meant for the other popup type hides this view instead of showing
                    // it.
                    if (this@PopupStickerImageLayout.popupType != data.extra) {
                        hideSticker()
                        return@runOnUiThread
                    }
                    val value = data.value as PopupStickerValue
                    popupValue = value

                    val stickerPlayInfo = value.stickerPlayInfo

                    val drawable = stickerPlayInfo.drawable as AnimationDrawable
                    val soundFilePath = stickerPlayInfo.soundFilePath
                    val repeatCount = stickerPlayInfo.repeatCount

                    // The listener is replaced on every result, so only the latest playback
                    // decides when to hide.
                    stickerSyncPlayer.listener = object : StickerSyncPlayer.OnCompleteListener {
                        override fun onComplete() {
                            if (!isPreview())
                                hideSticker()
                        }
                    }

                    setStickerDrawable(drawable)

                    // Stops any playback under this identifier before the new one starts.
                    stickerSyncPlayer.stop(identifier)
                    stickerSyncPlayer.play(
                        StickerPlayInfo(
                            drawable,
                            soundFilePath,
                            repeatCount
                        ), identifier
                    )
                }
            }
        }
    }

    override fun onError(ex: Throwable) {
        LOG.logFullException(ex, "")
    }

    fun setPopupStickerType(popupStickerType: PopupStickerType) {
        popupType = popupStickerType
        stickerViewModel.addListener(this)
    }

    /**
     * Derived from hashCode and used as the key for the player and for loadSticker.
     */
    val identifier: String
        get() = hashCode().toString()

    fun isPreview(): Boolean {
        return popupType == PopupStickerType.PREVIEW
    }

    /**
     * Preview views also unregister and use UiUtil.hideAll; popup views use makeInvisibleAll and
     * stay registered for later results.
     */
    fun hideSticker() {
        stickerSyncPlayer.stop(identifier)
        if (isPreview()) {
            unregisterCallback()
        }
        ivPopupSticker.releaseDrawable()
        if (isPreview()) {
            UiUtil.hideAll(this)
        } else {
            UiUtil.makeInvisibleAll(this)
        }
    }


    fun unregisterCallback() {
        stickerViewModel?.removeListener(this)
    }

    /**
     * Re-runs the sizing when this layout resizes, and only once a sticker with layout data has
     * arrived.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (null != popupValue && null != popupValue!!.popupStickerData)
            runOnUiThread {
                updateLayoutParams()
            }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (visibility != View.VISIBLE) {
            popupValue = null
            // Skips the clear if ivPopupSticker has not been injected yet.
            if (::ivPopupSticker.isInitialized)
                ivPopupSticker.setImageDrawable(null)
        }
    }

    /**
     * Registers, then requests the sticker with the preview flag set; the result comes back
     * through onNext.
     */
    fun setPreview(stickerDto: StickerDTO) {
        stickerViewModel.addListener(this)
        stickerViewModel.loadSticker(stickerDto, identifier, true)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
