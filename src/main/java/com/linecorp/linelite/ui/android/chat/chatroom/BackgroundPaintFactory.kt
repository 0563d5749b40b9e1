/*
 * Builds a fresh anti-aliased Paint, colored from the view's bg_newgrey resource, each time it is
 * invoked as a function.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import android.graphics.Paint
import android.view.View
import com.linecorp.linelite.R

class BackgroundPaintFactory(
    private val view: View
) : () -> Paint {

    override fun invoke(): Paint =
        Paint().apply {
            isAntiAlias = true
            color = view.resources.getColor(R.color.bg_newgrey)
        }
}
