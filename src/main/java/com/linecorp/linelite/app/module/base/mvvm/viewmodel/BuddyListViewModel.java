/*
 * Builds a flat list of category headers and friend items from PopularBuddyList categories,
 * recording each item in a map keyed by profile url. filterBuddies matches a query against those
 * keys and dispatches the matches in a ViewModelEvent. Loading and refreshing are handed to jobs
 * through submitJob. Before buildBuddyItems has run, filterBuddies finds nothing and dispatches an
 * empty list.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.api.AppUtilKt;
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel;
import com.linecorp.linelite.app.module.base.mvvm.CallbackCode;
import com.linecorp.linelite.app.module.base.mvvm.ViewModelEvent;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import app.ui.listitem.FriendItem;
import com.linecorp.linelite.ui.android.setting.oa.BuddyCategoryHeaderItem;
import jp.quatenex.talk.protocol.thriftv1.PopularBuddyList;
import jp.quatenex.talk.protocol.thriftv1.ProfileRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class BuddyListViewModel extends BaseViewModel {
	/**
	 * Maps profile url to FriendItem; entries accumulate across buildBuddyItems calls, and a
	 * repeated url replaces the earlier item.
	 */
	private HashMap buddyMap;
	
	public BuddyListViewModel() {
		buddyMap = new HashMap();
	}
	
	public final void loadBuddies(String cursor, int limit) {
		submitJob(new LoadMoreBuddyJob(this, this, cursor, limit));
	}
	
	public final void requestPopularBuddies() {
		submitJob(new RefreshPopularBuddyJob(this, this));
	}
	
	public final void filterBuddies(String query) {
		ArrayList s = new ArrayList();
		
		String token;
		FriendItem item;
		
		Set keySet = buddyMap.keySet();
		// The query is matched case-insensitively against the url keys, not the item text; an
		// empty query returns every item. HashMap iteration order makes the result order
		// unspecified.
		if (!StringUtils.isEmpty(query)) {
			for (Iterator i = keySet.iterator(); i.hasNext();) {
				token = (String) i.next();
				if (AppUtilKt.containsIgnoreCase(token, query)) {
					item = (FriendItem)buddyMap.get(token);
					s.add(item);
				}
			}
		} else {
			for (Iterator i = keySet.iterator(); i.hasNext();) {
				token = (String) i.next();
				item = (FriendItem)buddyMap.get(token);
				s.add(item);
			}
		}
		ViewModelEvent event = new ViewModelEvent(BuddyListCallbackCode.UPDATE_FILTERED_BUDDY_LIST, s);
		this.dispatchResult(event);
	}

	/**
	 * RecyclerView에 등록할 Item 목록을 빌드한다.
	 */
	final ArrayList buildBuddyItems(Vector categories) {
		ArrayList items = new ArrayList();
		PopularBuddyList category;
		BuddyCategoryHeaderItem categoryItem;
		ProfileRequest profile;
		FriendItem item;
		for (int i = 0; i < categories.size(); i++) {
			category = (PopularBuddyList) categories.get(i);
			// For subtitle "Food" and count 12, the title is "Food 12".
			String title = category.getSubtitle() + " " + category.getCount();
			// The header offers more when the total count exceeds the items included, such as 12
			// against 5.
			boolean showMore = category.getCount() > category.getItemCount();
			categoryItem = new BuddyCategoryHeaderItem(title, category, showMore);
			items.add(categoryItem);
			// Each category's items follow its header directly in the flat list.
			for (int j = 0; j < category.getItemCount(); j++) {
				profile = (ProfileRequest) category.getItems().get(j);
				item = FriendItem.factory.create(profile.getToken(), false, "");
				items.add(item);
				buddyMap.put(profile.getUrl(), item);
			}
		}
		return items;
	}

	/**
	 * filterBuddies sends UPDATE_FILTERED_BUDDY_LIST with the list of matching FriendItems as
	 * data.
	 */
	public enum BuddyListCallbackCode implements CallbackCode {
		UPDATE_POPULAR_BUDDY_LIST,
		UPDATE_FILTERED_BUDDY_LIST,
		UPDATE_MORE_BUDDY_LIST,
		
	}
}
