/*
 * Runs one of three room actions, chosen by the chat type parsed from the view model's room id.
 * The first type deletes messages for memberList plus the room id, the second cancels invitations
 * for targets, and the third adds targets as members. Any other type does nothing, and compute
 * returns null in every case.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.ui.android.ExtFunKt;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.FetchOperationException;
import com.linecorp.linelite.app.module.base.job.UiTask;
import com.linecorp.linelite.app.module.base.util.Callback2;

import java.util.ArrayList;
import java.util.Vector;

import app.rpc.result.ChatType;

final class ChatRoomInviteJob extends UiTask {
    private ChatRoomViewModel viewModel;
    private ArrayList memberList;
    private Vector targets;

    ChatRoomInviteJob(ChatRoomViewModel viewModel, Callback2 callback, ArrayList memberList,
            Vector targets) {
        super(callback);
        this.viewModel = viewModel;
        this.memberList = memberList;
        this.targets = targets;
    }

    @Override
    public final Object compute() throws FetchOperationException {
        // kind of chat the room id belongs to
        ChatType type = ExtFunKt.parseMidType(viewModel.chatRoomId);
        if (ChatType.first.equals(type)) {
            // memberList is changed in place, so the caller's list keeps the appended room id
            // afterwards. Running the job twice appends it twice.
            memberList.add(viewModel.chatRoomId);
            viewModel.deleteMessages(memberList);
        } else if (ChatType.second.equals(type)) {
            ChatUtil.getInstance().cancelInvitations(viewModel.chatRoomId, targets);
        } else if (ChatType.third.equals(type)) {
            ChatUtil.getInstance().addMembers(viewModel.chatRoomId, targets);
        }
        return null;
    }
}
