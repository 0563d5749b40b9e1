/*
 * Adapts the create-group activity's selectedMembers list to the picker contract. Picked items are
 * appended and the activity is refreshed, and capacity is the server group limit minus the current
 * selection.
 */
package com.linecorp.linelite.ui.android.group;

import java.util.ArrayList;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.main.config.ServerConfigs;
import com.linecorp.linelite.ui.android.picker.PickerCallback;

final class CreateGroupSelection implements PickerCallback {
    private CreateGroupActivity activity;

    CreateGroupSelection(CreateGroupActivity createGroupActivity) {
        this.activity = createGroupActivity;
    }

    @Override
    public final void setItems(ArrayList arrayList) {
        this.activity.selectedMembers.addAll(arrayList);
        this.activity.refreshSelectedMembers();
    }

    @Override
    public final int getCount() {
        // Example: a limit of 100 with 3 already selected lets the picker offer 97 more.
        return ServerConfigs.getGroupMaxSize() - this.activity.selectedMembers.size();
    }

    @Override
    public final String getTitle() {
        // The title shows string resource 169 filled with the limit minus one.
        return AppUtilKt.formatStringResource(169, new Object[]{Integer.valueOf(ServerConfigs.getGroupMaxSize() - 1)});
    }

    @Override
    public final ArrayList getItems() {
        // Returns the activity's own list object, not a copy.
        return this.activity.selectedMembers;
    }
}
