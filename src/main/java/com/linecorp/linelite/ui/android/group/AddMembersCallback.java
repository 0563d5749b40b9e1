/*
 * Reacts to the outcome of an invite request started by AddMembersListener. On success it updates
 * the edit-group screen's pending list, and on failure it shows a message. It reads the listener's
 * activity and its existing member list, so it must be built with the same listener that issued
 * the request.
 */
package com.linecorp.linelite.ui.android.group;

import android.content.Context;

import java.util.ArrayList;

import com.linecorp.linelite.app.main.serverconfig.ServerConfigValues;
import com.linecorp.linelite.app.module.base.util.ProgressDialogController;
import app.ui.bitmap.UiUtil;

import app.chat.api.AppUtilKt;
import jp.quatenex.talk.protocol.thriftv1.OperationType;

final class AddMembersCallback extends ProgressDialogController
{
    private AddMembersListener parent;
    private ArrayList members;

    AddMembersCallback(AddMembersListener parent, Context context,
            ArrayList members)
    {
        super(context);
        this.parent = parent;
        this.members = members;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        // The invited ids are added only after the request succeeds. Visibility is updated before
        // the pending view is refreshed.
        parent.activity.pendingIds.addAll(members);
        parent.activity.updatePendingVisibility();
        parent.activity.refreshPending();
    }

    @Override
    public final void onFailure(Throwable tr)
    {
        // A talk error of type VALUE_6 gets a message built from format 213 and the remaining
        // room. For example, a group maximum of 100 with 40 current members shows 60. Any other
        // error falls back to the generic error dialog.
        if (AppUtilKt.isTalkErrorCode(tr,
                OperationType.VALUE_6))
        {
            UiUtil.showMessageBox(getContext(), AppUtilKt.getFormattedString(
                    213, ServerConfigValues.getGroupMaxSize() - parent.members
                            .size()));
        }
        else
        {
            UiUtil.showErrorDialog(getContext(), tr, null);
        }
    }
}
