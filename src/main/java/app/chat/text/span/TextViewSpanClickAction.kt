/*
 * Forwards a span click to every callback registered on the wrapped ManipulateTextView, in list
 * order, passing that view's context and the span; the widget argument is not used.
 */
package app.chat.text.span

import android.view.View
import app.melderel.span.LinkSpan
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView

class TextViewSpanClickAction(val textView: ManipulateTextView) : SpanClickAction() {
    override fun onSpanClick(widget: View, span: LinkSpan) {
        textView.clickCallbacks.forEach { it.invoke(textView.context, span) }
    }
}
