/*
 * Routes taps on the action bar's two right-hand icon layouts: the second opens the add-friends
 * screen, and the first opens group creation for a result, so FriendListActivity later gets that
 * result back under request code 1001.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;

final class FriendListActionBarListener implements View.OnClickListener {

    private FriendListActivity activity;

    FriendListActionBarListener(FriendListActivity friendListActivity) {
        this.activity = friendListActivity;
    }

    @Override
    public final void onClick(View v) {
        // Any other view id falls through with no action.
        switch (v.getId()) {
            case R.id.actionbar_right_second_icon_layout:
                activity.startActivity(AddFriendsActivity.createIntent(activity));
                break;
            case R.id.actionbar_right_first_icon_layout:
                activity.startActivityForResult(CreateGroupActivity.newIntent(activity), 1001);
                break;
        }
    }
}
