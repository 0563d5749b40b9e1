package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linelite.R;

/**
 * Sticker tab layout.
 */
public final class StickerTabLayout extends FrameLayout {
    private StickerTabImageView tabImageView;

    public StickerTabLayout(Context context) {
        super(context);
        inflate(getContext(), R.layout.layout_sticker_tab, this);
        this.tabImageView = (StickerTabImageView) findViewById(R.id.iv_sticker_tab);
    }

    /**
     * Id 0 shows the recent-stickers icon, centred. Other ids are stored and a redraw is
     * requested. packageId must not be null, because unboxing it would throw.
     */
    public final void setPackageId(Long packageId) {
        StickerTabImageView imageview = this.tabImageView;
        imageview.setPackageId(packageId.longValue());

        if (0 == packageId.longValue()) {
            imageview.setImageResource(R.drawable.chatroom_ic_sticker_recent);
            imageview.setScaleType(ImageView.ScaleType.CENTER);
        } else {
            imageview.postInvalidate();
        }
    }

    public final long getPackageId() {
        return this.tabImageView.getPackageId();
    }
}
