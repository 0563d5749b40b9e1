/*
 * Opens a profile popup for the friend behind a tapped row in the buddy list activity, found
 * through the row view's tag.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.view.View;
import android.widget.AdapterView;

import app.ui.listitem.FriendItem;
import app.dialog.ProfilePopupDialog;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;

final class BuddyItemClickListener implements AdapterView.OnItemClickListener {
	private BuddyListActivity activity = null;

	BuddyItemClickListener(BuddyListActivity buddyListActivity) {
		this.activity = buddyListActivity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Object tag = view.getTag();
		// Only FriendItem tags open a popup; any other tag, or no tag, leaves the tap without
		// effect.
		if (tag instanceof FriendItem) {
			FriendItem friendItem = (FriendItem) tag;
			ProfilePopupDialog.showPopup(activity, ProfilePopupManager.Caller.OA_LIST, friendItem.getMid());
		}
	}
}
