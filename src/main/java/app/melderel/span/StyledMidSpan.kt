/*
 * A link span tied to a mid that can override the text color and switches to bold when
 * ContactUtil.isMyMid accepts the mid.
 */
package app.melderel.span

import android.graphics.Typeface
import android.text.TextPaint
import app.chat.contact.ContactUtil

class StyledMidSpan(
    val mid: String,
) : LinkSpan() {
    var color: Int = 0

    /**
     * The super call is skipped, so ClickableSpan's default link color and underline are never
     * applied.
     */
    override fun updateDrawState(ds: TextPaint) {
        // A color of zero means no override, so the paint keeps the color it came in with.
        if (color != 0) {
            ds.color = color
        }

        if (ContactUtil.isMyMid(mid)) {
            ds.typeface = Typeface.create(ds.typeface, Typeface.BOLD)
        }
    }
}
