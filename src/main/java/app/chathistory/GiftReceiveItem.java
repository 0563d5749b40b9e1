/*
 * Shows a gift message as one chat-history row. The constructor picks the description text and
 * style by isFromMe. initViews applies them with the user's chosen font size. For the user's own
 * messages it then hides the receive-confirm layout and uses the sent background; for others it
 * labels the see-it view instead.
 */
package app.chathistory;

import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;

import constant.LiteColor;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.prefs.PrefKeys;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ListItemBase;

public class GiftReceiveItem extends ListItemBase {
    @FieldViewId(R.id.li_layout_gift_receive_confirm)
    public View layoutGiftReceive;
    @FieldViewId(R.id.li_tv_gift_receive_description)
    public TextView tvDesc;
    @FieldViewId(R.id.li_tv_gift_receive_seeit)
    public TextView tvSeeItLabel;
    @FieldViewId(R.id.li_frame)
    public View viewFrame;
    public ChatHistory message;
    public String text;
    public int textStyle;

    public GiftReceiveItem(ChatHistory chatHistory) {
        this.message = chatHistory;
        // Text and style are both chosen from isFromMe, so they always belong to the same side.
        this.text = Localization.getMessage(ChatHistoryDtoExtKt.isFromMe(this.message) ? 121 : 119);
        int style = R.style.text_chatroom_message01;
        if (ChatHistoryDtoExtKt.isFromMe(this.message)) {
            style = R.style.text_chatroom_message02;
        }
        this.textStyle = style;
        ChatHistoryDtoExtKt.getGiftProductId(chatHistory);
        ChatHistoryDtoExtKt.getGiftPackageId(chatHistory);
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_gift_receive;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        this.tvDesc.setText(this.text);
        this.tvDesc.setTextAppearance(this.tvDesc.getContext(), this.textStyle);
        // The preference size is set after setTextAppearance so that it overrides any size the
        // style carries.
        this.tvDesc.setTextSize(PrefKeys.chatMessageFontSize.getValue());
        if (ChatHistoryDtoExtKt.isFromMe(this.message)) {
            // For the user's own message the receive-confirm layout is hidden and the frame gets
            // the sent background; the else branch changes neither of them.
            UiUtil.hideAll(this.layoutGiftReceive);
            this.viewFrame.setBackgroundResource(R.drawable.bg_post_message_sent);
        }
        else {
            this.tvSeeItLabel.setText(Localization.getMessage(120));
        }
        LiteColor.CHAT_HISTORY_TEXT.apply(
                ChatHistoryDtoExtKt.isFromMe(this.message), new View[]{this.tvDesc});
    }
}
