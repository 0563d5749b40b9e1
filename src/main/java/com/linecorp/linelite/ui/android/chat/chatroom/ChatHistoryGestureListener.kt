package com.linecorp.linelite.ui.android.chat.chatroom

import android.view.GestureDetector
import android.view.MotionEvent
import app.ui.bitmap.UiUtil

/**
 * Swipe back (a dev option): a mostly horizontal fling to the right, longer than 100 dp, closes
 * the chat room.
 */
class ChatHistoryGestureListener(val fragment: ChatHistoryFragment) : GestureDetector.SimpleOnGestureListener() {
    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        val dx = e2.x - start.x
        val dy = e2.y - start.y
        if (dx > UiUtil.dipToPxLegacy(100) && Math.abs(dx) > Math.abs(dy) * 2 && velocityX > 0) {
            fragment.activity?.finish()
            return true
        }
        return false
    }
}
