/*
 * Turns a chat message into plain text in which each stored mention range is replaced by an at
 * sign and the contact's user name. A message with no MENTION entry, or with mention JSON that
 * fails to parse, comes back unchanged.
 */
package app.ui.mention

import android.text.SpannableStringBuilder
import app.chat.api.ChatHistory
import app.chat.contact.ContactUtil
import com.linecorp.linelite.app.main.chat.getContentMetaDataMap

object MentionTextFormatter {
    fun format(dto: ChatHistory): String {
        val dict = dto.getContentMetaDataMap()
        val builder = SpannableStringBuilder(dto.content)
        val mentionJson = dict["MENTION"] ?: return builder.toString()
        val mentionList: MentionList = MentionList.MentionJsonParser.parse(mentionJson) ?: return builder.toString()
        // Replace from the last mention so earlier offsets stay valid.
        val itr = mentionList.mentions.reversed()
        for (mention in itr) {
            val userName = ContactUtil.getUserName(mention.mid)
            // A mention with no known name, or whose end lies past the text, keeps its original
            // text.
            if (userName != null) {
                if (builder.length >= mention.end)
                    builder.replace(mention.start, mention.end, "@$userName")
            }
        }
        return builder.toString()
    }
}
