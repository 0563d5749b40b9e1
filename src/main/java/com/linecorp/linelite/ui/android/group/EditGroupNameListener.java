/*
 * Applies a rename typed for the group shown in EditGroupActivity. Values that are not Strings are
 * ignored, and so are names that are blank after trimming. Otherwise the cached Group is looked up
 * by groupId, given the new name and sent to updateGroup, with errors shown as a dialog.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.app.main.chat.group.GroupManager;
import com.linecorp.linelite.app.module.base.util.ErrorDialogController;
import com.linecorp.linelite.app.module.base.util.Listener;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import jp.quatenex.talk.protocol.thriftv1.Group;

final class EditGroupNameListener implements Listener {
    private EditGroupActivity activity;

    EditGroupNameListener(EditGroupActivity context) { this.activity = context;
    }

    @Override
    public final void onEvent(Object value) {
        if (value instanceof String) {
            String newName = ((String) value).trim();
            // A name of only spaces trims to empty and is dropped here.
            if (!StringUtils.isEmpty(newName)) {
                Group group = GroupManager.getInstance().getGroup(this.activity.groupId);
                // If the group is not in GroupManager, the rename is silently skipped.
                if (group != null) {
                    group.setGroupName(newName);
                    this.activity.groupViewModel.updateGroup(group, new ErrorDialogController(this.activity));
                }
            }
        }
    }
}
