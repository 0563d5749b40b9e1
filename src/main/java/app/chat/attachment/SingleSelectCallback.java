/*
 * Takes one picker result for a chat room and queues a task carrying that ID and the
 * scroll-to-bottom handler.
 */
package app.chat.attachment;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;

import java.util.ArrayList;

import app.callback.PickerLauncher;
import app.viewmodel.task.SendContactTask;

/**
 * Picker callback with no title and no preselection. The picked value goes to SendContactTask.
 */
public class SingleSelectCallback implements PickerLauncher.PickerCallback
{
    public final ChatRoomActivity activity;

    public SingleSelectCallback(ChatRoomActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public String getTitle()
    {
        return null;
    }

    @Override
    public int getLimit()
    {
        // Integer.MAX_VALUE is returned as the limit.
        return Integer.MAX_VALUE;
    }

    @Override
    public void onPicked(ArrayList<String> result)
    {
        // Only the first picked ID is used, so extra entries are ignored; an empty list makes
        // ArrayList.get throw IndexOutOfBoundsException.
        String mid = result.get(0);
        ChatRoomViewModel viewModel = activity.activeViewModel;
        // The task is queued on the view model that is active when the pick arrives, not when the
        // callback was made.
        SendContactTask task = new SendContactTask(viewModel, activity.scrollToBottomResultHandler, mid);
        viewModel.taskQueue.enqueue(task);
    }

    @Override
    public ArrayList<String> getSelected()
    {
        return null;
    }
}
