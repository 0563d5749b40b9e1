/*
 * List adapter that holds ItemViewProvider objects and lets each item build or reuse its own row
 * view from the convertView the list offers. Items are replaced all at once through setItems,
 * which tells the attached list to redraw.
 */
package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ItemListAdapter extends BaseAdapter{

	private Context context;
	private ArrayList items = new ArrayList();
	
	public ItemListAdapter(Context context){
		this.context = context;
	}
	
	//ListView에서 사용하는 필수메소드
	@Override public int getCount() { return items.size(); }
	@Override public Object getItem(int position) { return getItemAt(position); }
	/**
	 * Every row reports id 0, so ids cannot tell rows apart.
	 */
	@Override public long getItemId(int position) { return 0; }
	public final ItemViewProvider getItemAt(int index) { return (ItemViewProvider)items.get(index); }

	//각 아이템이 자신의 View를 만든다
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each element must be an ItemViewProvider, or this cast throws ClassCastException.
		ItemViewProvider item = (ItemViewProvider) items.get(position);
		return item.getItemView(context, convertView);
	}
	
	public final void setItems(ArrayList items) {
		// The given list is kept by reference, so the caller and this adapter share it.
		this.items = items;
		notifyDataSetChanged();
	}
	
}
