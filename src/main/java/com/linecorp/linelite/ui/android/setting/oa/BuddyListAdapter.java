/*
 * Feeds a list view from item providers that build their own row views, and stores each provider
 * as its view's tag for click listeners. A category header in first position has its divider
 * hidden.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.common.ItemViewProvider;

import java.util.ArrayList;

public final class BuddyListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items = new ArrayList();

	public BuddyListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return 0;
	}

	public final void setItems(ArrayList items, String searchText) {
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewProvider viewProvider = (ItemViewProvider) items.get(position);
		View item = viewProvider.getItemView(context, convertView);

		boolean isCategoryHeader = viewProvider instanceof BuddyCategoryHeaderItem;
		// Both conditions are needed: a header at a later position, or a first row that is not a
		// header, keeps its divider as built.
		if ((position == 0) && isCategoryHeader) {
			View divider = item.findViewById(R.id.header_item_divider);
			// The lookup returns null when the row's layout has no such view, and this check
			// avoids calling a method on null.
			if (divider != null)
				divider.setVisibility(View.GONE);
		}

		item.setTag(viewProvider);
		return item;
	}
}
