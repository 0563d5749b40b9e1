/*
 * Opens a profile popup when a row of the category list is tapped, using the row view's tag to
 * find which friend the row shows.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.view.View;
import android.widget.AdapterView;

import app.ui.listitem.FriendItem;
import app.dialog.ProfilePopupDialog;
import com.linecorp.linelite.ui.android.main.ProfilePopupManager;

final class BuddyCategoryItemClickListener implements AdapterView.OnItemClickListener {
	private BuddyCategoryListActivity activity = null;
	
	BuddyCategoryItemClickListener(BuddyCategoryListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id) {
		Object tag = view.getTag();
		// A tag that is anything other than a FriendItem does nothing; otherwise the friend's mid
		// and the OA_LIST caller go to the popup.
		if (tag instanceof FriendItem) {
			FriendItem friendItem = (FriendItem) tag;
			ProfilePopupDialog.showPopup(activity, ProfilePopupManager.Caller.OA_LIST, friendItem.getMid());
		}
	}
}
