/*
 * Connects the list picker to the group invite call. The picker asks it for a limit, a title and
 * the preselected ids, and hands the chosen ids back to onSelected. The invite result is routed to
 * an AddMembersCallback.
 */
package com.linecorp.linelite.ui.android.group;

import java.util.ArrayList;
import java.util.Vector;

import com.linecorp.linelite.app.main.serverconfig.ServerConfigValues;
import com.linecorp.linelite.ui.android.picker.ListPickerCallback;

import app.chat.api.AppUtilKt;

final class AddMembersListener implements ListPickerCallback
{
    final EditGroupActivity activity;
    final ArrayList members;

    AddMembersListener(EditGroupActivity activity, ArrayList members)
    {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public final void onSelected(ArrayList selected)
    {
        // The selection is copied into a Vector for the request. The original list goes to the
        // callback, which adds it to the pending ids on success.
        activity.groupViewModel.inviteMembers(activity.groupId,
                new Vector(selected),
                new AddMembersCallback(this, activity, selected));
    }

    @Override
    public final int getLimit()
    {
        // Gives the remaining slots: a maximum of 100 minus 40 existing members gives 60. The
        // result is negative if the list already exceeds the server maximum.
        return ServerConfigValues.getGroupMaxSize() - members.size();
    }

    @Override
    public final String getTitle()
    {
        return AppUtilKt.getFormattedString(213,
                ServerConfigValues.getGroupMaxSize());
    }

    @Override
    public final ArrayList getSelected()
    {
        return members;
    }
}
