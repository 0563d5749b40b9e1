/*
 * Adapter for the friend list's header grid that keeps the current search query and passes it to
 * each friend or group row before rendering, so matches can be highlighted. updateItems replaces
 * the item map and the query together, and the new query takes effect on the next getView call.
 */
package com.linecorp.linelite.ui.android.friendlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import addon.headergrid.HeaderGridAdapter;

import com.linecorp.linelite.ui.android.common.BaseListItem;
import com.linecorp.linelite.ui.android.common.FriendListItem;
import app.ui.listitem.GroupListItem;

public final class FriendListAdapter extends HeaderGridAdapter {

	private String searchText = "";
	
	public FriendListAdapter(Context context) {
		super(context);
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		Object obj = getItem(position);
		
		// A null item skips rendering and returns convertView as passed in, which may be null.
		if (obj != null) {
			BaseListItem friendListItem = (BaseListItem) obj;
			// The search text is pushed into each item before super.getView renders it, so the row
			// highlights the current query.
			if (friendListItem instanceof FriendListItem) {
				((FriendListItem) friendListItem).setHighlightKeyword(searchText);
			}
			if (friendListItem instanceof GroupListItem) {
				((GroupListItem) friendListItem).setSearchKeyword(searchText);
			}
			convertView = super.getView(position, convertView, parent);
			// The item is stored as the row's tag so that the click and long-click listeners can
			// read it back from the view.
			convertView.setTag(friendListItem);
		}
		
		return convertView;
	}
	
	public final void updateItems(android.support.v4.c.a items, String query) {
		super.setItemMap(items);
		searchText = query;
	}
}
