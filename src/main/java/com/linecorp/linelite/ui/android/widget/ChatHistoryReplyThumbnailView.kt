/*
 * Draws a thumbnail for a replied-to chat item, loading it on demand. bind stores the item and the
 * chat's view model. onDraw paints the bitmap cached for the item id at the view's current size,
 * or else registers this view as a listener and starts a sticker or image load. When the view
 * model emits UPDATE_REPLY_THUMBNAIL carrying the matching id, the view unregisters and redraws,
 * so the next onDraw finds the bitmap.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.linecorp.linelite.app.main.chat.HistoryType
import com.linecorp.linelite.app.main.chat.getStickerDto as toStickerDto
import com.linecorp.linelite.app.main.sticker.StickerFileType
import com.linecorp.linelite.app.main.sticker.StickerType
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_REPLY_THUMBNAIL
import com.linecorp.linelite.ui.android.drawOverlayPlayImage
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.ReplyThumbnailCallback
import app.viewmodel.task.ReplyThumbnailLoader
import app.chat.api.ChatHistory
import app.sticker.download.StickerPathForwarder
import app.sticker.ResizedBitmapListener
import app.sticker.StickerManager
import app.sticker.StickerRequestInfo
import app.chat.media.ChatImageCache

class ChatHistoryReplyThumbnailView(context: Context, attrs: AttributeSet) :
        ImageView(context, attrs), ViewModelListener {

    private var dto: ChatHistory? = null
    private var viewModel: ChatHistoryViewModel? = null

    fun bind(dto: ChatHistory, scaleType: ScaleType? = ScaleType.CENTER_CROP, ratio: Float? = null) {
        // The view model is looked up only on the first bind and is kept for later binds.
        if (viewModel == null) {
            viewModel = ViewModelRegistry.instance.getChatHistoryViewModel(dto.chatId)
        }
        this.dto = dto
        this.scaleType = scaleType
    }

    private fun setImageThumbnail(dto: ChatHistory) {
        viewModel?.addListener(this)
        viewModel?.let {
            // On a cache hit, emitting the event at once makes onNext unregister and redraw
            // without enqueuing a load.
            if (ChatImageCache.getResizedBitmap(dto.id, width, height) != null) {
                it.notifyNext(ViewModelResult(UPDATE_REPLY_THUMBNAIL, dto.id))
            } else {
                it.imageLoadQueue.enqueue(ReplyThumbnailLoader(it, dto, width, height, 5))
            }
        }
    }

    private fun setStickerThumbnail(dto: ChatHistory) {
        viewModel?.addListener(this)
        viewModel?.let {
            if (ChatImageCache.getResizedBitmap(dto.id, width, height) == null) {
                // If no sticker data can be derived, nothing is requested, and the listener stays
                // registered until onError or detach.
                val stickerDto = dto.toStickerDto() ?: return
                val stickerRequestInfo = StickerRequestInfo.fromChatHistory(dto, stickerDto, false, false)
                val type = StickerType.getStickerTypeFromOption(stickerDto.stickerOption)

                val stickerManager = StickerManager.instance
                // Width and height are the view's current size, the same key onDraw uses to read
                // the cache.
                val listener = ResizedBitmapListener(stickerManager, width, height, ReplyThumbnailCallback(it, dto, width, height))
                // Sticker types at positions 6 and 7 use their own request paths; all others load the static file
                when (type.ordinal) {
                    6 -> stickerManager.cache.requestNameImage(stickerRequestInfo, listener)
                    7 -> stickerManager.cache.requestStickerImage(stickerRequestInfo, listener)
                    else -> stickerManager.cache.requestWithFallback(stickerRequestInfo, StickerFileType.STATIC, StickerPathForwarder(listener))
                }
            } else {
                it.notifyNext(ViewModelResult(UPDATE_REPLY_THUMBNAIL, dto.id))
            }
        }
    }

    override fun onNext(event: Any?) {
        val result = event as? ViewModelResult
        dto?.let {
            // The event value must be an Int equal to the bound id; events for other items are
            // ignored and the listener stays.
            if (result?.callback == UPDATE_REPLY_THUMBNAIL &&
                    result.value as? Int == it.id) {
                viewModel?.removeListener(this)
                // postInvalidate is used because it can be called off the UI thread.
                postInvalidate()
            }
        }
    }

    override fun onError(e: Throwable) {
        viewModel?.removeListener(this)
        LOG.logFullException(e, "")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebinding with defaults resets scaleType to CENTER_CROP.
        dto?.let { bind(it) }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the listener stops finished loads from reaching a detached view.
        viewModel?.removeListener(this)
    }

    override fun onDraw(canvas: Canvas) {
        dto?.let { dto ->
            ChatImageCache.getResizedBitmap(dto.id, width, height)?.let {
                canvas.drawBitmap(it, 0F, 0F, null)
                if (dto.type == HistoryType.VIDEO) drawOverlayPlayImage(canvas, 0.5F)
            } ?: let {
                when(dto.type) {
                    HistoryType.STICKER -> setStickerThumbnail(dto)
                    HistoryType.IMAGE -> setImageThumbnail(dto)
                    HistoryType.VIDEO -> setImageThumbnail(dto)
                    else -> {}
                }
            }
        }
    }

}
