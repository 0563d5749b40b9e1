/*
 * Shows an image message as one chat-history row. initViews pads the frame on the left for
 * received messages and hands the message to the thumbnail view.
 */
package app.chathistory;

import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.ui.android.widget.ChatHistoryImageThumbnailView;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ListItemBase;

public class ImageItem extends ListItemBase {
    @FieldViewId(R.id.iv_preview)
    public ChatHistoryImageThumbnailView ivPreview;
    @FieldViewId(R.id.li_frame)
    public View viewFrame;
    public ChatHistory message;

    public ImageItem(ChatHistory chatHistory) {
        this.message = chatHistory;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_image;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        // Received messages get 5 dip of left padding, converted by dipToPxLegacy, and others get
        // 0. The other three sides are always set to 0, so each bind resets all padding.
        int paddingLeft = ChatHistoryDtoExtKt.isReceived(this.message) ? UiUtil.dipToPxLegacy(5) : 0;
        this.viewFrame.setPadding(paddingLeft, 0, 0, 0);
        this.ivPreview.setMetadata(this.message);
    }
}
