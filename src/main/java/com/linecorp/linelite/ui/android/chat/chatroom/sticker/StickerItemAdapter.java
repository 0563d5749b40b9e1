/*
 * Supplies a list of StickerItem objects to an Android adapter view, and each item builds its own
 * view from the stored Context and any recycled view.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class StickerItemAdapter extends BaseAdapter {

    private Context context;

    private ArrayList stickers = new ArrayList();

    public StickerItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return stickers.size();
    }

    @Override
    public final Object getItem(int position) {
        return stickers.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every position reports id 0, so ids never tell items apart.
        return 0;
    }

    public final void setStickers(ArrayList stickers) {
        // Keeps the caller's list by reference, so later changes the caller makes to it show here.
        this.stickers = stickers;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Each element must be a StickerItem, or this cast throws ClassCastException.
        return ((StickerItem) stickers.get(position)).createView(context, convertView);
    }
}
