/*
 * Defines five enum constants, whose declaration order fixes their ordinal values.
 */
package com.linecorp.linelite.ui.android.widget;

public enum RegistrationEditTextLayout$RegistrationEditTextLayoutType{
    EDIT_TEXT,
    NUMERIC_ONLY,
    PHONE,
    EMAIL,
    PASSWORD,
}
