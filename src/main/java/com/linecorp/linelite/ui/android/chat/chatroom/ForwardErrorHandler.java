/*
 * Handles a failed member invite for a ForwardCallback. A LIMIT_EXCEEDED talk error gets a message
 * box with the remaining slot count, and any other error gets the generic error dialog.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;

import com.linecorp.linelite.app.main.serverconfig.ServerConfigValues;
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import app.ui.bitmap.UiUtil;

import app.chat.api.AppUtilKt;

import jp.quatenex.talk.protocol.thriftv1.MessageType;
import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class ForwardErrorHandler extends ErrorDialogSubscriber {
    private ForwardCallback owner;

    ForwardErrorHandler(ForwardCallback owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onFailure(Throwable error) {
        // Only this one talk error code gets the limit message; every other throwable falls
        // through to the generic dialog.
        if(AppUtilKt.isTalkErrorCode(error, OperationType.LIMIT_EXCEEDED)) {
            int remaining;
            ServerConfigValues config;
            if(MessageType.GROUP.equals(this.owner.type)) {
                config = ServerConfigValues.INSTANCE;
                remaining = ServerConfigValues.getGroupMaxSize() - this.owner.targets.size();
            } else {
                config = ServerConfigValues.INSTANCE;
                remaining = ServerConfigValues.getRoomMaxSize() - this.owner.targets.size();
            }

            // Formats the same string as ForwardCallback.getTitle, so the user sees the figure the
            // picker showed.
            UiUtil.showMessageBox(this.getContext(), AppUtilKt.getString(213, new Object[]{Integer.valueOf(remaining)}));
        } else {
            // Covers any error other than LIMIT_EXCEEDED.
            UiUtil.showErrorDialog(this.getContext(), error, null);
        }

    }
}
