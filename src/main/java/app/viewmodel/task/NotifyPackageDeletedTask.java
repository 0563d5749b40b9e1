/*
 * Sends the sticker view model an UPDATE_PACKAGE_DELETED result carrying packageId. Unlike
 * RemoveStickerPackageTask, it deletes nothing and writes no package flags first.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.job.JobTask;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class NotifyPackageDeletedTask extends JobTask {
    public final StickerViewModel viewModel;
    public final long packageId;

    public NotifyPackageDeletedTask(StickerViewModel viewModel, ViewModelStore viewModelStore, long packageId) {
        super(viewModelStore);
        this.viewModel = viewModel;
        this.packageId = packageId;
    }

    @Override
    public void doJob() {
        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.UPDATE_PACKAGE_DELETED, packageId));
    }
}
