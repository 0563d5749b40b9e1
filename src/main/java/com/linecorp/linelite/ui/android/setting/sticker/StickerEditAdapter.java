/*
 * Dynamic-grid adapter for the sticker edit screen whose items render themselves as
 * StickerPackageUiItem views.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import addon.dynamicgrid.BaseDynamicGridAdapter;
import app.chat.api.AppUtilKt;

public final class StickerEditAdapter extends BaseDynamicGridAdapter {

	private Context context; 
	private int columnWidth;

	protected StickerEditAdapter(Context context, int columnWidth) {
		this.context = context;
		this.columnWidth = columnWidth;
		updateColumns();
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		return ((StickerPackageUiItem) getItem(position)).getItemView(context, convertView);
	}
	
	final void updateColumns() {
		// Integer division, e.g. a 720 screen width over a columnWidth of 160 gives 4 columns; a
		// columnWidth of 0 throws ArithmeticException, and the count is set only when it changes.
		final int newColumn = AppUtilKt.getScreenWidth() / columnWidth;
		if(getColumnCount() != newColumn) {
			setColumnCount(newColumn);
		}
	}
}
