/*
 * Handles taps in a sticker grid: it takes the StickerItem stored as the tapped view's tag, fills
 * in the sticker's option from its pack info if it has none yet, caches the updated sticker, and
 * passes the item to the grid layout's selection listener. Taps on views without a StickerItem tag
 * are ignored.
 */
package app.chat.sticker.event;

import android.view.View;
import android.widget.AdapterView;

import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;
import com.linecorp.linelite.ui.android.chat.chatroom.sticker.StickerGridLayout;

import app.chat.media.StickerStore;
import app.sticker.StickerDtoCache;
import app.sticker.StickerPackInfo;
import app.util.StringUtil;

public class StickerItemClickListener implements AdapterView.OnItemClickListener {

    public final StickerGridLayout gridLayout;

    public StickerItemClickListener(StickerGridLayout stickerGridLayout) {
        this.gridLayout = stickerGridLayout;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (view != null && view.getTag() instanceof StickerItem) {
            final StickerItem stickerItem = (StickerItem) view.getTag();
            final StickerViewModel viewModel = this.gridLayout.stickerViewModel;
            // getClass() here only dereferences the view model, so a null stickerViewModel throws
            // before any other work.
            viewModel.getClass();
            StickerDTO sticker = stickerItem.sticker;
            // The option is resolved only while the sticker has none; once a non-null value is set
            // below, later taps skip this block.
            if (sticker.getStickerOption() == null) {
                StickerPackInfo packData = StickerStore.loadProductInfo(sticker.getPackageId());
                // If no pack info loads, the sticker stays unchanged and uncached, but the
                // listener is still notified.
                if (packData != null) {
                    String stickerOption = StickerType.getStickerTypeFromResourceType(packData.resourceType).getStickerOption();
                    // Falls back on pack flags only when the resource type gives no option:
                    // animation with sound gives ANIMATION_SOUND, animation only ANIMATION, sound
                    // only SOUND, neither leaves it empty.
                    if (StringUtil.isEmpty(stickerOption)) {
                        if (packData.hasAnimation && packData.hasSound) {
                            stickerOption = StickerType.ANIMATION_SOUND.getStickerOption();
                        } else if (packData.hasAnimation) {
                            stickerOption = StickerType.ANIMATION.getStickerOption();
                        } else if (packData.hasSound) {
                            stickerOption = StickerType.SOUND.getStickerOption();
                        }
                    }
                    // The same sticker object held by the item is changed, then stored in the
                    // shared cache.
                    sticker.setStickerOption(stickerOption);
                    StickerDtoCache.instance.put(sticker);
                }
            }

            // The listener is read at click time and may be null, in which case the selection goes
            // nowhere.
            StickerGridLayout.OnStickerSelectedListener listener = StickerItemClickListener.this.gridLayout.listener;
            if (listener != null) {
                listener.onStickerSelected(stickerItem);
            }
        }
    }

}
