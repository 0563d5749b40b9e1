/*
 * Draws one cached post preview image for a chat history entry at a given media index, and
 * requests the image when it is missing. Attaching to a window registers the view as a listener on
 * the chat's view model from the registry, and detaching removes it. When the model reports a
 * preview image ready for this entry's id, the view redraws on the UI thread. onDraw either paints
 * the cached bitmap or submits a preview task to the model's image load queue.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.chat.api.ChatHistory
import app.chat.media.ChatImageCache
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.viewmodel.task.ChatHistoryPreviewTask
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel
import com.linecorp.linelite.ui.android.runOnUiThread

class ChatHistoryPostThumbnailView(context: Context, attrs: AttributeSet) : View(context, attrs), ViewModelListener {

    internal var viewModel: ChatHistoryViewModel? = null
    internal var dto: ChatHistory? = null
    internal var index: Int = 0

    fun bindViewModel() {
        // If a model is already bound, this returns, so one attach cycle adds this view as a
        // listener only once.
        if (viewModel != null) return
        val dtoVal = dto
        // Without a chat id there is no model to look up, so the view stays unbound.
        if (dtoVal?.chatId == null) return
        viewModel = ViewModelRegistry.instance.getChatHistoryViewModel(dtoVal.chatId)
        viewModel!!.addListener(this)
    }

    override fun onNext(data: Any) {
        // dto must already be set here, since bindViewModel only registers this listener after
        // reading dto.
        val dtoVal = dto!!
        if (dtoVal.id == null || data !is ViewModelResult) return
        val r = data
        if (r.callback === ChatHistoryViewModel.ChatHistoryCallbackType.UPDATE_POST_PREVIEW_IMAGE_READY) {
            // Ready events for other entries of the same chat are ignored.
            if (dtoVal.id == r.value) {
                runOnUiThread {
                    // Redraw only once the preview bitmap for this slot is cached
                    if (ChatImageCache.getPreviewBitmap(dto!!.id, index) != null) {
                        invalidate()
                    }
                }
            }
        }
    }

    override fun onError(ex: Throwable) {
        LOG.logFullException(ex, "")
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewModel()
    }

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (viewModel != null) {
            viewModel!!.removeListener(this)
            viewModel = null
        }
    }

    public override fun onDraw(canvas: Canvas) {
        if (dto == null || dto!!.id == null) {
            return
        }
        val bitmap = ChatImageCache.getPreviewBitmap(dto!!.id, index)
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
        } else {
            // A cache miss queues a load. The ready callback in onNext then triggers the redraw
            // that finds the bitmap. This needs a bound viewModel.
            viewModel!!.imageLoadQueue.submit(ChatHistoryPreviewTask(viewModel!!, viewModel!!, dto!!, index))
        }
    }
}
