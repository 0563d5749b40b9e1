/*
 * Feeds emoji strings to a grid: setItems replaces the contents and notifies the grid, and getView
 * shows each string in a reusable cell. EmojiTabClickListener calls setItems when a category tab
 * is chosen.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.linecorp.linelite.R;

import java.util.ArrayList;

public final class EmojiGridAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Owned by the adapter; setItems copies into it rather than keeping the caller's list.
     */
    public ArrayList<String> items = new ArrayList<String>();

    public EmojiGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports the same id of 0.
        return 0;
    }
    
    public final void setItems(ArrayList<String> items) {
        // Copying element by element means later changes to the caller's list do not show in the
        // grid.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells skip inflation; only a null convertView inflates a new one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item_emoji, parent, false);
        }
        
        String emojiCode = items.get(position);
        ((TextView) convertView.findViewById(R.id.grid_item_tv_emoji)).setText(emojiCode);
        // The tag carries the emoji string so code holding only the view can read which emoji it
        // shows.
        convertView.setTag(emojiCode);
        return convertView;
    }
}
