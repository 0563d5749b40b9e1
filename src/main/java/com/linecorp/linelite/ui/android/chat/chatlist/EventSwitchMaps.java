/*
 * Lookup tables that turn constants of ChatListEmptyEvent and ButtonEvent into small case numbers
 * for a switch. Each array is sized from values() and indexed by ordinal, so the tables follow the
 * enum's order at runtime rather than fixed positions. For example, NO_SEARCH maps to 3.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent;
import com.linecorp.linelite.ui.android.widget.MainActionBarNew.ButtonEvent;

final class EventSwitchMaps {
    static final /* synthetic */ int[] $SwitchMap$com$linecorp$linelite$app$module$base$mvvm$viewmodel$ChatListEmptyEvent = new int[ChatListEmptyEvent.values().length];
    static final /* synthetic */ int[] $SwitchMap$com$linecorp$linelite$ui$android$widget$MainActionBarNew$ButtonEvent = new int[ButtonEvent.values().length];

    static {
        // Each assignment sits in its own try block. A constant missing from the loaded enum then
        // throws NoSuchFieldError for that entry alone, and its slot stays 0, which matches no
        // case.
        try {
            $SwitchMap$com$linecorp$linelite$app$module$base$mvvm$viewmodel$ChatListEmptyEvent[ChatListEmptyEvent.NO_CHAT.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError1) {
        }
        try {
            $SwitchMap$com$linecorp$linelite$app$module$base$mvvm$viewmodel$ChatListEmptyEvent[ChatListEmptyEvent.NO_FRIENDS.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError2) {
        }
        try {
            $SwitchMap$com$linecorp$linelite$app$module$base$mvvm$viewmodel$ChatListEmptyEvent[ChatListEmptyEvent.NO_SEARCH.ordinal()] = 3;
        } catch (NoSuchFieldError localNoSuchFieldError3) {
        }
        try {
            $SwitchMap$com$linecorp$linelite$ui$android$widget$MainActionBarNew$ButtonEvent[ButtonEvent.SEARCH_START.ordinal()] = 1;
        } catch (NoSuchFieldError localNoSuchFieldError4) {
        }
        try {
            $SwitchMap$com$linecorp$linelite$ui$android$widget$MainActionBarNew$ButtonEvent[ButtonEvent.SEARCH_END.ordinal()] = 2;
        } catch (NoSuchFieldError localNoSuchFieldError5) {
        }
    }
}
