/*
 * Attaches popup data to the cached StickerDTO for a package/sticker pair and writes it back
 * through StickerDtoCache. It does nothing when no DTO is cached. Popup data already on the DTO is
 * left untouched, so the first value saved is the one kept.
 */
package app.sticker;

import com.linecorp.linelite.app.main.sticker.PopupStickerData;
import com.linecorp.linelite.app.main.sticker.StickerDTO;

import app.job.Job;

public class StickerPopupSaveTask extends Job {
    public final long packageId;
    public final int stickerId;
    public final PopupStickerData popupData;

    public StickerPopupSaveTask(StickerManager owner, long packageId, int stickerId, PopupStickerData popupData) {
        super();
        this.packageId = packageId;
        this.stickerId = stickerId;
        this.popupData = popupData;
    }

    @Override
    public void run() {
        StickerDTO dto = StickerDtoCache.instance.get(this.packageId, this.stickerId);

        if (dto != null) {
            if (dto.getPopupStickerData() != null) {
                return;
            }
            dto.setPopupStickerData(this.popupData);
            StickerDtoCache.instance.put(dto);
        }
    }
}
