/*
 * Finishes the multi-chat open started by ChatSelectionCallback: on success it opens the returned
 * room, and on failure it shows a message. A FULL error code gets resource 209 filled with
 * getMaxMemberCount minus one, the same limit shown as the picker's title. Any other error goes to
 * the generic error dialog.
 */
package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.app.module.base.util.DialogController;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class ChatRoomOpenCallback extends DialogController {
    private ChatSelectionCallback selectionListener;

    ChatRoomOpenCallback(ChatSelectionCallback chatSelectionCallback, Context context) {
        super(context);
        this.selectionListener = chatSelectionCallback;
    }
    
    @Override
    public final void onResult(Object result) {
        // The string form of the result is used as the room id.
        String roomId = result.toString();
        ChatRoomActivity.start(selectionListener.fragment.getActivity(), roomId);
    }

    @Override
    public final void onFailure(Throwable cause) {
        if (AppUtilKt.isErrorCode(cause, OperationType.FULL)) {
            UiUtil.showMessageBox(selectionListener.fragment.getActivity(), AppUtilKt.formatResource(209, new Object[]{FeatureConfig.getMaxMemberCount() - 1}));
        } else {
            UiUtil.showErrorDialog(selectionListener.fragment.getActivity(), cause, null);
        }
    }
}
