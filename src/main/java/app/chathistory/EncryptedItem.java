/*
 * Shows an end-to-end encrypted message as one chat-history row. The constructor picks the row's
 * text from two localized messages by asking the shared decoder about the message's sid, and may
 * resume that decoder. initViews sets the text, a title style chosen by isReceived and the icon
 * colour chosen by isFromMe.
 */
package app.chathistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;

import constant.LiteColor;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.crypto.E2eeDecoder;
import app.res.Localization;
import app.ui.dialog.ListItemBase;

public class EncryptedItem extends ListItemBase {
    @FieldViewId(R.id.iv_icon)
    public ImageView ivIcon;
    @FieldViewId(R.id.tv_content)
    public TextView tvText;
    public ChatHistory message;
    public String text;

    public EncryptedItem(ChatHistory chatHistory) {
        String decryptedText;
        this.message = chatHistory;
        Long sid = chatHistory.sid;
        // A null sid takes the first branch without reaching the decoder, because || stops before
        // sid.toString() runs.
        if (sid == null || !E2eeDecoder.INSTANCE.hasDecryptedMessage(sid.toString())) {
            decryptedText = Localization.getMessage(173);
        }
        else {
            decryptedText = Localization.getMessage(172);
            // The decoder is resumed only when it reports a decrypted message for this sid, and
            // this happens on each construction.
            E2eeDecoder.INSTANCE.resume("EncryptedMessageUiItem decrypting");
        }
        this.text = decryptedText;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_e2ee;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        this.tvText.setText(this.text);
        TextView textView = this.tvText;
        // The style follows isReceived while the icon colour below follows isFromMe, which are two
        // separate checks.
        int style = ChatHistoryDtoExtKt.isReceived(this.message) ?
                R.style.text_chatroom_e2ee_title01 : R.style.text_chatroom_e2ee_title02;
        textView.setTextAppearance(textView.getContext(), style);
        LiteColor liteColor = LiteColor.CHAT_HISTORY_CONTENT;
        boolean fromMe = ChatHistoryDtoExtKt.isFromMe(this.message);
        View[] views = new View[1];
        views[0] = this.ivIcon;
        liteColor.apply(fromMe, views);
    }
}
