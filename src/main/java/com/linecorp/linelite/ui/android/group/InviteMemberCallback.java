/*
 * Handles the result of an invitation sent by InviteMemberSelection. On success, the invited ids
 * join the activity's pendingMembers, and the pending section's visibility and list are refreshed.
 */
package com.linecorp.linelite.ui.android.group;

import java.util.ArrayList;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.config.ServerConfigs;
import com.linecorp.linelite.app.module.base.util.ResultCallback;
import app.ui.bitmap.UiUtil;

import jp.quatenex.talk.protocol.thriftv1.ErrorCode;

final class InviteMemberCallback implements ResultCallback {
    private InviteMemberSelection outer;
    /**
     * Only the items picked in this request, not the group's existing members.
     */
    private ArrayList members;

    InviteMemberCallback(InviteMemberSelection inviteMemberSelection, ArrayList arrayList) {
        this.outer = inviteMemberSelection;
        this.members = arrayList;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.outer.activity.dismissProgress();
        this.outer.activity.pendingMembers.addAll(this.members);
        this.outer.activity.updatePendingVisibility();
        this.outer.activity.refreshPendingMembers();
    }

    @Override
    public final void onFailure(Throwable th) {
        this.outer.activity.dismissProgress();
        // A member-limit error becomes a capacity message, and any other error is shown as is.
        if (!AppUtilKt.isErrorCode(th, ErrorCode.MEMBER_LIMIT_EXCEEDED)) {
            UiUtil.showError(this.outer.activity, th);
        } else {
            // The count is the limit minus the selection's existing members: with a limit of 100
            // and 40 members, it shows 60.
            UiUtil.showMessage(this.outer.activity, AppUtilKt.formatStringResource(169, new Object[]{Integer.valueOf(ServerConfigs.getGroupMaxSize() - this.outer.members.size())}));
        }
    }
}
