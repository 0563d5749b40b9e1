/*
 * When sticker playback completes, resets the sticker view's status and asks the sticker view
 * model to load a static image for the view's sticker.
 */
package app.main.menu;

import com.linecorp.linelite.app.main.sticker.StickerSyncPlayer;
import com.linecorp.linelite.ui.android.widget.ChatHistoryStickerImageView;

import app.sticker.StickerRequestInfo;

public class StickerCompleteListener implements StickerSyncPlayer.OnCompleteListener {
    public final ChatHistoryStickerImageView view;

    public StickerCompleteListener(ChatHistoryStickerImageView view) {
        this.view = view;
    }

    @Override
    public void onComplete() {
        view.status = ChatHistoryStickerImageView.StickerStatus.NONE;
        // Both flags are false when the request info is built from the view's sticker.
        StickerRequestInfo requestInfo = StickerRequestInfo.fromStickerDto(view.sticker, false, false);
        // STATIC is recorded in the view's request types before loadStaticSticker is called, with
        // the view's identifier passed along.
        view.requestTypes.add(ChatHistoryStickerImageView.StickerRequestType.STATIC);
        this.view.stickerViewModel.loadStaticSticker(requestInfo, ChatHistoryStickerImageView.identifierOf(this.view));
    }

}
