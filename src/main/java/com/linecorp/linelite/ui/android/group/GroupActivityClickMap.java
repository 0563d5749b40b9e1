package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.ui.android.listing.recycleritem.EditGroupHeaderItemClickType;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

/**
 * Maps enum ordinals to fixed case numbers, so switches over these enums keep working if constants
 * are reordered.
 */
final class GroupActivityClickMap {
    static final int[] $SwitchMap$com$linecorp$linelite$ui$android$listing$recycleritem$EditGroupHeaderItemClickType = new int[EditGroupHeaderItemClickType.values().length];
    static final int[] $SwitchMap$com$linecorp$linelite$ui$android$widget$SpinnerPopupItem;

    static {
        // Each entry is guarded by NoSuchFieldError, so a missing constant leaves its slot at 0
        // (no case) instead of failing class loading.
        try {
            $SwitchMap$com$linecorp$linelite$ui$android$listing$recycleritem$EditGroupHeaderItemClickType[EditGroupHeaderItemClickType.Thumbnail.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
        try {
            $SwitchMap$com$linecorp$linelite$ui$android$listing$recycleritem$EditGroupHeaderItemClickType[EditGroupHeaderItemClickType.Name.ordinal()] = 2;
        } catch (NoSuchFieldError ex) {
        }
        $SwitchMap$com$linecorp$linelite$ui$android$widget$SpinnerPopupItem = new int[SpinnerPopupItem.values().length];
        try {
            $SwitchMap$com$linecorp$linelite$ui$android$widget$SpinnerPopupItem[SpinnerPopupItem.LEAVE_GROUP.ordinal()] = 1;
        } catch (NoSuchFieldError ex) {
        }
    }
}
