package com.linecorp.linelite.ui.android.widget;

/**
 * CHAT_LIST shows badges and the profile popup; SELECT_CHAT_LIST shows a checkbox.
 */
public enum ChatListItemView$ViewType
{
    CHAT_LIST,
    SELECT_CHAT_LIST
}
