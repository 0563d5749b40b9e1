/*
 * Builds the grid items for one sticker package and sends them to the sticker view model. It loads
 * the package info, works out one sticker option for the whole package, and wraps each sticker's
 * cached DTO with that option and its popup data. If the package info is missing, the task ends
 * silently. If any DTO is missing, it records a package error, reports the package status and
 * sends no grid.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.chat.media.StickerStore;
import app.chat.sticker.event.StickerItem;
import app.job.JobTask;
import app.sticker.StickerDtoCache;
import app.sticker.StickerManager;
import app.sticker.StickerPackInfo;
import app.sticker.StickerProductCache;
import app.util.StringUtil;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

import java.util.ArrayList;
import java.util.List;

public class LoadStickerGridTask extends JobTask {
    public final StickerViewModel viewModel;
    public final long packageId;

    public LoadStickerGridTask(StickerViewModel viewModel, ViewModelStore viewModelStore, long packageId) {
        super(viewModelStore);
        this.viewModel = viewModel;
        this.packageId = packageId;
    }

    @Override
    public void doJob() {
        final List<StickerItem> stickerList;
        stickerList = new ArrayList<>();

        StickerPackInfo data = StickerStore.loadProductInfo(packageId);
        // No package info means neither a grid update nor a status notification is sent.
        if (data == null) {
            return;
        }

        StickerType stickerType = StickerType.getStickerTypeFromResourceType(data.resourceType);
        // The option comes from the resource type first; the flag-based fallback below runs only
        // when it is empty.
        String stickerOption = stickerType.getStickerOption();

        // Fallback from the flags. For example, hasAnimation true and hasSound false gives
        // ANIMATION's option. If both flags are false, the option stays as it was.
        if (StringUtil.isEmpty(stickerOption)) {
            if (data.hasAnimation && data.hasSound) {
                stickerOption = StickerType.ANIMATION_SOUND.getStickerOption();
            } else if (data.hasAnimation) {
                stickerOption = StickerType.ANIMATION.getStickerOption();
            } else if (data.hasSound) {
                stickerOption = StickerType.SOUND.getStickerOption();
            }
        }

        for (StickerPackInfo.StickerItem item : data.stickers) {
            // stickerId is cast to int for the DTO cache key, together with packageId.
            StickerDTO dto = StickerDtoCache.instance.get(packageId, (int) item.stickerId);
            if (dto == null) {
                StickerProductCache productCache = StickerManager.instance.prefs;
                // Writes to the shared product store are made under the store's monitor, matching
                // RemoveStickerPackageTask. For example, package 42 stores key "42_packageError"
                // as "true".
                synchronized (productCache) {
                    productCache.store.put(packageId + "_packageError", String.valueOf(true));
                }
                viewModel.notifyPackageStatus(packageId);
                // One missing DTO stops the whole grid: stickers already collected are dropped.
                return;
            }
            StickerItem stickerItem = new StickerItem(dto);
            // The option is set on the DTO taken from StickerDtoCache, not on a copy made here.
            dto.setStickerOption(stickerOption);
            stickerItem.sticker.setPopupStickerData(item.popupData);
            stickerList.add(stickerItem);
        }

        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.UPDATE_STICKER_GRID_ITEMS, stickerList));
    }
}
