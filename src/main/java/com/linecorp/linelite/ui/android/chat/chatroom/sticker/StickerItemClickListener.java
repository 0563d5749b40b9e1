/*
 * Handles taps on the sticker grid by reading the tapped view's tag. When the tag is a StickerItem
 * and the owning StickerGridLayout has a listener set, it passes the item to that listener.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.view.View;
import android.widget.AdapterView;
import app.chat.sticker.event.StickerItem;

final class StickerItemClickListener implements AdapterView.OnItemClickListener
{
    private StickerGridLayout layout;

    StickerItemClickListener(StickerGridLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // Ends the tap with no effect when the view is null or its tag is any other type.
        if (view == null || !(view.getTag() instanceof StickerItem)) 
            return;
        
        StickerItem item = (StickerItem)view.getTag();
        
        if (layout.listener != null) {
            layout.listener.onStickerSelected(item);
        }
    }
}
