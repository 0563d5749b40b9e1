/*
 * Appends the participant count of the running group call, such as " (3)", to a span builder, but
 * only when that call targets this chat; otherwise the builder is returned unchanged.
 */
package app.main.menu

import android.text.SpannableStringBuilder
import app.call.type.GroupCallManager
import app.chat.text.span.SpannableTransform
import java.util.Locale

class GroupCallCountSuffix(private val chatId: String) : SpannableTransform {
    override fun transform(builder: SpannableStringBuilder): SpannableStringBuilder {
        val s = GroupCallManager.groupCallSession
        if (s != null && s.targetId == chatId) {
            builder.append(String.format(Locale.ENGLISH, " (%d)", s.mediaSession.getParticipantCount()))
        }
        return builder
    }
}
