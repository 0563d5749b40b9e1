/*
 * Publishes a sticker's icon resource id to the StickerViewModel as UPDATE_ICON_RESOURCE_ID, with
 * the sticker id boxed as a Long. Errors are only logged, so observers get no event when loading
 * fails.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.viewmodel.ViewModelResult;
import app.sticker.StickerCallback;

public class IconResourceCallback implements StickerCallback {
    public final StickerViewModel viewModel;
    public final long stickerId;

    public IconResourceCallback(StickerViewModel viewModel, long stickerId) {
        this.viewModel = viewModel;
        this.stickerId = stickerId;
    }

    @Override
    public void onError(Exception e) {
        LOG.logFullException(e, "");
    }

    @Override
    public void onSuccess(Object result) {
        // result must be an Integer.
        Integer iconResourceId = (Integer) result;
        this.viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.UPDATE_ICON_RESOURCE_ID, iconResourceId, Long.valueOf(this.stickerId)));
    }
}
