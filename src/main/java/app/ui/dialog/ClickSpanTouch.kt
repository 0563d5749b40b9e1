/*
 * Holds a touch listener that turns short taps on a TextView into clicks on its ClickableSpans.
 * The touch point is mapped to a character offset through the view's Layout, and spans covering
 * that offset are looked up.
 */
package app.ui.dialog

import android.text.Spannable
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

object ClickSpanTouch {

    // Fires the ClickableSpan under a short tap; a long press only consumes the event.
    object TouchListener : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            val widget: TextView = view as TextView
            val text: CharSequence = widget.text

            val buffer = Spannable.Factory.getInstance().newSpannable(text)

            val action = event.action

            // DOWN is mapped to an offset but always falls through to return false; only UP can
            // click or consume the event.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                var x = event.x.toInt()
                var y = event.y.toInt()

                // Converts view coordinates to layout coordinates by removing padding and then
                // adding scroll. For example, a tap at x=50 with 10 px total left padding and
                // scrollX 30 becomes x=70.
                x -= widget.totalPaddingLeft
                y -= widget.totalPaddingTop

                x += widget.scrollX
                y += widget.scrollY

                val layout = widget.layout
                val line = layout.getLineForVertical(y)
                val off = layout.getOffsetForHorizontal(line, x.toFloat())

                val links = buffer.getSpans<ClickableSpan>(
                    off, off,
                    ClickableSpan::class.java
                )

                if (links.isNotEmpty() && action == MotionEvent.ACTION_UP) {
                    // A press shorter than the long-press timeout clicks the first span found. A
                    // longer press still returns true, so UP is consumed with no click.
                    if (event.eventTime - event.downTime < ViewConfiguration.getLongPressTimeout()) {
                        links.first().onClick(view)
                    }
                    return true
                }
            }

            // Touches with no span under them, and all other actions, return false and go back to
            // the view.
            return false
        }
    }
}
