/*
 * Opens the reply view for a message. It has the chat room view model post an
 * UPDATE_SHOW_REPLY_VIEW result that carries the message. A deleted message gets the notice and no
 * reply view.
 */
package app.chat.attachment;

import app.chat.api.ChatHistory;
import app.util.NamedRunnable;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

/**
 * Show reply view for the message
 */
public class ShowReplyViewTask extends NamedRunnable {
    public final ChatHistoryEventHandler owner;
    public final ChatHistory chatHistory;

    public ShowReplyViewTask(ChatHistoryEventHandler owner, String name, ChatHistory chatHistory) {
        super(name);
        this.owner = owner;
        this.chatHistory = chatHistory;
    }

    @Override
    public void run() {
        if (ChatHistoryEventHandler.showDeletedNotice(owner, chatHistory)) return; // handle deleted message

        ViewModelStore viewModel = ViewModelRegistry.instance.getChatRoomViewModel(chatHistory.chatId);
        viewModel.notifyResult(new ViewModelResult(ChatRoomViewModel.ChatRoomCallbackCode.UPDATE_SHOW_REPLY_VIEW, chatHistory));
    }
}
