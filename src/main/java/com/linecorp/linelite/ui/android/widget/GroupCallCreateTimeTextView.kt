/*
 * A TextView that shows when a group call was created, as a localized just-now message, a
 * minutes-ago span or a clock time. While that time is within the last hour, it refreshes itself
 * once a minute. Setting time or attaching the view renders the text and schedules the next
 * refresh on a Handler, and detaching cancels it.
 */
package com.linecorp.linelite.ui.android.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.text.format.DateUtils
import android.util.AttributeSet
import android.widget.TextView
import app.chat.api.isSameDay
import app.res.Localization
import java.util.Date

@SuppressLint("AppCompatCustomView")
class GroupCallCreateTimeTextView(context: Context?, attrs: AttributeSet?) : TextView(context, attrs) {
    /**
     * Bound to the looper of the thread that creates the view, so refreshes run on that thread.
     */
    private val handler = Handler()

    /**
     * Milliseconds since the epoch; every assignment re-renders at once.
     */
    var time: Long = 0L
        set(time) {
            field = time
            updateText()
        }

    private val updateRunnable = Runnable { updateText() }

    fun updateText() {
        val context = context
        val now = System.currentTimeMillis()
        val text: String

        // Relative wording only applies to times on today's date; older times show just the clock
        // time.
        if (isSameDay(Date(now), Date(time))) {
            // Same day
            val timeDiff = now - time
            if (timeDiff < 1000 * 60) {
                text = Localization.getMessage(229)
            } else if (timeDiff < 1000 * 60 * 60) {
                text = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS).toString()
            } else {
                text = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
            }
        } else {
            // Not same day
            text = DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_TIME)
        }

        setText(text)

        // Pending refreshes are cleared first so repeated calls never stack callbacks, and a new
        // one is posted for 60 s later only while time is at most an hour old.
        handler.removeCallbacks(updateRunnable)
        if (System.currentTimeMillis() - time <= 1000 * 60 * 60) {
            handler.postDelayed(updateRunnable, 1000 * 60)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateText()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops refreshes while detached; onAttachedToWindow starts them again.
        handler.removeCallbacks(updateRunnable)
    }
}
