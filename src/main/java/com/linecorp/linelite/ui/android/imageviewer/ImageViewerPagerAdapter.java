/*
 * Feeds chat image entries to the fragment pager, making one single-image fragment per position
 * and caching it by position. setItems replaces the data and empties that cache.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.app.Fragment;
import android.app.FragmentManager;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.app.module.base.util.CommonUtil;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class ImageViewerPagerAdapter extends ImagePagerAdapter {
	private ArrayList<ChatHistoryDto> items;
	private ConcurrentHashMap<Integer, SingleImageFragment> fragmentCache;
	/**
	 * Taken from the list's size in setItems. It is 0 for a null or empty list.
	 */
	private int count = 0;
	
	public ImageViewerPagerAdapter(FragmentManager fragmentManager) {
		super(fragmentManager);
		fragmentCache = new ConcurrentHashMap<>();
	}

	@Override
	public int getCount() {
		return count;
	}
	
	@Override
	public Fragment getItem(int position) {
		if (items == null) return null;
		ChatHistoryDto vdata = items.get(position);
		// Keeps one fragment per position until the next setItems call. For example, position 2
		// gets its fragment on first use and then returns the same one.
		if (fragmentCache.get(position) == null) {
			fragmentCache.put(position, SingleImageFragment.newChatInstance(vdata.getChatId(), vdata.getId()));
		}
		return (Fragment)fragmentCache.get(position);
	}
	
	public final void setItems(ArrayList<ChatHistoryDto> items) {
		this.items = items;
		this.count = CommonUtil.isEmpty(items) ? 0 : items.size();
		// Cached fragments are keyed by old positions, so they are dropped when the data changes.
		fragmentCache.clear();
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE
		return -2;
	}
}
