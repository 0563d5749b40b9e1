/*
 * Picker callback for choosing the members of a new group, backed by the activity's memberMids
 * list. Picked ids are appended to that list and the member list view is refreshed. The picker is
 * given the same list as its preselection, and its limit shrinks as members are added.
 */
package com.linecorp.linelite.ui.android.group;

import app.chat.api.AppUtilKt;

import com.linecorp.linelite.app.main.config.FeatureConfig;
import com.linecorp.linelite.ui.android.picker.PickerCallback;

import java.util.ArrayList;

final class CreateGroupMemberList implements PickerCallback {
    private CreateGroupActivity activity;

    CreateGroupMemberList(CreateGroupActivity context) {
        this.activity = context;
    }

    @Override
    public final void onPicked(ArrayList<String> mids) {
        this.activity.memberMids.addAll(mids);
        this.activity.refreshMemberList();
    }

    @Override
    public final int getLimit() {
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        // With a maximum of 100 and 3 members already chosen, the picker may add at most 97.
        return FeatureConfig.getGroupMaxSize() - this.activity.memberMids.size();
    }

    @Override
    public final String getTitle() {
        FeatureConfig featureConfig = FeatureConfig.INSTANCE;
        return AppUtilKt.formatResource(209, new Object[]{Integer.valueOf(FeatureConfig.getGroupMaxSize() - 1)});
    }

    @Override
    public final ArrayList<String> getSelectedItems() {
        // Returns the activity's own list, not a copy, so the picker works on the live selection.
        return this.activity.memberMids;
    }
}
