/*
 * Lays out up to four post media thumbnails for a chat history entry, adds a "+N" label for any
 * remainder, and sizes the frame to match. setMetadata reads the post's media infos and its
 * declared preview count. If too few infos were parsed, it hides the whole frame and logs a trace;
 * otherwise it picks a slot arrangement by count. Each shown slot receives the entry, its media
 * index and a view model binding through bindThumbnail, which also toggles the video icon by media
 * type. The constructor inflates the layout, and ViewInjector assigns its child views to the
 * annotated fields.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.annotations.FieldViewId
import app.chat.api.ChatHistory
import app.chat.api.PostMediaInfo
import com.linecorp.linelite.ui.android.common.ViewInjector
import app.core.AppRuntime
import app.ui.bitmap.UiUtil
import app.util.IntPair
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.PostMediaType
import com.linecorp.linelite.app.main.chat.getDebugStr as debugString
import com.linecorp.linelite.app.main.chat.getPostMediaInfos
import com.linecorp.linelite.app.main.chat.previewMediaCount
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatHistoryViewModel
import com.linecorp.linelite.ui.android.setLayoutSize

class ChatHistoryPostVisualContentView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {
    /**
     * Side length in pixels of the square frame, read once per instance from a dimension resource.
     */
    val FRAME_SIZE: Int = UiUtil.getDimensionPixelSize(R.dimen.chathistory_post_message_size)

    @FieldViewId(R.id.iv_post_thumb01)
    lateinit var ivPostThumb01: ChatHistoryPostThumbnailView
    @FieldViewId(R.id.iv_post_thumb02)
    lateinit var ivPostThumb02: ChatHistoryPostThumbnailView
    @FieldViewId(R.id.iv_post_thumb03)
    lateinit var ivPostThumb03: ChatHistoryPostThumbnailView
    @FieldViewId(R.id.iv_post_thumb04)
    lateinit var ivPostThumb04: ChatHistoryPostThumbnailView

    @FieldViewId(R.id.iv_ic_video01)
    lateinit var icVideo01: ImageView
    @FieldViewId(R.id.iv_ic_video02)
    lateinit var icVideo02: ImageView
    @FieldViewId(R.id.iv_ic_video03)
    lateinit var icVideo03: ImageView
    @FieldViewId(R.id.iv_ic_video04)
    lateinit var icVideo04: ImageView

    @FieldViewId(R.id.tv_more)
    lateinit var tvMore: TextView

    /**
     * Set by setMetadata before any bindThumbnail call, which copies it into each thumbnail slot.
     */
    lateinit var dto: ChatHistory
    var viewModel: ChatHistoryViewModel? = null

    init {
        View.inflate(context, R.layout.layout_post_visual_content, this)

        // Injection runs after inflation, since the annotated ids resolve only once the layout's
        // children exist.
        ViewInjector.injectViewIds(this, this)
        ViewInjector.injectClickListeners(this, this)
        ViewInjector.injectViewIdArrays(this, this)
    }

    fun hideThumbnail(ivPostThumb: ChatHistoryPostThumbnailView, ivVideoIc: ImageView) {
        UiUtil.hideAll(ivPostThumb, ivVideoIc)
    }

    fun hideMoreText() {
        UiUtil.hideAll(tvMore)
    }

    fun bindThumbnail(info: PostMediaInfo?, ivPostThumb: ChatHistoryPostThumbnailView, ivVideoIc: ImageView) {
        UiUtil.showAll(ivPostThumb)
        // With null info the slot is only made visible; its media binding and video icon stay as
        // they were.
        if (info != null) {
            ivPostThumb.dto = dto
            ivPostThumb.index = info.index
            ivPostThumb.bindViewModel()
            // Forces onDraw to look up the bitmap for the new index, or to queue its load if it is
            // not cached.
            ivPostThumb.invalidate()
            if (PostMediaType.VIDEO == info.mediaType) {
                UiUtil.showAll(ivVideoIc)
            } else {
                UiUtil.hideAll(ivVideoIc)
            }
        }
    }

    public fun setMetadata(dto: ChatHistory) {
        this.dto = dto

        val thumbnails = dto.getPostMediaInfos()
        val previewMediaCount = previewMediaCount(dto)
        // Hide and report when fewer media entries were parsed than the post declares
        if (previewMediaCount <= 4 && thumbnails.size < previewMediaCount) {
            UiUtil.hideAll(this)
            AppRuntime.crashReporter.logTrace("[LINELITE-1281] Type1 dto=" + dto.debugString())
            return
        } else if (previewMediaCount > 4 && thumbnails.size < 4) {
            UiUtil.hideAll(this)
            AppRuntime.crashReporter.logTrace("[LINELITE-1281] Type2 dto=" + dto.debugString())
            return
        }
        UiUtil.showAll(this)

        // Counts above 4 fall to the else branch. For example, a count of 7 binds the first four
        // infos and shows "+3".
        when (previewMediaCount) {
            1 -> {
                bindThumbnail(thumbnails[0], ivPostThumb01, icVideo01)
                hideThumbnail(ivPostThumb02, icVideo02)
                hideThumbnail(ivPostThumb03, icVideo03)
                hideThumbnail(ivPostThumb04, icVideo04)
                hideMoreText()
            }
            2 -> {
                bindThumbnail(thumbnails[0], ivPostThumb01, icVideo01)
                bindThumbnail(thumbnails[1], ivPostThumb02, icVideo02)
                bindThumbnail(null, ivPostThumb03, icVideo03)
                // Two items leave slots 3 and 4 visible but without media bound.
                bindThumbnail(null, ivPostThumb04, icVideo04)
                hideMoreText()
            }
            3 -> {
                // Three items skip slot 3 and place the third info in slot 4.
                UiUtil.hideAll(ivPostThumb03, icVideo03)
                bindThumbnail(thumbnails[0], ivPostThumb01, icVideo01)
                bindThumbnail(thumbnails[1], ivPostThumb02, icVideo02)
                hideThumbnail(ivPostThumb03, icVideo03)
                bindThumbnail(thumbnails[2], ivPostThumb04, icVideo04)
                hideMoreText()
            }
            4 -> {
                bindThumbnail(thumbnails[0], ivPostThumb01, icVideo01)
                bindThumbnail(thumbnails[1], ivPostThumb02, icVideo02)
                bindThumbnail(thumbnails[2], ivPostThumb03, icVideo03)
                bindThumbnail(thumbnails[3], ivPostThumb04, icVideo04)
                hideMoreText()
            }
            else -> {
                bindThumbnail(thumbnails[0], ivPostThumb01, icVideo01)
                bindThumbnail(thumbnails[1], ivPostThumb02, icVideo02)
                bindThumbnail(thumbnails[2], ivPostThumb03, icVideo03)
                bindThumbnail(thumbnails[3], ivPostThumb04, icVideo04)
                UiUtil.showAll(tvMore)
                // The label counts only media beyond the four shown slots.
                tvMore.text = '+'.toString() + (previewMediaCount(dto) - 4).toString()
            }
        }

        // Two items get a half-height frame minus 1dp. For example, FRAME_SIZE 200 with 1dp as 2px
        // gives 200x98. Every other count uses a square frame.
        if (previewMediaCount == 2) {
            setLayoutSize(this, IntPair(FRAME_SIZE, FRAME_SIZE / 2 - UiUtil.dipToPxLegacy(1)))
        } else {
            setLayoutSize(this, IntPair(FRAME_SIZE, FRAME_SIZE))
        }
    }
}
