/*
 * Backs a list view with a list of item providers. Each row's view is built by its provider, which
 * is then stored as that view's tag so click listeners can recover it.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linecorp.linelite.ui.android.common.ItemViewProvider;

import java.util.ArrayList;

public final class BuddyCategoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items = new ArrayList();

	public BuddyCategoryAdapter(Context context) {
		this.context = context;
	}

	@Override
	public final int getCount() {
		// A null list passed to setItems makes the count 0 instead of throwing here.
		return this.items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int i) {
		return this.items == null ? null : items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		// Every row reports id 0, so row ids cannot tell rows apart.
		return 0;
	}

	public final void setItems(ArrayList items) {
		this.items = items;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ItemViewProvider viewProvider = (ItemViewProvider) items.get(position);
		View item = viewProvider.getItemView(context, convertView);
		item.setTag(viewProvider);
		return item;
	}
}
