/*
 * Connects the member picker to an existing group. Capacity is the server group limit minus the
 * current members, and confirming a pick sends an invitation through the view model instead of
 * changing a local list.
 */
package com.linecorp.linelite.ui.android.group;

import java.util.ArrayList;
import java.util.Vector;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.config.ServerConfigs;
import com.linecorp.linelite.ui.android.picker.PickerCallback;

final class InviteMemberSelection implements PickerCallback {
    final EditGroupActivity activity;
    /**
     * Existing members, used for capacity and returned as the picker's items. This class does not
     * change the list.
     */
    final ArrayList members;

    InviteMemberSelection(EditGroupActivity editGroupActivity, ArrayList arrayList) {
        this.activity = editGroupActivity;
        this.members = arrayList;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.activity.showProgress();
        // The view model receives a Vector copy of the picks, while the callback keeps the
        // original list to add to pendingMembers on success.
        this.activity.viewModel.inviteMembers(this.activity.groupId, new Vector(arrayList), new InviteMemberCallback(this, arrayList));
    }

    @Override
    public final int getCount() {
        return ServerConfigs.getGroupMaxSize() - this.members.size();
    }

    @Override
    public final String getTitle() {
        // Unlike the create flow, the title is filled with the full limit, not the limit minus
        // one.
        return AppUtilKt.formatStringResource(169, new Object[]{Integer.valueOf(ServerConfigs.getGroupMaxSize())});
    }

    @Override
    public final ArrayList getItems() {
        return this.members;
    }
}
