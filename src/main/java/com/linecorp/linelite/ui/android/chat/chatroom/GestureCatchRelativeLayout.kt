/*
 * Routes each touch to an optional GestureDetector first, and when the detector reports it handled
 * the event, normal dispatch to child views is skipped. Without a detector, or when the detector
 * declines the event, touches dispatch as in a plain RelativeLayout.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.RelativeLayout

class GestureCatchRelativeLayout : RelativeLayout {
    private var gestureDetector: GestureDetector? = null

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return if (gestureDetector != null) {
            if (gestureDetector!!.onTouchEvent(event)) true else super.dispatchTouchEvent(event)
        } else super.dispatchTouchEvent(event)
    }

    fun setGestureDetector(gestureDetector: GestureDetector) {
        this.gestureDetector = gestureDetector
    }
}
