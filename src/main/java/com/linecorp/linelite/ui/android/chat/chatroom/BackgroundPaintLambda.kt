/*
 * Supplies a new anti-aliased Paint on each invocation, colored through the given view's
 * resources.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import android.graphics.Paint
import app.chat.attachment.RoundedImageView
import com.linecorp.linelite.R

class BackgroundPaintLambda(private val rounded: RoundedImageView) : () -> Paint {
    override fun invoke(): Paint {
        val p = Paint()
        p.isAntiAlias = true
        // The color is looked up again on every call rather than cached.
        p.color = rounded.resources.getColor(R.color.bg_newgrey)
        return p
    }
}
