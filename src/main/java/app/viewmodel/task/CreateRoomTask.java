/*
 * Creates a chat room containing the given user ids on a plain Job and passes the new room to the
 * view model as UPDATE_CREATE_ROOM.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import java.util.ArrayList;
import java.util.Vector;

import app.job.Job;
import app.rpc.result.ErrorInfo;
import app.rpc.result.Room;
import app.viewmodel.ViewModelResult;
import org.apache.thrift.TException;

public class CreateRoomTask extends Job {
    public final ArrayList userIds;
    public final ChatRoomViewModel viewModel;

    public CreateRoomTask(
            ChatRoomViewModel chatRoomViewModel,
            ArrayList userIds) {

        this.viewModel = chatRoomViewModel;
        this.userIds = userIds;
    }

    @Override
    public void run() {
        // The ids are copied into a Vector for createRoom; the caller's list is not changed here.
        Vector vector = new Vector<>(this.userIds);
        try {
            if (false) {
                throw (ErrorInfo) null;
            }
            Room room = viewModel.chatManager.createRoom(vector);
            viewModel.notifyNext(
                    new ViewModelResult(
                            ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_CREATE_ROOM,
                            room
                    )
            );
        } catch (ErrorInfo e) {
            LOG.logFullException(e, "");
        } catch (TException e2) {
            LOG.logFullException(e2, "");
        }
    }
}
