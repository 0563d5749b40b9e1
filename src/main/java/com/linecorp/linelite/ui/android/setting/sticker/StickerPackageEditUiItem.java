/*
 * Represents one sticker package in the edit grid by giving its layout and binding the package
 * image at a fixed size into the inflated view.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.common.BaseListItem;
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView;

public final class StickerPackageEditUiItem extends BaseListItem {
    /**
     * DeleteStickerRunnable reads this field directly to choose which package to delete.
     */
    public long packageId;
    private int imageSize;

    public StickerPackageEditUiItem(long packageId, int imageSize) {
        this.packageId = packageId;
        this.imageSize = imageSize;
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.grid_item_sticker_package_edit;
    }

    @Override
    protected final void bindView(View view) {
        // The cast requires the layout to hold a StickerPackageImageView under this id.
        StickerPackageImageView imageView = (StickerPackageImageView) view.findViewById(R.id.grid_item_iv_sticker_package);
        imageView.setPackageImage(packageId, imageSize);
    }
}
