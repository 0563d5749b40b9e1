/*
 * Removes a downloaded sticker package and reports it. It deletes the package's stickers, rewrites
 * its flags in the shared product store under the store's lock, asks StickerManager to sync
 * packages, and only then sends UPDATE_PACKAGE_DELETED.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.chat.media.StickerStore;
import app.job.JobTask;
import app.sticker.StickerManager;
import app.sticker.StickerProductCache;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class RemoveStickerPackageTask extends JobTask {
    public final StickerViewModel viewModel;
    public final long packageId;

    public RemoveStickerPackageTask(StickerViewModel viewModel, ViewModelStore viewModelStore, long packageId) {
        super(viewModelStore);
        this.viewModel = viewModel;
        this.packageId = packageId;
    }

    @Override
    public void doJob() {
        StickerStore.deleteStickers(packageId);
        StickerManager stickerManager = StickerManager.instance;
        StickerProductCache productCache = stickerManager.prefs;
        // The keys are packageId plus a suffix, so package 42 gets "42_downloaded" set to "false",
        // "42_localRemoved" to "true" and "42_packageError" to "false". Writing "false" to the
        // error key resets the error that LoadStickerGridTask records.
        synchronized (productCache) {
            productCache.store.put(packageId + "_downloaded", String.valueOf(false));
            productCache.store.put(packageId + "_localRemoved", String.valueOf(true));
            productCache.store.put(packageId + "_packageError", String.valueOf(false));
        }
        // The sync runs after the flags are written, so it sees the package as locally removed.
        stickerManager.syncPackages();
        viewModel.notifyNext(
                new ViewModelResult(
                        StickerViewModel.CallbackType.UPDATE_PACKAGE_DELETED, packageId
                )
        );
    }
}
