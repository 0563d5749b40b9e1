package com.linecorp.linelite.ui.android.chat.chatlist;

import android.content.Context;
import android.support.v4.media.session.MediaControllerCompat;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.app.module.base.util.DialogController;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.UIUtil;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class ChatRoomOpenCallback extends DialogController {
    private ChatSelectionCallback selectionListener;

    ChatRoomOpenCallback(ChatSelectionCallback chatSelectionCallback, Context context) {
        super(context);
        this.selectionListener = chatSelectionCallback;
    }
    
    @Override
    public final void onResult(Object result) {
        // The result's string form is taken as the id of the room to open.
        String roomId = result.toString();
        ChatRoomActivity.start(selectionListener.fragment.getActivity(), roomId);
    }

    @Override
    public final void onFailure(Throwable cause) {
        // For an OperationType.FULL failure the text matches the picker title with the same limit.
        // Any other failure gets the generic error dialog.
        if (MediaControllerCompat.a(cause, OperationType.FULL)) {
            UIUtil.showMessageBox(selectionListener.fragment.getActivity(), MediaControllerCompat.a(209, new Object[]{FeatureConfig.getMaxMemberCount() - 1}));
        } else {
            UIUtil.showErrorDialog(selectionListener.fragment.getActivity(), cause, null);
        }
    }
}
