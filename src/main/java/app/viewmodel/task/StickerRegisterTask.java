/*
 * Job that, when run, stores one sticker DTO in the shared StickerDtoCache instance.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.sticker.StickerDTO;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.job.Job;
import app.sticker.StickerDtoCache;

public class StickerRegisterTask extends Job {
    public final StickerDTO sticker;

    public StickerRegisterTask(StickerViewModel viewModel, StickerDTO sticker) {
        this.sticker = sticker;
    }

    @Override
    public void run() {
        StickerDtoCache.instance.put(this.sticker);
    }
}
