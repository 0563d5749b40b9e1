/*
 * Wraps one StickerDTO as a BindableItem for the sticker selection grid by overriding two methods:
 * one returns the row layout id and the other binds the sticker to that row.
 */
package com.linecorp.linelite.ui.android.chat.chatroom.sticker;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.ui.android.common.BindableItem;
import com.linecorp.linelite.ui.android.widget.StickerKeyImageView;

public final class StickerItem extends BindableItem
{
    public StickerDTO sticker;
    
    public StickerItem(StickerDTO sticker)
    {
        this.sticker = sticker;
    }
    
    @Override
    protected final void bindView(View convertView)
    {
        ((StickerKeyImageView)convertView.findViewById(R.id.sticker_key_imageview)).setMetaData(sticker);
    }
    
    @Override
    protected final int layoutId()
    {
        return R.layout.gridview_item_sticker_select_list;
    }
}
