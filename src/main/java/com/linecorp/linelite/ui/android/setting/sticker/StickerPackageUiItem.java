/*
 * Grid cell for one sticker package on the edit screen; it inflates the edit grid layout and
 * passes its package id and size to the StickerPackageImageView inside it.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.common.BaseListItem;
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView;

public final class StickerPackageUiItem extends BaseListItem {

	/**
	 * Public so DeleteStickerTask can read it when deleting this package.
	 */
	public long packageId;
	private int size;

	public StickerPackageUiItem(long packageId ,int size) {
		this.packageId = packageId;
		this.size = size;
	}
	
	@Override
	protected final int getLayoutResId() {
		return R.layout.grid_item_sticker_package_edit;
	}
	
	@Override
	protected final void bindView(View view) {
		final StickerPackageImageView item = (StickerPackageImageView) view
				.findViewById(R.id.grid_item_iv_sticker_package);
		item.setPackage(packageId, size);
	}
}
