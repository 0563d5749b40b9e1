/*
 * Supplies a list widget with one ChatHistoryItemView per chat history entry. Recycled views are
 * reused, and each view is bound to its entry's chat id, local id and server id.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linecorp.linelite.app.main.chat.ChatHistoryDto;
import com.linecorp.linelite.ui.android.widget.ChatHistoryItemView;

import java.util.ArrayList;

public final class ChatImageAdapter extends BaseAdapter {
	private Context context;
    private ArrayList items = new ArrayList();
    
    public ChatImageAdapter(Context context) {
    	this.context = context;
    }
    
    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart only by position.
        return 0;
    }
    
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatHistoryItemView view;
		
		if (convertView == null) {
			view = new ChatHistoryItemView(context);
		} else {
			// A recycled view is cast straight to ChatHistoryItemView, because this adapter only
			// ever creates that type.
			view = (ChatHistoryItemView) convertView;
		}
		
		ChatHistoryDto historyItem = (ChatHistoryDto) items.get(position);
		view.bind(historyItem.getChatId(), historyItem.getId(), historyItem.getServerId());
		// The entry is stored as the view's tag, so code that holds only the view can read the
		// entry back.
		view.setTag(historyItem);
		
		return view;
	}
    
    /**
     * The caller's list is kept by reference rather than copied, so later changes to it show up in
     * getCount and getView.
     */
    public void setItems(ArrayList items) {
    	this.items = items;
    }
}
