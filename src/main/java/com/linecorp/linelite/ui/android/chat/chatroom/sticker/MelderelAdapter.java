/*
 * List adapter behind the melderel selection grid: setStickons swaps in a new list, and getView
 * inflates or reuses an item view, binds the melderel to its image view and tags the view with it.
 * Callers such as PackageRefreshTask call notifyDataSetChanged after setStickons, because the
 * setter does not.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.melderel.Melderel;
import com.linecorp.linelite.ui.android.widget.MelderelImageView;

import java.util.ArrayList;

public final class MelderelAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts empty, so getCount returns 0 before any list is set; setStickons stores the caller's
     * reference rather than a copy, so later changes to that list show up here.
     */
    private ArrayList<Melderel> sticons = new ArrayList();

    public MelderelAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return this.sticons.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.sticons.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    public final void setStickons(ArrayList<Melderel> arrayList) {
        this.sticons = arrayList;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        Melderel melderel = this.sticons.get(i);
        // A view is inflated only when none is recycled. The melderel and tag are set on every call
        // because a recycled view still holds its previous item.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.gridview_item_melderel_select_list, null);
        }
        ((MelderelImageView) view.findViewById(R.id.iv_melderel)).setMelderel(melderel);
        view.setTag(melderel);
        return view;
    }
}
