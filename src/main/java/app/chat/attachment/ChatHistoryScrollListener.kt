/*
 * Drives the chat history screen from RecyclerView scroll events. Each state change is copied to
 * the fragment. Idle inserts buffered older items, hides the floating date and plays fully visible
 * effect stickers, while dragging shows the date. Each scroll sets the date label from the first
 * visible item and slides the scroll-to-bottom and reply-back buttons in or out, depending on
 * whether the list is at the bottom. Earlier history starts loading once a row within the first 30
 * is visible.
 */
package app.chat.attachment

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.RecyclerView
import app.chat.tabs.DevSetting
import app.util.DateFormatter
import app.viewmodel.task.LoadPrevHistoryJob
import com.linecorp.linelite.app.main.chat.getMessageDate
import com.linecorp.linelite.ui.android.chat.chatroom.ChatHistoryFragment
import com.linecorp.linelite.ui.android.common.AppearFromBottomAction as AppearFromBottomTask
import com.linecorp.linelite.ui.android.common.DisappearToBottomListener
import com.linecorp.linelite.ui.android.common.DisappearToBottomAction as DisappearToBottomTask
import app.ui.listitem.ChatHistoryDtoProvider as ChatHistoryDtoHolder
import com.linecorp.linelite.ui.android.runOnUiThread

class ChatHistoryScrollListener(private val fragment: ChatHistoryFragment) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        fragment.loadState = newState
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                fragment.insertLoadedPrevItems()
                fragment.scrollDateView.visibility = View.GONE
                ChatHistoryFragment.playCompletelyVisibleEffectSticker(fragment)
            }
            RecyclerView.SCROLL_STATE_DRAGGING ->
                fragment.scrollDateView.visibility = View.VISIBLE
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = fragment.layoutManager
        val firstVisibleIndex = layoutManager.findFirstVisibleItemPosition()

        // Guards the index lookup, because findFirstVisibleItemPosition can return NO_POSITION
        // (-1). Nothing is done while the list is under 10 pixels tall.
        if (fragment.itemViewAdapter.itemCount > 0 && firstVisibleIndex in 0 until fragment.itemViewAdapter.itemCount && fragment.recyclerView.height >= 10) {
            // Every adapter item must be a ChatHistoryDtoHolder here, or the cast throws.
            val item = fragment.itemViewAdapter.items[firstVisibleIndex] as ChatHistoryDtoHolder
            fragment.scrollDateView.text = DateFormatter.formatDateAware(item.getDto().getMessageDate(), "")
            if (fragment.isAtBottom) {
                if (fragment.newMessageLayout.visibility == View.VISIBLE) {
                    app.ui.bitmap.UiUtil.hideAll(fragment.newMessageLayout)
                }
                if (fragment.scrollToButton.visibility == View.VISIBLE) {
                    // Reaching the bottom drops the remembered reply target, and for the reply
                    // button it clears the whole reply stack, before the buttons slide out.
                    fragment.lastReplyDto = null

                    val scrollToBottomButton = fragment.scrollToButton
                    // An animation that has already started is left to finish, so repeated scroll
                    // callbacks do not restart it. The 50 ms translate moves the button down by
                    // its own height (Y from 0 to 1, relative to self).
                    if (scrollToBottomButton.animation == null || !scrollToBottomButton.animation.hasStarted()) {
                        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
                        anim.duration = 50
                        anim.setAnimationListener(DisappearToBottomListener(scrollToBottomButton))
                        runOnUiThread(DisappearToBottomTask(scrollToBottomButton, anim))
                    }
                }
                if (fragment.replyBackButton.visibility == View.VISIBLE) {
                    fragment.replyDtoStack.clear()
                    val replyBackButton = fragment.replyBackButton
                    if (replyBackButton.animation == null || !replyBackButton.animation.hasStarted()) {
                        val anim = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f)
                        anim.duration = 50
                        anim.setAnimationListener(DisappearToBottomListener(replyBackButton))
                        runOnUiThread(DisappearToBottomTask(replyBackButton, anim))
                    }
                }
            } else {
                if (fragment.scrollToButton.visibility == View.GONE) {
                    val scrollToBottomButton = fragment.scrollToButton
                    if (scrollToBottomButton.animation == null || !scrollToBottomButton.animation.hasStarted()) {
                        runOnUiThread(AppearFromBottomTask(scrollToBottomButton))
                    }
                }
                // The reply-back button only appears when the ENABLE_PROTO_REPLY_UI_TEST dev
                // setting is on and the reply stack is not empty.
                if (DevSetting.ENABLE_PROTO_REPLY_UI_TEST.get() && !fragment.replyDtoStack.isEmpty()) {
                    if (fragment.replyBackButton.visibility == View.GONE) {
                        val replyBackButton = fragment.replyBackButton
                        if (replyBackButton.animation == null || !replyBackButton.animation.hasStarted()) {
                            runOnUiThread(AppearFromBottomTask(replyBackButton))
                        }
                    }
                }
            }

            // lazy loading
            if (fragment.isLoadingPrev.not() && firstVisibleIndex < 30) {
                // The flag is set before queuing, so later scroll events do not queue more jobs.
                // This method does not clear it, even when prevDto is null and no job is queued.
                // The job is queued with 100 and the tag "requestLoadPrev".
                fragment.isLoadingPrev = true
                val viewModel = fragment.chatHistoryViewModel
                val eventBus = fragment.eventBus
                if (viewModel.prevDto != null) {
                    viewModel.taskQueue.enqueue(LoadPrevHistoryJob(viewModel, "requestLoadPrev", 100, eventBus))
                }
            }
        }
    }
}
