/*
 * List adapter over ViewCreator items. Each row view comes from the item itself, which receives
 * the recycled view to reuse or replace. setItems swaps the backing list and tells the list view
 * to refresh.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ItemAdapter<T extends ViewCreator> extends BaseAdapter {
	private Context context;
	private ArrayList<T> items = new ArrayList();

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}

	public int getCount() {
		return this.items.size();
	}

	public final T getItemAt(int position) {
		return this.items.get(position);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		ViewCreator item = this.items.get(position);
		return item.createView(this.context, convertView);
	}

	public final void setItems(ArrayList<T> items) {
		// Stores the caller's list itself rather than a copy, so later edits to that list need
		// another notify call before they show.
		this.items = items;
		notifyDataSetChanged();
	}
	public ItemAdapter(Context paramContext) {
		this.context = paramContext;
	}
}
