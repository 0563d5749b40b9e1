/*
 * Handles taps on rows of the buddy list. A row whose view tag is a FriendListItem opens that
 * friend's profile popup over the list activity.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.ui.android.common.FriendListItem;
import com.linecorp.linelite.ui.android.main.ProfilePopup;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager.Caller;

final class BuddyListItemClickListener implements AdapterView.OnItemClickListener
{
    private BuddyListActivity activity;

    BuddyListItemClickListener(BuddyListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Object tag = view.getTag();
        // Rows whose tag is missing or of another type are ignored, so a tap on them does nothing.
        if(tag instanceof FriendListItem)
        {
            // Only the item's mid is passed, with Caller.OA_LIST as the caller.
            ProfilePopup.openProfilePopup(activity, Caller.OA_LIST, ((FriendListItem)tag).mid);
        }
    }
}
