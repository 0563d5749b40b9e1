/*
 * Collects the member mids of a chat, choosing the source by the chat type parsed from the id
 * itself. For a group it reads the stored group chat's GroupExtra, and for a room the stored
 * Room's contacts. Nothing is fetched from the server, so a chat missing from the store yields no
 * members.
 */
package com.linecorp.linelite.app.main.chat;

import com.linecorp.linelite.ui.android.ExtFunKt;

import java.util.ArrayList;

import app.chat.api.ChatApi;
import app.rpc.result.Chat;
import app.rpc.result.ChatExtras;
import app.rpc.result.ChatType;
import app.rpc.result.Contact;
import app.rpc.result.GroupExtra;
import app.rpc.result.Room;

/**
 * Lists the member mids of a chat: a group's members (and, if asked, its pending invitees), a
 * room's members, or the other user of a 1:1 chat. An unknown chat gives an empty list.
 */
public class ChatMemberManager {
    private static final ChatMemberManager instance = new ChatMemberManager();

    public static ChatMemberManager getInstance() {
        return instance;
    }

    public ArrayList<String> getMemberIds(String chatId, boolean includeInvitees) {
        ArrayList<String> mids = new ArrayList<>();
        // The type comes from the id alone, so a 1:1 chat needs no lookup.
        ChatType type = ExtFunKt.parseMidType(chatId);
        if (ChatType.GROUP.equals(type)) {
            Chat chat = ChatApi.getGroupChat(chatId);
            ChatExtras extra = chat != null ? chat.extra : null;
            // Only extras that hold a GroupExtra are read. With any other extras the list stays
            // empty.
            if (extra != null && extra.getSetField() == ChatExtras.ExtrasField.GROUP_EXTRA) {
                GroupExtra group = extra.getGroupExtra();
                if (group.memberMids != null) {
                    mids.addAll(group.memberMids.keySet());
                }
                // Invitees are appended after members. The list is not deduplicated, so a mid
                // found in both maps appears twice.
                if (includeInvitees && group.inviteeMids != null) {
                    mids.addAll(group.inviteeMids.keySet());
                }
            }
        } else if (ChatType.ROOM.equals(type)) {
            Room room = ChatApi.getRoom(chatId);
            if (room != null && room.contacts != null) {
                for (Contact contact : room.contacts) {
                    mids.add(contact.mid);
                }
            }
        } else if (ChatType.USER.equals(type)) {
            // The chat id of a 1:1 chat is the other user's mid, so it is returned as the only
            // entry.
            mids.add(chatId);
        }
        // A new list is built on each call, so a caller may change it freely.
        return mids;
    }
}
