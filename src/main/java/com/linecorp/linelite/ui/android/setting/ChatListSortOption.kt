/*
 * Two chat list sort orders, each with a stored int value and a label read from XLT.
 */
package com.linecorp.linelite.ui.android.setting

import app.res.XLT

enum class ChatListSortOption(val value: Int) {
    TIME(0),
    UNREAD(1);

    val xltValue: String get() {
        return when(this) {
            TIME -> XLT.get(XLT.chat_sorting_option_time)
            UNREAD -> XLT.get(XLT.chat_sorting_option_unread)
        }
    }

    companion object
}
