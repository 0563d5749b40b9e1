/*
 * Handles the outcome of creating a multi-member chat for MainSelectionListener: a result opens
 * ChatRoomActivity with that chat mid, and a failure shows either a formatted message or a generic
 * error dialog.
 */
package com.linecorp.linelite.ui.android.main;

import android.content.Context;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.module.base.util.DialogController;
import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class ChatRoomOpenCallback extends DialogController {

	private MainSelectionListener listener;

	ChatRoomOpenCallback(MainSelectionListener listener, Context context) {
		super(context);
		this.listener = listener;
	}

	@Override public final void onResult(Object r) {
		String chatMid = r.toString();
		ChatRoomActivity.start(getContext(), chatMid);
	}

	@Override public final void onFailure(Throwable t) {
		if (AppUtilKt.isErrorCode(t, OperationType.CODE_6)) {
			// The argument is the room maximum minus one, so a maximum of 100 gives 99, the same
			// value MainSelectionListener uses as its picker limit.
			UiUtil.showMessageBox(getContext(), AppUtilKt.formatResource(209, new Object[]{FeatureConfig.INSTANCE.getRoomMaxSize() - 1}));
			return;
		}
	
		UiUtil.showErrorDialog(getContext(), t, null);
	}

}
