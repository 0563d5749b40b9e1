package com.linecorp.linelite.ui.android.widget

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication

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
    VIDEO_CALL;

    /** Icon drawn at the start of this entry's row in the drop-down list. */
    val iconDrawableId: Int
        get() = when (this) {
            NOTI_ON -> R.drawable.popup_spinner_ic_noti_on
            NOTI_OFF -> R.drawable.popup_spinner_ic_noti_off
            INVITE -> R.drawable.popup_spinner_ic_invite
            PHOTO -> R.drawable.popup_spinner_ic_photo
            MEMBERS -> R.drawable.popup_spinner_ic_members
            LEAVE -> R.drawable.popup_spinner_ic_leave
            LEAVE_GROUP -> R.drawable.popup_spinner_ic_leave_group
            EDIT_GROUP -> R.drawable.popup_spinner_ic_edit_group
            CREATE_GROUP -> R.drawable.popup_spinner_ic_create_group
            READ_ALL -> R.drawable.popup_spinner_ic_read_all
            NOTI_ON_ALL -> R.drawable.popup_spinner_ic_noti_on_all
            NOTI_OFF_ALL -> R.drawable.popup_spinner_ic_noti_off_all
            DELETE_ALL -> R.drawable.popup_spinner_ic_delete_all
            VOICE_CALL -> R.drawable.popup_spinner_ic_voice_call
            VIDEO_CALL -> R.drawable.popup_spinner_ic_video_call
        }

    /** Label of this entry's row, read from the app's string resources. */
    val title: String
        get() = LineApplication.getInstance().getString(when (this) {
            NOTI_ON -> R.string.popup_spinner_noti_on
            NOTI_OFF -> R.string.popup_spinner_noti_off
            INVITE -> R.string.popup_spinner_invite
            PHOTO -> R.string.popup_spinner_photo
            MEMBERS -> R.string.popup_spinner_members
            LEAVE -> R.string.popup_spinner_leave
            LEAVE_GROUP -> R.string.popup_spinner_leave_group
            EDIT_GROUP -> R.string.popup_spinner_edit_group
            CREATE_GROUP -> R.string.popup_spinner_create_group
            READ_ALL -> R.string.popup_spinner_read_all
            NOTI_ON_ALL -> R.string.popup_spinner_noti_on_all
            NOTI_OFF_ALL -> R.string.popup_spinner_noti_off_all
            DELETE_ALL -> R.string.popup_spinner_delete_all
            VOICE_CALL -> R.string.popup_spinner_voice_call
            VIDEO_CALL -> R.string.popup_spinner_video_call
        })
}
