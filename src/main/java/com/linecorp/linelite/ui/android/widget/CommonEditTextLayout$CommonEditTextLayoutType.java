/*
 * Names seven layout variants, from SEARCH to PASSWORD_NUMERIC, as plain constants.
 */
package com.linecorp.linelite.ui.android.widget;

public enum CommonEditTextLayout$CommonEditTextLayoutType
{
    SEARCH,
    EDIT_TEXT,
    NUMERIC_ONLY,
    PHONE,
    EMAIL,
    PASSWORD,
    PASSWORD_NUMERIC;
}
