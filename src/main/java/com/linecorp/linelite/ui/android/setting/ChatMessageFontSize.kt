/*
 * Five chat message font sizes, each with a size value from 11 to 20 and a label read from XLT.
 */
package com.linecorp.linelite.ui.android.setting

import app.res.XLT

enum class ChatMessageFontSize(val value: Int) {
    XSMALL(11),
    SMALL(13),
    NORMAL(15),
    LARGE(17),
    XLARGE(20);

    val xltValue: String get() = when(this) {
        // XSMALL reuses the small label with "x2" appended, which sets it apart from SMALL.
        XSMALL -> XLT.get(XLT.settings_chatroom_fontsize_small) + "x2"
        SMALL -> XLT.get(XLT.settings_chatroom_fontsize_small)
        NORMAL -> XLT.get(XLT.settings_chatroom_fontsize_medium)
        LARGE -> XLT.get(XLT.settings_chatroom_fontsize_large)
        XLARGE -> XLT.get(XLT.settings_chatroom_fontsize_extralarge)
    }

    companion object
}
