/*
 * Shows a received or sent video in the chat list. initViews pads the frame by 5 dip on the left
 * for received messages and by 0 otherwise. It points the thumbnail view at the message's chat id,
 * message id and content id, then binds its view model. If that view model has a preview size for
 * the message, the view is resized to it before it is redrawn.
 */
package app.chathistory;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.ui.android.widget.ChatHistoryVideoThumbnailView;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ListItemBase;
import app.util.IntPair;

/**
 * Received video item
 */
public class ChatHistoryVideoItem extends ListItemBase {
    @FieldViewId(R.id.li_iv_received_video_thumbnail)
    public ChatHistoryVideoThumbnailView ivThumbnail;
    @FieldViewId(R.id.li_frame) public View viewFrame;

    public ChatHistory chatHistory;


    public ChatHistoryVideoItem(ChatHistory chatHistory) {
        this.chatHistory = chatHistory;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chathistory_video;
    }



    @Override
    public void initViews(View itemView) {
        viewFrame.setPadding(
                ChatHistoryDtoExtKt.isReceived(chatHistory) ? UiUtil.dipToPxLegacy(5) : 0,
                0, 0, 0);

        // The ids are set before bindViewModel, and the preview lookup uses the thumbnail view's
        // viewModel afterwards, so this order keeps the binding and the lookup on this message.
        Integer id = chatHistory.id;
        ivThumbnail.chatId = chatHistory.chatId;
        ivThumbnail.messageId = id;
        ivThumbnail.contentId = chatHistory.sid;
        ivThumbnail.bindViewModel();

        IntPair thumbRect = ivThumbnail.viewModel.getPreviewSize(id);

        // With no preview size, the thumbnail view keeps its current layout size.
        if (thumbRect != null) {
            ivThumbnail.setLayoutSize(thumbRect.first, thumbRect.second);
        }

        ivThumbnail.invalidate();
    }
}
