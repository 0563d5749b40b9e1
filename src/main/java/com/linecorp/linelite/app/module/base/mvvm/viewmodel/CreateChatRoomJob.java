/*
 * Background job that creates a room for the given member ids and dispatches UPDATE_CREATE_ROOM
 * carrying the returned Room. On ErrorInfo or TException the error is only logged and nothing is
 * dispatched, so listeners get no message for a failed creation.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.module.base.job.Job2;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;

import java.util.ArrayList;
import java.util.Vector;

import jp.quatenex.talk.protocol.thriftv1.Room;
import app.rpc.result.ErrorInfo;

import org.apache.thrift.TException;

final class CreateChatRoomJob extends Job2 {
    private ChatRoomViewModel viewModel;
    private ArrayList memberIds;
    CreateChatRoomJob(ChatRoomViewModel viewModel, ArrayList memberIds) {
        this.viewModel = viewModel;
        this.memberIds = memberIds;
    }

    @Override
    public final void run() {
        // The ids are copied into a new Vector, and that copy is what createRoom receives;
        // memberIds itself is never passed on.
        Vector members = new Vector(memberIds);
        try {
            Room room = ChatUtil.getInstance().createRoom(members);
            viewModel.dispatchResult(new ViewModelMessage(
                    ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_CREATE_ROOM, room));
        } catch (ErrorInfo e) {
            LOG.error(e);
        } catch (TException e) {
            LOG.error(e);
        }
    }
}
