/*
 * Feeds a list of StickerItem objects to an Android list or grid. The count and item lookup read
 * the current list, and each row view is built by the item at that position from the adapter's
 * context and the recycled view.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class StickerAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Starts empty, so getCount returns 0 until setStickers replaces it with the caller's own list
     * object.
     */
    private ArrayList<StickerItem> stickers = new ArrayList<StickerItem>();
    
    public StickerAdapter(Context context)
    {
        this.context = context;
    }

    @Override
    public final int getCount()
    {
        return stickers.size();
    }

    @Override
    public final Object getItem(int position)
    {
        return stickers.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return 0;
    }
    
    public final void setStickers(ArrayList<StickerItem> stickers) {
        this.stickers = stickers;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        return this.stickers.get(position).createView(this.context, convertView);
    }
}
