/*
 * Forwards one chat message in stages. run queues a LoadObsContentCommand on the source chat's
 * view model. When that succeeds, it puts a ChatRoomScopeCallback in the static
 * CallbackHolder.callback and opens the picker activity with code 701. When chats are picked, that
 * callback queues a ForwardMessagesCommand on the same queue, and ForwardTargetCallback handles
 * the outcome. The static slot holds one callback, so a later forward that sets it replaces this
 * one's.
 */
package app.chat.attachment;

import android.content.Context;

import com.linecorp.linelite.app.main.chat.HistoryType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;
import com.linecorp.linelite.app.module.network.MessageFileException;
import com.linecorp.linelite.ui.android.common.PickerActivity;

import app.callback.ActionCallback;
import app.callback.CallbackHolder;
import app.chat.api.ChatHistory;
import app.res.XLT;
import app.ui.bitmap.UiUtil;
import app.util.LoadingErrorListener;
import app.util.NamedRunnable;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.ForwardMessagesCommand;
import app.viewmodel.task.LoadObsContentCommand;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles forwarding a chat message
 */
public class ForwardMessageTask extends NamedRunnable {
    public final ChatHistoryEventHandler owner;
    public final ChatHistory chatHistory;

    public ForwardMessageTask(ChatHistoryEventHandler owner, String name, ChatHistory chatHistory) {
        super(name);
        this.owner = owner;
        this.chatHistory = chatHistory;
    }

    @Override
    public void run() {
        if (ChatHistoryEventHandler.showDeletedNotice(owner, chatHistory)) return; // handle deleted message

        ChatRoomViewModel viewModel = ViewModelRegistry.instance.getChatRoomViewModel(chatHistory.chatId);
        LoadingErrorListener listener = new LoadingErrorListener(owner.context) {
            @Override
            public void onException(Throwable ex) {
                // A MessageFileException gets a message picked by the message type. Image, audio,
                // video and file each have their own translated text, and any other type gets an
                // empty string. Every other error goes to the generic exception dialog.
                if (ex instanceof MessageFileException) {
                    Context context = owner.context;
                    HistoryType type = chatHistory.type;
                    String message;
                    if (Objects.equals(type, HistoryType.IMAGE)) {
                        message = XLT.get(50);
                    } else if (Objects.equals(type, HistoryType.AUDIO)) {
                        message = XLT.get(48);
                    } else if (Objects.equals(type, HistoryType.VIDEO)) {
                        message = XLT.get(51);
                    } else if (Objects.equals(type, HistoryType.FILE)) {
                        message = XLT.get(49);
                    } else {
                        message = "";
                    }
                    UiUtil.informDialog(context, message);
                } else {
                    UiUtil.showExceptionDialog(owner.context, ex, null);
                }
            }

            @Override
            public void onSuccess(Object result) {
                Context context = owner.context;
                // The callback keeps this task, so the picker result can still reach the source
                // message and the owner's context.
                ActionCallback callback = new ForwardMessageTask.ChatRoomScopeCallback(ForwardMessageTask.this);

                // The callback is stored before the picker starts, so it is already in place when
                // the picker reports the chosen chats.
                CallbackHolder.callback = callback;
                context.startActivity(PickerActivity.createIntent(context, 701)); // show forward target picker
            }
        };
        viewModel.commandQueue.enqueue(new LoadObsContentCommand(viewModel, listener, chatHistory));
    }

    /**
     * Receives the chat ids picked in the picker and turns them into one forward command for the
     * task's message.
     */
    class ChatRoomScopeCallback implements ActionCallback {
        final ForwardMessageTask task;

        ChatRoomScopeCallback(final ForwardMessageTask task) {
            super();
            this.task = task;
        }

        /**
         * Forwards the source message to every picked chat through the source chat room's queue.
         * Nothing happens when no chat was picked.
         */
        @Override
        public void onChatsSelected(ArrayList<String> chatIds) {
            if (chatIds == null || chatIds.isEmpty()) return;
            ChatRoomViewModel viewModel = ViewModelRegistry.instance.getChatRoomViewModel(task.chatHistory.chatId);
            // The picked list goes both into the command and into ForwardTargetCallback. That
            // callback later uses the list's size to choose between a toast and opening a chat.
            ForwardTargetCallback callback = new ForwardTargetCallback(this, task.owner.context, chatIds);
            viewModel.commandQueue.enqueue(new ForwardMessagesCommand(viewModel, callback, chatIds, task.chatHistory));
        }
    }
}
