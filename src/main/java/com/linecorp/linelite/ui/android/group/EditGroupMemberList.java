/*
 * Picker callback for inviting people into an existing group. Picked ids go to the view model's
 * inviteMembers, and EditGroupAddMembersCallback records them only after the server accepts. The
 * picker is given the current members as its preselection. Its limit is the group maximum minus
 * those members.
 */
package com.linecorp.linelite.ui.android.group;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.ui.android.picker.PickerCallback;

import java.util.ArrayList;
import java.util.Vector;

final class EditGroupMemberList implements PickerCallback {
    final EditGroupActivity activity;
    final ArrayList members;

    EditGroupMemberList(EditGroupActivity activity, ArrayList members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public final void onPicked(ArrayList<String> mids) {
        // The Vector is a fresh collection for the request, while the picker's own list goes to
        // the callback to be stored on success.
        this.activity.groupViewModel.inviteMembers(this.activity.groupId, new Vector<String>(mids), new EditGroupAddMembersCallback(this, this.activity, mids));
    }

    @Override
    public final int getLimit() {
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        return FeatureConfig.getGroupMaxSize() - this.members.size();
    }

    @Override
    public final String getTitle() {
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        // Unlike the create-group picker, the title uses the full maximum here rather than the
        // maximum minus one.
        return AppUtilKt.formatResource(209, new Object[]{Integer.valueOf(FeatureConfig.getGroupMaxSize())});
    }

    @Override
    public final ArrayList<String> getSelectedItems() {
        return this.members;
    }
}
