/*
 * Abstract handler with one method taking a View and a LinkSpan.
 */
package app.chat.text.span

import android.view.View
import app.melderel.span.LinkSpan

abstract class SpanClickAction {
    abstract fun onSpanClick(widget: View, span: LinkSpan)
}
