/*
 * Marks every case-insensitive occurrence of a keyword, either with a background color or with a
 * bold foreground color. Text and keyword are lowercased with the English locale and searched left
 * to right. Spans are set on the original builder at the offsets found in the lowercased copy. It
 * keeps no state, so attach and detach do nothing.
 */
package app.chat.text.manipulator

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.util.StringUtil
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import constant.LiteColor
import java.util.Locale

class KeywordHighlightManipulator @JvmOverloads constructor(val keyword: String, val color: Int = LiteColor.SEARCH_HIGHLIGHT.color, val highlightBackground: Boolean = true) : TextManipulator {
    override fun manipulate(view: ManipulateTextView, ssb: SpannableStringBuilder): ManipulateResult {
        // An empty keyword would match at the same index forever, since the index advances by
        // zero, so this returns early with an unspanned copy.
        if (StringUtil.isEmpty(ssb.toString()) || StringUtil.isEmpty(keyword)) {
            return ManipulateResult(SpannableStringBuilder(ssb), null)
        }

        val escapedKeyword = keyword.toLowerCase(Locale.ENGLISH)
        val escapedText = ssb.toString().toLowerCase(Locale.ENGLISH)
        var index = 0

        while (true) {
            index = escapedText.indexOf(escapedKeyword, index, false)
            if (index >= 0) {
                val endIndex = index + escapedKeyword.length
                // Lowercasing can change a string's length, so an offset in the lowercased copy
                // may overrun the builder; the search stops there rather than letting setSpan
                // throw.
                if (ssb.length < endIndex) {
                    break
                }

                if (highlightBackground) {
                    ssb.setSpan(BackgroundColorSpan(color), index, index + escapedKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } else {
                    ssb.setSpan(ForegroundColorSpan(color), index, index + escapedKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    ssb.setSpan(StyleSpan(Typeface.BOLD), index, index + escapedKeyword.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                // Resuming after the match keeps matches from overlapping: keyword "aa" in "aaaa"
                // marks 0-2 and 2-4, not 1-3.
                index += escapedKeyword.length
            } else {
                break
            }
        }

        return ManipulateResult(ssb, null)
    }

    override fun attach() {
    }

    override fun detach() {
    }

}
