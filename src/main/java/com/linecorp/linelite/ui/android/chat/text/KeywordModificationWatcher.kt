/*
 * Keeps a keyword, such as a mention, and its decorating span together in editable text. The
 * watcher is itself set as a span over the keyword. Once the text under it stops matching, the
 * watcher removes both spans and lets its DeletionMode decide whether the leftover characters go
 * too.
 */
package com.linecorp.linelite.ui.android.chat.text

import android.text.Editable
import android.text.TextWatcher
import app.chat.api.getSpanRange

class KeywordModificationWatcher(
        var keyword: String?,
        var span: Any?,
        private val deletionMode: DeletionMode) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val keyword = keyword ?: return
        val range = s.getSpanRange(this) ?: return
        // The comparison is case-sensitive and covers the keyword's full length from the span
        // start. Any edit inside the keyword, or text that no longer reaches that length, counts
        // as a mismatch. After that the keyword is null, so the watcher does nothing more.
        if (!s.regionMatches(range.first, keyword, 0, keyword.length, false)) {
            this.keyword = null
            s.removeSpan(this)
            span?.run { s.removeSpan(this) }
            span = null
            deletionMode.maybeRemoveKeyword(s, keyword, range)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }

    companion object {

    }

    enum class DeletionMode() {
        KEYWORD_AND_SPAN {
            override fun maybeRemoveKeyword(outEditable: Editable, originalText: String, spanRange: IntRange) {
                // The span range is treated as inclusive, so last + 1 is the exclusive end that
                // delete expects.
                outEditable.delete(spanRange.first, spanRange.last + 1)
            }
        },
        KEYWORD_AND_SPAN_ONLY_ON_TRAILING_CHARACTERS_DELETED {
            override fun maybeRemoveKeyword(outEditable: Editable, originalText: String, spanRange: IntRange) {
                // Deletes only when what remains is a prefix of the keyword; "@Ann" edited to
                // "@An" is deleted, "Ann" is kept.
                if (originalText.startsWith(outEditable.subSequence(spanRange))) {
                    outEditable.delete(spanRange.first, spanRange.last + 1)
                }
            }
        }
        ;

        abstract fun maybeRemoveKeyword(outEditable: Editable, originalText: String, spanRange: IntRange)
    }
}
