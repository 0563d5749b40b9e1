/*
 * Adapts a list of chat history entries into image views for a list widget, one view per entry.
 * Views are recycled through the adapter's convert-view path, and each shown view carries its
 * entry as a tag.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.ui.android.widget.ChatHistoryImageView;

import java.util.ArrayList;

/**
 * The list starts empty, so getCount is zero until setItems supplies entries.
 */
public final class ChatHistoryAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<ChatHistoryDto> items;
	
	public ChatHistoryAdapter(Context context) {
		this.items = new ArrayList<ChatHistoryDto>();
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return this.items.size();
	}
	
	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}
	
	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatHistoryImageView imageView;
		
		// A recycled view is assumed to be a ChatHistoryImageView, since this adapter creates only
		// that type.
		if (convertView == null) {
			imageView = new ChatHistoryImageView(this.context);
		} else {
			imageView = (ChatHistoryImageView)convertView;
		}
		ChatHistoryDto historyDto = this.items.get(position);

		imageView.setImage(historyDto.getChatId(), historyDto.getId(), historyDto.getServerId());
		// Storing the entry on the view lets code holding the view read the entry back.
		imageView.setTag(historyDto);
		
		return imageView;
	}
	
	/**
	 * The given list is stored as is, not copied, and this method does not call
	 * notifyDataSetChanged itself.
	 */
	public final void setItems(ArrayList<ChatHistoryDto> imageHistories) {
		this.items = imageHistories;
	}
}
