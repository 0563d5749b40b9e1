/*
 * Applies a new group title. On each change it trims the text, looks up the group in ChatStore and
 * sends the renamed record through the view model.
 */
package com.linecorp.linelite.ui.android.group;

import com.linecorp.linelite.app.main.chat.store.ChatStore;
import com.linecorp.linelite.app.module.base.util.ChangeListener;
import com.linecorp.linelite.app.module.base.util.ErrorDialogSubscriber;
import com.linecorp.linelite.app.module.base.util.StringUtils;

import jp.quatenex.talk.protocol.thriftv1.Album;

final class EditGroupNameInput implements ChangeListener
{
    private EditGroupActivity activity;

    EditGroupNameInput(EditGroupActivity activity)
    {
         this.activity = activity;
    }

    @Override
    public final void onChange(Object val)
    {
        // Values that are not strings are ignored.
        if (val instanceof String)
        {
            String trimmed = ((String) val).trim();
            // Blank input such as "   " trims to empty and is dropped without any request.
            if (StringUtils.isEmpty(trimmed))
                return;

            Album chatRoom = ChatStore.getInstance().getGroup(activity.groupId);
            // An id the store does not know leaves nothing to rename.
            if (chatRoom == null)
                return;

            // The name is set on the object returned by the store before the update request is
            // sent. Errors from that request are shown by ErrorDialogSubscriber.
            chatRoom.setName(trimmed);

            activity.groupViewModel.updateGroup(chatRoom, new ErrorDialogSubscriber(activity));
        }
    }
}
