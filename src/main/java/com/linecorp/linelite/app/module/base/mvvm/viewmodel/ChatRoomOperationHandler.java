/*
 * Listens for server operations and maps each operation type to a view model update. One group
 * refreshes the checked state and the title area, and another re-reads the title. A third signals
 * LEAVE_CHAT when the operation's first param matches this room, and the last groups recompute the
 * input state. Operation types outside these branches are ignored.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import com.linecorp.linelite.app.main.chat.ChatUtil;
import com.linecorp.linelite.app.main.operation.OperationHandler;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelMessage;

import app.rpc.result.Operation;
import jp.quatenex.talk.protocol.thriftv1.OperationType2;

final class ChatRoomOperationHandler implements OperationHandler {
    private ChatRoomViewModel viewModel;
    ChatRoomOperationHandler(ChatRoomViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onOperation(Operation operation) {
        OperationType2 type = operation.getType();
        if (OperationType2.VALUE_0.equals(type)) {
            // The checked state is requested only when a current chat is set; the title area is
            // refreshed either way.
            if (ChatUtil.getInstance().getCurrentChatId() != null) {
                ChatUtil.getInstance().requestChatChecked(ChatUtil.getInstance().getCurrentChatId());
            }
            viewModel.dispatchResult(new ViewModelMessage(
                    ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_TITLE_AREA));
        } else if (OperationType2.VALUE_22.equals(type)
                || OperationType2.VALUE_21.equals(type)
                || OperationType2.VALUE_24.equals(type)
                || OperationType2.VALUE_15.equals(type)
                || OperationType2.VALUE_17.equals(type)
                ) {
            // The title is re-read from ChatUtil before dispatching, so the UPDATE_TITLE_AREA
            // message that follows sees the new name.
            viewModel.title = ChatUtil.getInstance().getChatName(viewModel.chatRoomId);
            viewModel.dispatchResult(new ViewModelMessage(
                    ChatRoomViewModel$ChatRoomCallbackCode.UPDATE_TITLE_AREA));
        } else if (OperationType2.VALUE_23.equals(type)
                || OperationType2.VALUE_14.equals(type)
                || OperationType2.VALUE_41.equals(type)
                ) {
            // LEAVE_CHAT is sent only when the operation names this room. The null check keeps
            // equals from being called on a missing room id, and a null param never matches.
            if (viewModel.chatRoomId != null
                    && viewModel.chatRoomId.equals(operation.getParam1())) {
                viewModel.dispatchResult(new ViewModelMessage(
                        ChatRoomViewModel$ChatRoomCallbackCode.LEAVE_CHAT));
            }
        } else if (OperationType2.VALUE_4.equals(type)) {
            // The input state is updated only when the operation's first param equals this room's
            // id.
            if (viewModel.chatRoomId.equals(operation.getParam1())) {
                viewModel.updateInputState();
            }
        } else if (OperationType2.VALUE_7.equals(type)
                || OperationType2.VALUE_49.equals(type)
                || OperationType2.VALUE_6.equals(type)
                || OperationType2.VALUE_19.equals(type)
                ) {
            // These types update the input state whichever room they concern.
            viewModel.updateInputState();
        }
    }
}
