/*
 * Enum constants naming contact, group and room text kinds, plus a NOT_SET value.
 */
package com.linecorp.linelite.ui.android.widget;

public enum LineMidTextView$Type {
    NOT_SET,
    // Contact info
    CONTACT_DISPLAY_NAME,
    CONTACT_STATUS_MESSAGE,
    CONTACT_STATUS_MESSAGE_EMPTY_GONE,
    
    // Group info
    GROUP_NAME,
    GROUP_MEMBERS,
    
    ROOM_NAME,
    ROOM_MEMBERS
}
