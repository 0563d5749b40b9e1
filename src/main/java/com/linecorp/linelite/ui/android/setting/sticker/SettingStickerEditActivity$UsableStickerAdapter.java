/*
 * Grid adapter for the sticker reorder screen. Each item is a StickerPackageItem that builds its
 * own cell view. The column count is derived from the screen width and a fixed cell width.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import addon.dynamicgrid.BaseDynamicGridAdapter;

import android.content.Context;
import app.chat.api.AppUtilKt;
import android.view.View;
import android.view.ViewGroup;

public final class SettingStickerEditActivity$UsableStickerAdapter extends BaseDynamicGridAdapter {

    private SettingStickerEditActivity activity;

    private Context context;

    private int columnWidth;

    protected SettingStickerEditActivity$UsableStickerAdapter(SettingStickerEditActivity activity, Context context,
            int columnWidth) {
        super(context);
        this.activity = activity;
        this.context = context;
        this.columnWidth = columnWidth;
        // Running this in the constructor gives the grid a column count before any items are set.
        updateColumnCount();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Every item must be a StickerPackageItem, or this cast fails.
        return ((StickerPackageItem) getItem(position)).createView(this.context, convertView);
    }

    /**
     * Integer division rounds down, so a 1080 px screen with 203 px cells gives 5 columns.
     * columnWidth must be positive. setColumnCount is called only when the count actually changes.
     */
    final void updateColumnCount() {
        int cnt = AppUtilKt.getScreenWidth() / this.columnWidth;
        if (getColumnCount() != cnt) {
            setColumnCount(cnt);
        }
    }
}
