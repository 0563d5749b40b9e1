/*
 * Enum constants naming profile text kinds, plus a NOT_SET value.
 */
package com.linecorp.linelite.ui.android.widget;

public enum MyProfileTextView$Type {
    NOT_SET,
    PHONE_NUMBER,
    DISPLAY_NAME,
    STATUS_MESSAGE,
    LINE_ID,
}
