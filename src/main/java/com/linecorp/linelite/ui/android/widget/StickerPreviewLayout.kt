package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.linecorp.linelite.R
import app.annotations.FieldViewId
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.attachment.ChatRoomActivityHolder
import app.chat.sticker.event.StickerInputClickEvent
import com.linecorp.linelite.app.main.sticker.PopupStickerType
import com.linecorp.linelite.app.main.sticker.StickerDTO
import com.linecorp.linelite.app.main.sticker.StickerType
import app.ui.bitmap.UiUtil
import app.ui.dialog.MarkerInterface
import app.util.StringUtil
import org.greenrobot.eventbus.EventBus

class StickerPreviewLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs), View.OnClickListener {
    @FieldViewId(R.id.iv_preview_cancel)
    private lateinit var previewCancel: ImageView

    @FieldViewId(R.id.li_iv_popup_sticker)
    private lateinit var popupStickerImageLayout: PopupStickerImageLayout

    @FieldViewId(R.id.li_iv_sticker)
    private lateinit var stickerImageView: ChatHistoryStickerImageView

    var visibilityChangedListener: MarkerInterface? = null
    lateinit var stickerDto: StickerDTO
        private set
    private lateinit var eventBus: EventBus

    init {
        // The view ids must be injected before the lines below touch the lateinit views, or those
        // lines throw.
        val inflatedView = View.inflate(getContext(), R.layout.layout_sticker_preview, this)
        injectViewIds(this, inflatedView)
        injectViewIdArrays(this, inflatedView)
        injectClickListeners(this, inflatedView)
        val type = PopupStickerType.PREVIEW
        popupStickerImageLayout.popupType = type
        UiUtil.setOnClickListener(this, previewCancel, popupStickerImageLayout, stickerImageView)
    }

    /**
     * Must run before any click reaches onClick, since stickerDto and eventBus are lateinit.
     */
    fun bind(stickerDto: StickerDTO, eventBus: EventBus) {
        this.stickerDto = stickerDto
        this.eventBus = eventBus
        UiUtil.showAll(this)
        // Only one image view shows. Popup stickers use popupStickerImageLayout and others use
        // stickerImageView. The unused one is reset or hidden so it shows no earlier sticker.
        if (StickerType.getStickerTypeFromOption(stickerDto.stickerOption).isPopup()) {
            UiUtil.showAll(popupStickerImageLayout)
            stickerImageView.reset()
            popupStickerImageLayout.setPreview(stickerDto)
        } else {
            UiUtil.showAll(stickerImageView)
            popupStickerImageLayout.hideSticker()
            stickerImageView.setPreview(stickerDto)
        }
    }

    fun hide() {
        popupStickerImageLayout.hideSticker()
        stickerImageView.reset()
        UiUtil.hideAll(this)
    }

    override fun onClick(v: View?) {
        val id = v?.id
        // A tap on either image hands the bound sticker to eventBus. Cancel only hides the
        // preview.
        if (id != null && id == R.id.li_iv_sticker || id != null && id == R.id.li_iv_popup_sticker) {
            eventBus.post(StickerInputClickEvent(stickerDto))
        } else if (id != null && id == R.id.iv_preview_cancel) {
            hide()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A zero height hides the cancel button. This is set before super.onMeasure so the
        // children are measured with the new visibility.
        val visibility = if (View.MeasureSpec.getSize(heightMeasureSpec) == 0 ) View.GONE else View.VISIBLE
        UiUtil.setVisibility(visibility, previewCancel)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Only this view's own visibility changes count, not ones passed down from ancestors. Any
        // listener that is not a ChatRoomActivityHolder makes the cast throw.
        if (changedView == this) {
            visibilityChangedListener?.let {
                val callback = it as ChatRoomActivityHolder
                // When the preview goes away, voice returns only if the message field is empty, so
                // typed text can still be sent. When it appears, send always replaces voice.
                if (visibility == View.GONE) {
                    if (StringUtil.isEmpty(callback.activity.etTextMessage.text.toString())) {
                        UiUtil.hideAll(callback.activity.btnSend)
                        UiUtil.showAll(callback.activity.btnVoice)
                    }
                } else if (visibility == View.VISIBLE) {
                    UiUtil.hideAll(callback.activity.btnVoice)
                    UiUtil.showAll(callback.activity.btnSend)
                }
            }
        }
    }
}
