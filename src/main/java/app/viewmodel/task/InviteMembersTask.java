/*
 * Adds people to the chat identified by viewModel.chatId and picks the path from the kind of id
 * that parseMidType reports. In a one-to-one chat it starts a new room with the partner plus the
 * chosen users on a separate job. In a room it sends inviteIntoRoom and then updates local
 * membership. In a group it delegates to chatManager.inviteIntoGroup. Any other chat type does
 * nothing.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.ExtFunKt;

import java.util.ArrayList;
import java.util.Vector;

import app.chat.api.ChatApi;
import app.job.CancelableJob;
import app.rpc.result.ChatType;
import app.rpc.result.ErrorInfo;
import app.rpc.result.InviteIntoRoomArgs;
import app.rpc.result.InviteIntoRoomResult;
import app.util.ResultCallback;
import org.apache.thrift.TServiceClient;

public class InviteMembersTask extends CancelableJob {

    /**
     * Ids used for room and group invites.
     */
    public final Vector memberIds;
    /**
     * Ids used only for the one-to-one case, where they become the member list of the new room.
     */
    public final ArrayList userIds;
    public final ChatRoomViewModel viewModel;

    public InviteMembersTask(
            ChatRoomViewModel chatRoomViewModel,
            ResultCallback resultCallback,
            ArrayList userIds,
            Vector memberIds) {
        super(resultCallback);

        this.viewModel = chatRoomViewModel;
        this.userIds = userIds;
        this.memberIds = memberIds;
    }

    @Override
    public Object compute() {
        try {
            String token = viewModel.chatId;
            ChatType chatType = ExtFunKt.parseMidType(token);
            if (ChatType.USER.equals(chatType)) {
                // The current chat partner is appended to the caller's list itself. For example,
                // [a, b] in a chat with c becomes [a, b, c].
                userIds.add(viewModel.chatId);
                CreateRoomTask createRoomJob =
                        new CreateRoomTask(
                                viewModel,
                                userIds
                        );
                // Room creation runs as its own job on the executor. This task returns without
                // waiting, and creation errors are only logged by that job.
                viewModel.executor.execute(createRoomJob);
            } else if (ChatType.ROOM.equals(chatType)) {
                ChatApi chatManager = viewModel.chatManager;
                String roomId = viewModel.chatId;
                Vector mids = memberIds;
                app.rpc.result.Client thriftClient = ChatApi.clientFactory.create();
                InviteIntoRoomArgs inviteIntoRoomArgs = new InviteIntoRoomArgs();
                inviteIntoRoomArgs.reqSeq = 0;
                // reqSeq is marked as set so that its value 0 is serialized.
                inviteIntoRoomArgs.setReqSeqIsSet(true);
                inviteIntoRoomArgs.roomId = roomId;
                inviteIntoRoomArgs.contactIds = mids;
                thriftClient.sendBase("inviteIntoRoom", inviteIntoRoomArgs);
                InviteIntoRoomResult inviteIntoRoomResult = new InviteIntoRoomResult();
                thriftClient.receiveBase(inviteIntoRoomResult, "inviteIntoRoom");
                // Only the error field is checked; no success value is read from the reply.
                ErrorInfo error = inviteIntoRoomResult.error;
                if (error != null) {
                    throw error;
                }
                // Local membership is updated only after the server reply carried no error.
                chatManager.addMembersToRoom(roomId, mids);
            } else if (ChatType.GROUP.equals(chatType)) {
                viewModel.chatManager.inviteIntoGroup(
                        viewModel.chatId,
                        memberIds
                );
            }
            // Every path returns null; the job's result carries no value.
            return null;
        } catch (Throwable thrown) {
            // Thrift errors and ErrorInfo leave compute unchecked through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable propagate unchanged.
        throw (T) thrown;
    }
}
