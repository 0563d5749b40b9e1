/*
 * Feeds a grid of attachment choices, where each entry in items is an IntPair holding an image
 * resource id and a string id. getView turns one pair into a cell with an icon and a label and
 * tags the cell with the pair. The list is filled from outside the class, and every entry must be
 * an IntPair.
 */
package com.linecorp.linelite.ui.android.chat.chatroom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.resource.StringResources;

import app.util.IntPair;

import java.util.ArrayList;

public final class AttachmentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Untyped and package-visible so the owning screen can fill it; each element is cast to
     * IntPair when its cell is drawn.
     */
    ArrayList items = new ArrayList();

    public AttachmentAdapter(Context context) {
        this.context = context;
        context.getResources().getColor(R.color.chatroom_bluegrey);
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Every row reports id 0, so callers have to find an entry by its position or its view
        // tag, not by its id.
        return 0L;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is and only its icon, label and tag are rewritten;
        // attachToRoot is false because the adapter view adds the cell itself.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.grid_item_attachment, parent, false);
        }

        // first is used as a drawable resource id and second as a StringResources key; an entry
        // that is not an IntPair throws ClassCastException here.
        IntPair item = (IntPair)this.items.get(position);
        ((ImageView)convertView.findViewById(R.id.grid_item_iv_attachment)).setImageResource(item.first);
        ((TextView)convertView.findViewById(R.id.grid_item_tv_attachment)).setText(StringResources.getString(item.second));
        // Stores the pair on the cell so a click handler can read back which attachment was
        // tapped.
        convertView.setTag(item);
        return convertView;
    }
}
