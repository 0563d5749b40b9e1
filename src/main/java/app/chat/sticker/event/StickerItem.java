/*
 * List item for one sticker: it names the sticker-select grid row layout and binds the sticker's
 * metadata to that layout's key image view.
 */
package app.chat.sticker.event;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.ui.android.widget.StickerKeyImageView;

import app.ui.dialog.ListItemBase;

public class StickerItem extends ListItemBase {

    public StickerDTO sticker;

    public StickerItem(StickerDTO sticker) {
        this.sticker = sticker;
    }

    @Override
    public void initViews(View convertView) {
        // convertView must be inflated from that layout, or this lookup returns null.
        StickerKeyImageView imageView = convertView.findViewById(R.id.sticker_key_imageview);
        imageView.setMetaData(this.sticker);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gridview_item_sticker_select_list;
    }

}
