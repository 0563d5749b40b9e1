/*
 * Supplies 3 dp converted to pixels as a Float, recomputed on every invocation.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import app.ui.bitmap.UiUtil

object RoundPxLambda : () -> Float {
    override fun invoke() = UiUtil.dpToPixel(3).toFloat()
}
