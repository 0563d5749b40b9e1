/*
 * Relays the outcome of preparing an animation-with-sound sticker to a StickerViewModel. A failure
 * is logged and published as LOAD_FAILED tagged ANIMATION_SOUND. A success publishes the
 * StickerPlayInfo as ANIMATION_SOUND_STICKER_PREPARED. Both events carry stickerId so observers
 * can match them to the request.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.main.sticker.StickerPlayInfo;
import com.linecorp.linelite.app.main.sticker.StickerType;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.StickerViewModel;

import app.viewmodel.ViewModelResult;
import app.sticker.StickerCallback;

public class AnimationSoundStickerCallback implements StickerCallback {
    public final StickerViewModel viewModel;
    public final String stickerId;

    public AnimationSoundStickerCallback(StickerViewModel viewModel, String stickerId) {
        this.viewModel = viewModel;
        this.stickerId = stickerId;
    }

    @Override
    public void onError(Exception e) {
        LOG.logFullException(e, "");
        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.LOAD_FAILED, StickerType.ANIMATION_SOUND, stickerId));
    }

    @Override
    public void onSuccess(Object result) {
        // result must be a StickerPlayInfo; any other type throws ClassCastException here before
        // anything is published.
        StickerPlayInfo stickerPlayInfo = (StickerPlayInfo) result;
        viewModel.notifyNext(new ViewModelResult(StickerViewModel.CallbackType.ANIMATION_SOUND_STICKER_PREPARED, stickerPlayInfo, stickerId));
    }
}
