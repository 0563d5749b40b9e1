/*
 * Shows a short OK/Cancel prompt in the owner's context before anything is removed. Only on OK
 * does it queue a RemoveChatHistoryTask on the chat room view model for the message's chat. The
 * removal runs later from that view model's command queue, and a LoadingErrorListener reports its
 * errors against the same context.
 */
package app.chat.attachment;

import app.chat.api.ChatHistory;
import app.res.XLT;
import app.ui.bitmap.UiUtil;
import app.util.LoadingErrorListener;
import app.util.NamedRunnable;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.RemoveChatHistoryTask;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

/**
 * Asks for confirmation, then removes the message from its chat room
 */
public class ChatRoomRequestTask extends NamedRunnable {
    public final ChatHistoryEventHandler owner;
    public final ChatHistory chatHistory;

    public ChatRoomRequestTask(ChatHistoryEventHandler owner, String name, ChatHistory chatHistory) {
        super(name);
        this.owner = owner;
        this.chatHistory = chatHistory;
    }

    @Override
    public void run() {
        UiUtil.askOkCancelShort(owner.context, XLT.get(52), new Runnable() {
            @Override
            public void run() {
                // The view model is looked up when the user confirms, not when the task is built,
                // so the registry's current entry for the chat is used.
                ChatRoomViewModel viewModel = ViewModelRegistry.instance.getChatRoomViewModel(chatHistory.chatId);
                LoadingErrorListener listener = new LoadingErrorListener(owner.context);
                viewModel.commandQueue.enqueue(new RemoveChatHistoryTask(viewModel, listener, chatHistory));
            }
        });
    }
}
