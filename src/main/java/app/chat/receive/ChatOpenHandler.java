package app.chat.receive;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.ui.android.ExtFunKt;

import app.rpc.result.Operation;

import app.core.AppRuntime;
import app.notify.handler.OperationHandler;
import app.notify.NotificationPresenterImpl;

public class ChatOpenHandler implements OperationHandler {
    @Override
    public void handle(Operation operation) {
        // param1 is the chat id and param2 the last read message id as text, with 0L passed as the fallback.
        // The read mark and the notification cancel use the same chat id.
        String chatId = operation.param1;
        String chatTime = operation.param2;
        ChatService.instance.updateLastReadServerId(chatId, ExtFunKt.parseLong(chatTime, 0L));
        ((NotificationPresenterImpl) AppRuntime.getNotiPresenter()).cancelChatNotification(chatId);
    }
}
