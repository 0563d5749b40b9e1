/*
 * Named task that unsends a self-destructing chat message after the user confirms. It first asks
 * ChatHistoryEventHandler whether the message is already deleted, then shows an OK/Cancel
 * question, and from its callback submits an UnsendMessageTask for the message's sid to the chat
 * room view model's lock. Failures are logged and reported in a dialog whose text depends on the
 * error code.
 */
package app.chat.attachment;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatRoomViewModel;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatHistory;
import app.res.Localization;
import app.rpc.result.ErrorCode;
import app.ui.bitmap.UiUtil;
import app.util.LoadingErrorListener;
import app.util.NamedRunnable;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.UnsendMessageTask;

/** 자동 삭제 메시지 삭제 task */
public class DestructibleMessageTask extends NamedRunnable {

    public final ChatHistoryEventHandler presenter;
    public final ChatHistory message;

    public DestructibleMessageTask(ChatHistoryEventHandler eventHandler, String taskName, ChatHistory message) {
        super(taskName);
        this.presenter = eventHandler;
        this.message = message;
    }

    @Override
    public void run() {
        /* 이미 삭제된 message 감지 */
        if (ChatHistoryEventHandler.showDeletedNotice(this.presenter, this.message)) return;
        // The unsend work lives entirely inside this callback, so nothing is sent to the server
        // before the question is answered.
        UiUtil.askOkCancelShort(this.presenter.context, Localization.getMessage(55), new Runnable() {
            @Override
            public void run() {
                // The view model is looked up by the message's chat id when the callback runs, not
                // when the task is built.
                final ChatRoomViewModel viewModel = ViewModelRegistry.instance.getChatRoomViewModel(message.chatId);
                Long sid = message.sid;
                viewModel.lock.submit(new UnsendMessageTask(viewModel, new LoadingErrorListener(presenter.context) {
                    @Override
                    public void onException(Throwable e) {
                        LOG.logException(e, "");
                        // A MESSAGE_NOT_DESTRUCTIBLE error gets its own message (112); any other
                        // exception falls back to the general message 113.
                        if (AppUtilKt.isErrorCode(e, ErrorCode.MESSAGE_NOT_DESTRUCTIBLE)) {
                            UiUtil.informDialog(DestructibleMessageTask.this.presenter.context, Localization.getMessage(112));
                        } else {
                            UiUtil.informDialog(DestructibleMessageTask.this.presenter.context, Localization.getMessage(113));
                        }
                    }
                }, sid));
            }
        });
    }
}
