package com.linecorp.linelite.ui.android.widget

/**
 * The entries of the drop-down menus (chat room, group edit, official-account chat list). A tapped
 * entry is posted on the screen's event bus, and the screens switch on its ordinal, so the order
 * here is fixed: ChatRoomActivity handles 0-5, 7, 8, 13 and 14, EditGroupActivity 6 and
 * OAChatListFragment 9-12.
 */
enum class SpinnerPopupItem {
    NOTI_ON,
    NOTI_OFF,
    INVITE,
    PHOTO,
    MEMBERS,
    LEAVE,
    LEAVE_GROUP,
    EDIT_GROUP,
    CREATE_GROUP,
    READ_ALL,
    NOTI_ON_ALL,
    NOTI_OFF_ALL,
    DELETE_ALL,
    VOICE_CALL,
    VIDEO_CALL
}
