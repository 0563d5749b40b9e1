/*
 * Relays the outcome of loading a static sticker image. A loaded Bitmap is wrapped in a
 * BitmapDrawable and published as STATIC_STICKER_PREPARED. A failure is logged and published as
 * LOAD_FAILED tagged NAME_TEXT. Both events carry stickerId.
 */
package app.viewmodel.task;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.viewmodel.ViewModelResult;
import app.sticker.StickerCallback;

public class StaticStickerCallback implements StickerCallback {
    public final StickerViewModel viewModel;
    public final String stickerId;

    public StaticStickerCallback(StickerViewModel viewModel, String stickerId) {
        this.viewModel = viewModel;
        this.stickerId = stickerId;
    }

    @Override
    public void onError(Exception e) {
        LOG.logFullException(e, "");
        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.LOAD_FAILED, StickerType.NAME_TEXT, stickerId));
    }

    @Override
    public void onSuccess(Object result) {
        Bitmap bitmap = (Bitmap) result;
        // Building the drawable with the application's Resources gives it the app's display
        // density.
        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.STATIC_STICKER_PREPARED, new BitmapDrawable(LineApplication.instance.getResources(), bitmap), stickerId));
    }
}
