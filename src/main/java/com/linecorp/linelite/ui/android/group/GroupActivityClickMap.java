/*
 * Lookup tables that map enum ordinals to small case numbers. Header clicks map Thumbnail to 1 and
 * Name to 2, the spinner maps LEAVE_GROUP to 1, and every other entry stays 0. Each
 * NoSuchFieldError catch lets the table still build if that constant is missing at run time.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.ui.android.listing.recycleritem.EditGroupHeaderItemClickType;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

final class GroupActivityClickMap {
    /**
     * Sized by the enum's value count, so every ordinal has a slot.
     */
    static final int[] EDIT_GROUP_HEADER_ITEM_CLICK_TYPE = new int[EditGroupHeaderItemClickType.values().length];
    static final int[] SPINNER_POPUP_ITEM;

    static {
        try {
            EDIT_GROUP_HEADER_ITEM_CLICK_TYPE[EditGroupHeaderItemClickType.Thumbnail.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            EDIT_GROUP_HEADER_ITEM_CLICK_TYPE[EditGroupHeaderItemClickType.Name.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        SPINNER_POPUP_ITEM = new int[SpinnerPopupItem.values().length];
        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.LEAVE_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
    }
}
