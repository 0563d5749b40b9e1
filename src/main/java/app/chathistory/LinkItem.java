/*
 * Shows a link message as one chat-history row. The constructor fixes the title and subtitle
 * styles by isFromMe. initViews sets the title from the message content and shows or hides the
 * subtitle from the subText metadata. It then colours the thumbnail and the arrow.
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
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ListItemBase;

public class LinkItem extends ListItemBase {
    @FieldViewId(R.id.li_iv_link_arrow)
    public ImageView ivArrow;
    @FieldViewId(R.id.li_iv_link_thumbnail)
    public ImageView ivThumbnail;
    @FieldViewId(R.id.li_tv_link_sub_title)
    public TextView tvSubTitle;
    @FieldViewId(R.id.li_tv_link_title)
    public TextView tvTitle;
    public ChatHistory message;
    public int subTitleStyle;
    public int titleStyle;

    public LinkItem(ChatHistory chatHistory) {
        this.message = chatHistory;
        ChatHistoryDtoExtKt.isFromMe(chatHistory);
        int style = R.style.text_chatroom_link_title01;
        if (ChatHistoryDtoExtKt.isFromMe(this.message)) {
            style = R.style.text_chatroom_link_title02;
        }
        this.titleStyle = style;
        // Both styles use suffix 01 for other people's messages and 02 for the user's own, the
        // same rule as the title above.
        this.subTitleStyle = ChatHistoryDtoExtKt.isFromMe(this.message) ? R.style.text_chatroom_link_sub_title02 :
                R.style.text_chatroom_link_sub_title01;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_link;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        // The style goes on before the text, and the title shows message.content as it is.
        this.tvTitle.setTextAppearance(this.tvTitle.getContext(), this.titleStyle);
        this.tvTitle.setText(this.message.content);
        String subText = ChatHistoryDtoExtKt.getContentMetaDataString(this.message, "subText");
        // A null subText hides the subtitle. Any non-null value shows it,
        // even when empty. Both branches set visibility, so each bind sets it
        // afresh.
        if (subText != null) {
            UiUtil.setVisibilityAll(View.VISIBLE, this.tvSubTitle);
            // The subtitle style is applied only when the subtitle is shown.
            this.tvSubTitle.setTextAppearance(this.tvSubTitle.getContext(), this.subTitleStyle);
            this.tvSubTitle.setText(subText);
        }
        else {
            UiUtil.setVisibilityAll(View.GONE, this.tvSubTitle);
        }
        // The thumbnail and the arrow share one colour rule and are passed together in a single
        // array.
        LiteColor.CHAT_HISTORY_CONTENT.apply(ChatHistoryDtoExtKt.isFromMe(this.message), new View[]{this.ivThumbnail,
                this.ivArrow});
    }
}
