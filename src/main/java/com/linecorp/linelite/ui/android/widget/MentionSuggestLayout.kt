/*
 * A mention suggestion panel that shows the member list MentionViewModel sends for one chat room.
 * It listens to the view model only while attached to a window. Each result whose extra equals
 * chatRoomId and whose callback is KEYWORD_CONTAINS_MEMBER_ITEM_LIST either fills the adapter and
 * shows the panel, or hides it when the list is empty. The list's height is capped through
 * MaxHeightRecyclerView, and collapseRecyclerView and setRecyclerViewHeight change that cap later.
 */
package com.linecorp.linelite.ui.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.viewmodel.ViewModelListener
import app.viewmodel.ViewModelRegistry
import app.viewmodel.ViewModelResult
import app.list.adapter.ItemAdapter
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MentionViewModel
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.runOnUiThread
import constant.LiteThemeColor

/**
 * @title [멘션]
 * @description MentionViewModel 이용해 멤버목록을 변경통지 받아 멘션 리스트를 갱신해주는 뷰
 */
class MentionSuggestLayout : RelativeLayout, ViewModelListener {
    /**
     * The constructor uses this right after the three inject calls, so those calls must have set
     * it by then, or the lateinit access throws.
     */
    @FieldViewId(R.id.chatroom_mention_suggest_recyclerview)
    private lateinit var mentionSuggestRecyclerView: MaxHeightRecyclerView

    val adapter: ItemAdapter

    var pendingKeyword: String? = null

    val viewModel = ViewModelRegistry.instance.getViewModel(MentionViewModel::class.java)

    /**
     * Results are kept only when their extra equals this. While it is null, only results whose
     * extra is also null get through.
     */
    var chatRoomId: String? = null // 해당 뷰를 사용하는 채팅방 ID

    constructor(context: Context, set: AttributeSet?) : super(context, set) {
        View.inflate(context, R.layout.layout_mention_suggest, this).run {
            injectViewIds(this@MentionSuggestLayout, this)
            injectClickListeners(this@MentionSuggestLayout, this)
            injectViewIdArrays(this@MentionSuggestLayout, this)
        }
        adapter = ItemAdapter().apply {
            setHasStableIds(true)
        }

        // MaxHeightRecyclerView converts this from dp to pixels when it measures, so the list
        // grows up to 192 dp and then scrolls.
        mentionSuggestRecyclerView.maxHeight = 192 // dp 단위
        mentionSuggestRecyclerView.adapter = adapter
        mentionSuggestRecyclerView.layoutManager = LinearLayoutManager(context)
        mentionSuggestRecyclerView.itemAnimator = null
        LiteThemeColor.BG1.applyBg(this)
    }

    fun collapseRecyclerView() {
        // In MaxHeightRecyclerView, 0 turns the cap off, so the list is measured with the parent's
        // spec alone. requestLayout makes the new value apply on the next measure pass.
        mentionSuggestRecyclerView.maxHeight = 0
        mentionSuggestRecyclerView.requestLayout()
    }

    fun hide() {
        // Clearing and notifying the adapter means a later show starts with no old suggestions,
        // and resetting pendingKeyword drops whatever was waiting.
        adapter.items.clear()
        adapter.notifyDataSetChanged()
        pendingKeyword = null
        visibility = View.GONE
    }

    @MethodViewIds(R.id.chatroom_mention_suggest_cancel_imagebutton)
    fun cancelButtonClick() {
        hide()
    }

    override fun onNext(o: Any?) {
        // The filter checks and every view change run inside this block, so they happen on the UI
        // thread no matter which thread calls onNext.
        runOnUiThread {
            if (o is ViewModelResult
                && o.extra == this@MentionSuggestLayout.chatRoomId
            ) {
                if (o.callback == MentionViewModel.CallbackType.KEYWORD_CONTAINS_MEMBER_ITEM_LIST) {
                    val result = o.value as ArrayList<RecyclerItemView<*>>
                    LOG.d("MentionSuggestLayout", "[KEYWORD_CONTAINS_MEMBER_ITEM_LIST] size = ${result.size}")
                    // An empty result goes through hide, so the panel never stays visible with an
                    // empty list.
                    if (result.isNotEmpty()) {
                        adapter.setItems(result)
                        // Each new list starts at its first match, not at the scroll position of
                        // the previous list.
                        mentionSuggestRecyclerView.scrollToPosition(0)
                        visibility = View.VISIBLE
                    } else {
                        hide()
                    }
                }
            }
        }
    }

    /**
     * Errors are ignored, and the panel keeps its current items and visibility.
     */
    override fun onError(e: Throwable) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Adding here and removing in onDetachedFromWindow means a detached panel gets no results
        // and is not held as a listener.
        viewModel.addListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.removeListener(this)
    }

    /**
     * The height is in dp, just like the 192 set in the constructor. Passing 0 has the same effect
     * as collapseRecyclerView.
     */
    fun setRecyclerViewHeight(height: Int) {
        mentionSuggestRecyclerView.maxHeight = height
        mentionSuggestRecyclerView.requestLayout()
    }
}
