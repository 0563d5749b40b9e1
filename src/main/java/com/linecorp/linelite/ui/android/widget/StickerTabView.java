/*
 * Tab in the sticker picker that wraps a StickerTabImageView. The tab id is stored as that view's
 * package id and read back from it, so the view holds the only copy.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linelite.R;

public final class StickerTabView extends FrameLayout{
    private StickerTabImageView iv;
    
    public StickerTabView(Context context) {
        super(context);
        inflate(getContext(), R.layout.layout_sticker_tab, this);
        this.iv = (StickerTabImageView) findViewById(R.id.iv_sticker_tab);
    }

    // Id 0 is the recent-stickers tab, which uses a fixed icon.
    public final void setTabId(Long id) {
        StickerTabImageView iv = this.iv;
        // Unboxing means a null id throws NullPointerException.
        iv.setPackageId(id.longValue());
        if (0 == iv.getPackageId()) {
            iv.setImageResource(R.drawable.chatroom_ic_sticker_recent);
            iv.setScaleType(ImageView.ScaleType.CENTER);
            return;
        }
        // Non-zero ids only request a redraw; postInvalidate, unlike invalidate, may be called
        // from any thread.
        iv.postInvalidate();
    }

    public final long getTabId() {
        return this.iv.getPackageId();
    }
    
}
