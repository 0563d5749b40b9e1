/*
 * Relays the outcome of fetching a sound sticker. A success publishes the sound file path as
 * PLAY_SOUND, and a failure publishes LOAD_FAILED tagged SOUND; both carry stickerId.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.viewmodel.ViewModelResult;
import app.sticker.StickerCallback;

public class SoundStickerCallback implements StickerCallback {
    public final StickerViewModel viewModel;
    public final String stickerId;

    public SoundStickerCallback(StickerViewModel viewModel, String stickerId) {
        this.viewModel = viewModel;
        this.stickerId = stickerId;
    }

    @Override
    public void onError(Exception e) {
        // The exception itself is dropped; only the failure event reaches observers.
        this.viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.LOAD_FAILED, StickerType.SOUND, this.stickerId));
    }

    @Override
    public void onSuccess(Object result) {
        // result must be a String path.
        String soundFilePath = (String) result;
        this.viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.PLAY_SOUND, soundFilePath, this.stickerId));
    }
}
