/*
 * Finds web addresses with Android's Patterns.WEB_URL and covers each match with a LiteURLSpan
 * holding the matched text; it keeps no state, so attach and detach do nothing.
 */
package app.chat.text.manipulator

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.util.Patterns
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import com.linecorp.linelite.ui.android.chat.text.span.LiteURLSpan

class UrlTextManipulator : TextManipulator {
    override fun manipulate(view: ManipulateTextView, ssb: SpannableStringBuilder): ManipulateResult {
        // Matching the builder directly keeps match offsets aligned with span positions.
        val matcher = Patterns.WEB_URL.matcher(ssb)

        matcher.apply {
            while (find()) {
                val matchResult = matcher.toMatchResult()
                val start = matchResult.start()
                val end = matchResult.end()
                val url = matchResult.group()
                val span = LiteURLSpan(url)

                if (start >= 0 && end >= 0 && end >= start) {
                    ssb.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
        }
        return ManipulateResult(ssb, null)
    }

    override fun attach() {

    }

    override fun detach() {

    }
}
