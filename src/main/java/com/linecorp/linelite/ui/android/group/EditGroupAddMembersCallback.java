/*
 * Handles the reply to an invite request started by EditGroupMemberList.onPicked. Invited ids
 * reach the activity's pendingMids only after the request succeeds, and the list is then redrawn.
 * A CODE_6 failure shows how many more members fit, and any other failure shows the generic error
 * dialog.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;
import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.app.module.base.util.DialogController;
import app.ui.bitmap.UiUtil;

import java.util.ArrayList;

import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class EditGroupAddMembersCallback extends DialogController {
    private EditGroupMemberList memberList;
    /**
     * The same ids the picker returned; they are kept here so they can be recorded once the invite
     * succeeds.
     */
    private ArrayList addedMembers;

    EditGroupAddMembersCallback(EditGroupMemberList memberList, Context context, ArrayList addedMembers) {
        super(context);
        this.memberList = memberList;
        this.addedMembers = addedMembers;
    }

    @Override
    public final void onResult(Object result) {
        this.memberList.activity.pendingMids.addAll(this.addedMembers);
        this.memberList.activity.refreshMemberList();
    }

    @Override
    public final void onFailure(Throwable error) {
        if (AppUtilKt.isErrorCode(error, OperationType.CODE_6)) {
            Context context = getContext();
            FeatureConfig featureConfig = FeatureConfig.INSTANCE;
            // The count is the maximum minus current members, so a maximum of 100 with 95 members
            // shows 5.
            UiUtil.showMessageBox(context, AppUtilKt.formatResource(209, new Object[]{Integer.valueOf(FeatureConfig.getGroupMaxSize() - this.memberList.members.size())}));
            return;
        }
        UiUtil.showErrorDialog(getContext(), error, null);
    }
}
