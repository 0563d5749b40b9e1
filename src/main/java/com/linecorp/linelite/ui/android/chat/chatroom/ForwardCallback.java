/*
 * Picker callback for adding members to a chat. The limit and the title both take the server's
 * maximum size, group or room depending on type, and subtract the number of current targets.
 * Selected entries go to currentChatRoomViewModel.inviteMembers, and ForwardErrorHandler reports
 * any failure, reading type and targets back from this object.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import com.linecorp.linelite.app.main.serverconfig.ServerConfigValues;
import com.linecorp.linelite.ui.android.picker.ListPickerCallback;

import app.chat.api.AppUtilKt;

import jp.quatenex.talk.protocol.thriftv1.MessageType;

import java.util.ArrayList;

final class ForwardCallback implements ListPickerCallback {
    private ChatRoomActivity activity;
    /**
     * Package-visible so ForwardErrorHandler can compute the same remaining count for its limit
     * message.
     */
    final MessageType type;
    final ArrayList targets;

    ForwardCallback(ChatRoomActivity activity, MessageType type, ArrayList targets) {
        this.activity = activity;
        this.type = type;
        this.targets = targets;
    }

    @Override
    public final void onSelected(ArrayList selected) {
        // Errors, including a server limit error, go to ForwardErrorHandler rather than being
        // handled here.
        this.activity.currentChatRoomViewModel.inviteMembers(selected, new ForwardErrorHandler(this, this.activity));
    }

    @Override
    public final int getLimit() {
        ServerConfigValues config;
        if(MessageType.GROUP.equals(this.type)) {
            config = ServerConfigValues.INSTANCE;
            // Remaining slots, for example a group maximum of 100 with 3 targets gives 97; this
            // goes negative if targets already exceed the maximum.
            return ServerConfigValues.getGroupMaxSize() - this.targets.size();
        } else {
            config = ServerConfigValues.INSTANCE;
            return ServerConfigValues.getRoomMaxSize() - this.targets.size();
        }
    }

    @Override
    public final String getTitle() {
        Object[] args;
        if(MessageType.GROUP.equals(this.type)) {
            args = new Object[1];
            ServerConfigValues config = ServerConfigValues.INSTANCE;
            args[0] = Integer.valueOf(ServerConfigValues.getGroupMaxSize() - this.targets.size());
            // Both branches use string 213 and differ only in which maximum the count is taken
            // from.
            return AppUtilKt.getString(213, args);
        } else {
            args = new Object[1];
            ServerConfigValues config = ServerConfigValues.INSTANCE;
            args[0] = Integer.valueOf(ServerConfigValues.getRoomMaxSize() - this.targets.size());

            return AppUtilKt.getString(213, args);
        }
    }

    @Override
    public final ArrayList getSelected() {
        // Returns the same list the limit is subtracted from, not a copy.
        return this.targets;
    }
}
