/*
 * Adapts sticker package edit items to a dynamic grid, where each item inflates and binds its own
 * view, and sets the column count from the screen width.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import addon.dynamicgrid.BaseDynamicGridAdapter;
import app.chat.api.AppUtilKt;

public final class StickerGridAdapter extends BaseDynamicGridAdapter {

    private Context context;
    private int columnWidth;

    protected StickerGridAdapter(SettingStickerEditActivity activity, final Context context, final int columnWidth) {
        super(context, 0);
        this.context = context;
        this.columnWidth = columnWidth;
        updateColumnCount();
    }

    @SuppressWarnings("cast")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        StickerPackageEditUiItem item = (StickerPackageEditUiItem) getItem(position);
        return item.inflateView(context, convertView);
    }
    
    /**
     * The column count is the screen width divided by the column width using integer division, so
     * 1080 / 250 gives 4; the count is only set again when it has changed.
     */
    void updateColumnCount() {
        int columnCount = AppUtilKt.getScreenWidth() / columnWidth;
        if (getColumnCount() != columnCount) {
            setColumnCount(columnCount);
        }
    }
    
}
