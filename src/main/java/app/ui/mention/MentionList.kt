/*
 * Holds a message's mentions as ranges sorted by start with no overlaps. The list is built either
 * from the mid spans in an edit buffer or from stored JSON. Both paths go through addMention,
 * which keeps the order and refuses overlaps, while Mention itself rejects negative starts and
 * ends before starts.
 */
package app.ui.mention

import android.text.Editable
import app.melderel.span.StyledMidSpan
import com.linecorp.linelite.app.module.base.log.LOG
import org.json.JSONException
import org.json.JSONObject

/**
 * Mention spans of a message, stored as JSON in the message extra under "MENTION":
 *   {"MENTIONEES":[{"S":start,"E":end,"M":mid}, ...]}
 * */
class MentionList {
    val mentions: MutableList<Mention> = arrayListOf()

    companion object {
        fun fromEditable(editable: Editable): MentionList? {
            val len = editable.length
            val spans = editable.getSpans(0, len, StyledMidSpan::class.java)
            // The spans may come in any order; addMention sorts them and silently drops any that
            // overlap.
            return if (spans.isEmpty()) null
            else MentionList().also { mentionList ->
                spans.forEach { span ->
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    mentionList.addMention(Mention(start, end, span.mid))
                }
            }
        }
    }

    // Inserts the mention sorted by start; rejects it if it overlaps a neighbour.
    fun addMention(mention: Mention): Boolean {
        var pos = mentions.size

        // Walks back past later starts, so an equal start lands after the existing one. Example:
        // with (0,3) and (5,8), adding (3,5) stops at pos 1. Both end checks pass because ends are
        // exclusive, so touching ranges fit. Adding (2,4) fails next, because 3 > 2.
        while (pos > 0 && mentions[pos - 1].start > mention.start)
            pos--

        if (pos > 0 && mentions[pos - 1].end > mention.start)
            return false

        if ((pos < mentions.size) && (mention.end > mentions[pos].start))
            return false

        mentions.add(pos, mention)

        return true
    }

    object MentionJsonParser {
        fun parse(jsonStr: String): MentionList? {
            try {
                val jsonObject = JSONObject(jsonStr)
                val nMentionees = jsonObject.optJSONArray("MENTIONEES")

                return if (nMentionees != null) {
                    val mentionList = MentionList()
                    val unit = nMentionees.length()

                    for (i in 0 until unit) {
                        // A single non-object entry discards the whole list, not just that entry.
                        val jsonUnit = nMentionees.optJSONObject(i) ?: return null

                        val s = jsonUnit.optInt("S", -1)
                        val e = jsonUnit.optInt("E", -1)
                        val m = jsonUnit.optString("M")

                        // A missing M gives an empty string and is rejected; a zero-length range
                        // is allowed.
                        if (s < 0 || e < s || m.isNullOrEmpty())
                            throw IllegalArgumentException("invalid json value: start = $s, end = $e, mid = $m")

                        if (!mentionList.addMention(Mention(s, e, m)))
                            // Overlapping entries are logged and dropped, and the rest are kept.
                            LOG.debugFormat("MentionList", "The spans of mentions are overlapping. skip it")
                    }
                    mentionList
                } else null

            } catch (e: JSONException) {
                LOG.logFullException(e, "")
            } catch (e: IllegalArgumentException) {
                LOG.logFullException(e, "")
            }
            // Malformed JSON or invalid values end in null after logging.
            return null

        }
    }

    class Mention(val start: Int, val end: Int, val mid: String) {
        init {
            if (start < 0 || end < start) throw IllegalArgumentException("invalid json value: start = $start, end = $end")
        }
    }
}
