/*
 * Handles the result of saving a new group. On success it stores a returned group id, then calls
 * saveGroupWithThumbnail if a thumbnail file exists, or else closes the progress and opens the
 * chat room. On failure it closes the progress and shows a message chosen by error code.
 */
package com.linecorp.linelite.ui.android.group;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.config.ServerConfigs;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.ErrorCode;

final class CreateGroupSaveCallback implements ResultCallback {
	private CreateGroupActivity activity;

	CreateGroupSaveCallback(CreateGroupActivity a) {
		this.activity = a;
	}

	@Override
	public final void onSuccess(Object param) {
		// A result that is not a String leaves any earlier groupId unchanged.
		if ((param instanceof String)) {
			this.activity.groupId = ((String) param);
		}
		if (this.activity.thumbnailFile != null) {
			this.activity.saveGroupWithThumbnail();
		} else {
			this.activity.dismissProgress();
			this.activity.openChatRoom();
		}
	}

	@Override
	public final void onFailure(Throwable e) {
		this.activity.dismissProgress();
		if (AppUtilKt.isErrorCode(e, ErrorCode.GROUP_CREATION_REJECTED)) {
			UiUtil.showMessage(this.activity, MessageBundle.getMessage(164));
		} else if (AppUtilKt.isErrorCode(e, ErrorCode.GROUP_MEMBER_LIMIT_EXCEEDED)) {
			// The limit shown is one less than the server's max group size, so a max of 200 is
			// shown as 199.
			UiUtil.showMessage(this.activity, AppUtilKt.formatStringResource(169, new Object[] { Integer.valueOf(ServerConfigs.getGroupMaxSize() - 1) }));
		} else {
			UiUtil.showError(this.activity, e);
		}
	}
}
