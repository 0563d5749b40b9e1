/*
 * Runs the member picker for inviting people to a chat room and queues the invite. The title and
 * the limit both count the places left under the server's maximum group size. Picked IDs go to an
 * InviteMembersTask. Its listener turns an INVALID_LENGTH error into the same remaining-count
 * message and sends other errors to an exception dialog.
 */
package app.chat.attachment;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Vector;

import app.callback.PickerLauncher;
import app.chat.api.AppUtilKt;
import app.rpc.result.ErrorCode;
import app.server.config.ServerConfigLimits;
import app.ui.bitmap.UiUtil;
import app.util.LoadingErrorListener;
import app.viewmodel.task.InviteMembersTask;

public class InviteMembersCallback implements PickerLauncher.PickerCallback
{
    public final ChatRoomActivity activity;
    /**
     * Stored by reference, so any changes the caller makes to the list show up in later title,
     * limit and getSelected results.
     */
    public final ArrayList selected;

    public InviteMembersCallback(ChatRoomActivity activity, ArrayList list)
    {
        this.activity = activity;
        this.selected = list;
    }

    @Override
    public String getTitle()
    {
        return AppUtilKt.formatResource(302,
                ServerConfigLimits.getMaxGroupSize() - selected.size());
    }

    @Override
    public int getLimit()
    {
        // With a maximum of 100 and 3 already selected, the limit is 97; it is zero or negative
        // when the list already fills the group.
        return ServerConfigLimits.getMaxGroupSize() - selected.size();
    }

    @Override
    public void onPicked(ArrayList<String> result)
    {
        ChatRoomViewModel viewModel = activity.activeViewModel;
        LoadingErrorListener listener = new LoadingErrorListener(Objects.requireNonNull(activity))
        {
            @Override
            public void onException(Throwable exception)
            {
                if (AppUtilKt.isErrorCode(exception, ErrorCode.INVALID_LENGTH))
                {
                    int maxMember = ServerConfigLimits.getMaxGroupSize();
                    int invitable = maxMember - selected.size();
                    UiUtil.informDialog(context, AppUtilKt.formatResource(302, invitable));
                }
                else
                    UiUtil.showExceptionDialog(context, exception, null);
            }
        };
        // The picked IDs are passed twice: as the original list and as a Vector copy.
        Vector<String> memberIds = new Vector<>(result);
        InviteMembersTask task = new InviteMembersTask(viewModel, listener, result, memberIds);
        viewModel.taskQueue.enqueue(task);
    }

    @Override
    public ArrayList<String> getSelected()
    {
        return selected;
    }
}
