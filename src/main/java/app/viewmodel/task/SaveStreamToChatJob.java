/*
 * Sends the given stream to the view model's chat as a video message under fileName, using
 * ChatHistorySender.sendVideo. The job yields a null result, and an IOException leaves compute
 * unchanged.
 */
package app.viewmodel.task;

import app.chat.api.ChatHistorySender;
import app.job.CancelableJob;
import app.util.ResultCallback;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import java.io.IOException;
import java.io.InputStream;

public class SaveStreamToChatJob extends CancelableJob
{
    public final ChatRoomViewModel viewModel;
    public final InputStream stream;
    public final String fileName;

    public SaveStreamToChatJob(ChatRoomViewModel viewModel, ResultCallback callback, InputStream stream, String fileName)
    {
        super(callback);
        this.viewModel = viewModel;
        this.stream = stream;
        this.fileName = fileName;
    }

    @Override
    public Object compute() throws IOException
    {
        // The chat id is read from the view model when the job runs, not when it is built.
        ChatHistorySender.sendVideo(viewModel.chatId, stream, fileName);
        return null;
    }
    
}
