/*
 * Removes a chat through the fragment's view model command queue, then reloads the chat list if
 * that succeeds. The same listener fills both listener arguments of ChatRemoveTask. Its errors
 * show against the fragment's activity.
 */
package app.chat.tabaction;

import com.linecorp.linelite.ui.android.chat.chatlist.OAChatListFragment;

import app.util.LoadingErrorListener;
import app.viewmodel.ViewModelStore;
import app.viewmodel.task.ChatRemoveTask;

public class ChatListRefreshTask implements Runnable {
    public final OAChatListFragment fragment;
    public final String chatId;

    public ChatListRefreshTask(OAChatListFragment fragment, String chatId) {
        this.fragment = fragment;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        ViewModelStore viewModel = fragment.viewModel;
        LoadingErrorListener listener = new LoadingErrorListener(fragment.getActivity()) {
            @Override
            public void onSuccess(Object result) {
                // fragment.viewModel is read again when the command finishes, rather than reusing
                // the local taken when the task started.
                fragment.viewModel.loadChatList(fragment.getEventBus());
            }
        };
        viewModel.commandQueue.enqueue(new ChatRemoveTask(chatId, listener, listener));
    }
}
