/*
 * Builds two ordinal-indexed tables, one for SpinnerPopupItem and one for EventHub.Type, mapping
 * selected constants to the small case numbers 1 to 8 and 1 to 2. Both are filled once in the
 * static initializer and are only read afterwards.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.widget.SpinnerPopupItem;

// Ordinal lookup tables used by enum switches in this package
final class SwitchMaps {
    /**
     * One slot per constant, so every ordinal is a valid index; slots never set here stay 0 and
     * match no case number.
     */
    static final int[] SPINNER_POPUP_ITEM = new int[SpinnerPopupItem.values().length];
    static final int[] EVENT_HUB_TYPE;

    static {
        // Each entry has its own try, so a constant missing at run time throws NoSuchFieldError
        // that is swallowed and only that slot stays 0.
        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.NOTI_ON.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.NOTI_OFF.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.PHOTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.MEMBERS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.EDIT_GROUP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.CREATE_GROUP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.INVITE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            SPINNER_POPUP_ITEM[SpinnerPopupItem.LEAVE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
            ;
        }

        // Mapped the same way: UI_spammer_add_click's ordinal slot holds 1 and
        // UI_spammer_toggle_block_click's holds 2.
        EVENT_HUB_TYPE = new int[EventHub.Type.values().length];

        try {
            EVENT_HUB_TYPE[EventHub.Type.UI_spammer_add_click.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            ;
        }

        try {
            EVENT_HUB_TYPE[EventHub.Type.UI_spammer_toggle_block_click.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            ;
        }

    }

}
