package com.linecorp.linelite.ui.android.setting.sticker;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.ui.android.common.BindableItem;
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView;

/**
 * One sticker package cell in the reorder grid. Its packageId is also what the refresh dialog acts
 * on.
 */
public final class StickerPackageItem extends BindableItem {

    public long packageId;
    private int version;

    public StickerPackageItem(long packageId, int version) {
        this.packageId = packageId;
        this.version = version;
    }

    /**
     * The layout from layoutId() must contain grid_item_iv_sticker_package, or the lookup and cast
     * fail.
     */
    @Override
    protected final void bindView(View convertView) {
        ((StickerPackageImageView) convertView.findViewById(R.id.grid_item_iv_sticker_package)).setPackage(this.packageId, this.version);
    }

    @Override
    protected final int layoutId() {
        return R.layout.grid_item_sticker_package_edit;
    }

}
