/*
 * Returns UiUtil.dipToPxLegacy(3) as a Float, recomputed on every invocation.
 */
package com.linecorp.linelite.ui.android.chat.chatroom

import app.ui.bitmap.UiUtil

object RoundPxProvider: () -> Float {

    override fun invoke(): Float =
        UiUtil.dipToPxLegacy(3).toFloat()
}
