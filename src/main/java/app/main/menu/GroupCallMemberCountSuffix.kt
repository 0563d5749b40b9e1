/*
 * Appends participants over chat members, such as " (3/10)", when the running group call targets
 * this chat.
 */
package app.main.menu

import android.text.SpannableStringBuilder
import app.call.type.GroupCallManager
import app.chat.api.ChatApi
import app.chat.text.span.SpannableTransform
import java.util.Locale

class GroupCallMemberCountSuffix(private val chatId: String) : SpannableTransform {
    override fun transform(builder: SpannableStringBuilder): SpannableStringBuilder {
        val s = GroupCallManager.groupCallSession
        if (s != null && s.targetId == chatId) {
            val memberCount = ChatApi.getChatMemberCount(chatId)
            // A member count of zero or less adds nothing, so no " (3/0)" suffix appears.
            if (memberCount > 0) {
                builder.append(String.format(Locale.ENGLISH, " (%d/%d)", s.mediaSession.getParticipantCount(), memberCount))
            }
        }
        return builder
    }
}
