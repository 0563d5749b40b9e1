package com.linecorp.linelite.ui.android.setting.sticker;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppRuntime;
import app.list.adapter.ItemAdapter;
import app.list.adapter.ItemBinder;
import app.list.adapter.ItemViewMarker;
import app.ui.listitem.StickerViewHolder;
import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.common.BindableItem;
import com.linecorp.linelite.ui.android.widget.StickerPackageImageView;

/**
 * One sticker package cell in the reorder grid. Its packageId is also what the refresh dialog acts
 * on. The settings list (app.list.adapter.ItemAdapter) binds it through its view holder.
 */
@ItemViewMarker(layoutId = R.layout.grid_item_sticker_package_edit, viewHolderClass = StickerViewHolder.class)
public final class StickerPackageItem extends BindableItem implements ItemBinder<RecyclerView.ViewHolder>, ItemAdapter.Identifiable {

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
    public final void bind(RecyclerView.ViewHolder holder) {
        bindView(holder.itemView);
        // A tap asks Settings > Stickers to download this package (it skips downloaded ones).
        holder.itemView.setOnClickListener(v -> AppRuntime.getEventHub().publish(EventHub.Category.UI, EventHub.Type.UI_sticker_package_download_click, packageId));
    }

    @Override
    public final String getKey() {
        return StickerPackageItem.class.getName() + packageId;
    }

    @Override
    protected final int layoutId() {
        return R.layout.grid_item_sticker_package_edit;
    }

}
