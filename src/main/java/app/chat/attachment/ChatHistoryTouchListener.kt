/*
 * Treats a short, nearly stationary tap on the chat history view as a list click and reports it to
 * the view model of the fragment's chat.
 */
package app.chat.attachment

import android.view.MotionEvent
import android.view.View
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelResult
import app.viewmodel.ViewModelRegistry
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel
import com.linecorp.linelite.ui.android.chat.chatroom.ChatHistoryFragment
import java.util.Calendar
import kotlin.math.abs

class ChatHistoryTouchListener (fragment: ChatHistoryFragment) : View.OnTouchListener {

    /**
     * Movement limit of 60 dp, converted to pixels, applied to each axis separately.
     */
    val TOUCH_SLOP = UiUtil.dpToPx(60)
    val fragment = fragment
    /**
     * Recorded on ACTION_DOWN so that ACTION_UP can measure how long the press lasted and how far
     * it travelled.
     */
    var downTime : Long = 0
    var downX : Float = 0f
    var downY : Float = 0f


    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                val time = Calendar.getInstance()
                downTime = time.timeInMillis
                downX = event.x
                downY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val time = Calendar.getInstance()
                // If TOUCH_SLOP were 180 px, a 250 ms press moving 40 px across counts as a click,
                // while the same press lasting 350 ms does not.
                val timeGap = time.timeInMillis - downTime
                val diffX = abs(downX - event.x)
                val diffY = abs(downY - event.y)
                // A short tap that barely moved counts as a click on the history list
                if (timeGap < 300 && diffX < TOUCH_SLOP && diffY < TOUCH_SLOP) {
                    ViewModelRegistry.getInstance().getChatRoomViewModel(fragment.chatId).notifyNext(ViewModelResult(ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_CHATHISTORY_LISTVIEW_CLICKED, fragment.chatId))
                }
            }
        }
        // Returning false leaves every event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
