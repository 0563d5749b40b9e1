/*
 * Handles a chat removal: param1 is taken as the chat id. The chat's local data is deleted, and
 * then both its message notification and its missed-call notification are cancelled through the
 * notification presenter.
 */
package app.chat.receive;

import com.linecorp.linelite.app.main.chat.ChatService;

import app.rpc.result.Operation;

import app.core.AppRuntime;
import app.notify.handler.OperationHandler;
import app.notify.NotificationPresenterImpl;

public class ChatRemoveHandler implements OperationHandler {
    @Override
    public void handle(Operation operation) {
        String chatId = operation.param1;
        ChatService.instance.deleteChatData(chatId);
        ((NotificationPresenterImpl)AppRuntime.getNotiPresenter()).cancelChatNotification(chatId);
        ((NotificationPresenterImpl)AppRuntime.getNotiPresenter()).cancelMissedCallNotification(chatId);
    }
}
