/*
 * Delegates span clicks to a SpanClickAction stored as a tag on the clicked view, so the owning
 * view decides what a tap does.
 */
package app.melderel.span

import android.text.style.ClickableSpan
import android.view.View
import app.chat.text.span.SpanClickAction
import com.linecorp.linelite.R

open class LinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // If the tag is missing or has the wrong type, the safe cast gives null and the click is
        // ignored.
        val listener = widget.getTag(R.id.delegated_clickable_span_listener) as? SpanClickAction
        listener?.onSpanClick(widget, this)
    }
}
