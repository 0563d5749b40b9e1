/*
 * Handles the outcome of an invite-members request for the chat held by an InviteMembersCallback.
 * Both outcomes first dismiss the activity's progress indicator. A failure then shows either a
 * member-limit message or a generic error.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import addon.dynamicgrid.MessageHelper;

import com.linecorp.linelite.app.main.limit.MemberLimits;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.ChatType;
import jp.quatenex.talk.protocol.thriftv1.ErrorCode;

final class InviteCallback implements ResultCallback {

    private InviteMembersCallback holder;

    InviteCallback(InviteMembersCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.holder.outer.activity.dismissProgress();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Dismissed first so the progress indicator does not stay up behind whichever message
        // follows.
        this.holder.outer.activity.dismissProgress();
        // Only MEMBER_LIMIT_EXCEEDED gets the remaining-capacity message, and the limit depends on
        // whether chatType is GROUP. With a limit of 50 and 47 listed members, the message
        // receives 3.
        if (MessageHelper.isErrorCode(th, ErrorCode.MEMBER_LIMIT_EXCEEDED)) {
            // Report how many more members the chat can still take
            UiUtil.showMessage(this.holder.outer.activity, MessageHelper
                    .formatStringResource(169,
                                          new Object[]{Integer.valueOf((ChatType.GROUP
                                                  .equals(this.holder.chatType)
                                                  ? MemberLimits.maxGroupMembers()
                                                  : MemberLimits.maxRoomMembers()) - this.holder.members.size())}));
            // Returning here keeps the generic error below from also being shown.
            return;
        }
        UiUtil.showError(this.holder.outer.activity, th);
    }
}
