/*
 * Handles taps on friend list rows: a row tagged with an official account folder item opens the
 * folder screen; otherwise a contact id stored under the tag_contact_mid key opens that contact's
 * profile popup, marked as called from the friend list.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.common.OfficialAccountFolderItem;
import com.linecorp.linelite.ui.android.main.ProfilePopup;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;

final class FriendListItemClickListener implements AdapterView.OnItemClickListener {
    private FriendListFragment fragment;

    FriendListItemClickListener(FriendListFragment friendListFragment) {
        fragment = friendListFragment;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long l) {
        // The folder check reads the plain tag, while the contact id comes from a keyed tag, so
        // the two lookups don't collide.
        if(view.getTag() instanceof OfficialAccountFolderItem) {
            fragment.startActivity(OfficialAccountFolderActivity.createIntent(fragment.getActivity()));
        } else {
            Object obj = view.getTag(R.id.tag_contact_mid);
            // Rows lacking a String under that key do nothing.
            if (obj instanceof String) {
                String mid = (String) obj;
                ProfilePopup.openProfilePopup(fragment.getActivity(), ProfilePopupManager.Caller.FRIEND_LIST, mid);
            }
        }
    }
}
