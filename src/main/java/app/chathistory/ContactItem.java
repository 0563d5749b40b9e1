/*
 * Shows a shared contact as one chat-history row. The constructor keeps the contact's mid from the
 * message. initViews hands that mid to both the thumbnail and the name view, then colours the name
 * and the arrow by whether the message is from the user.
 */
package app.chathistory;

import android.view.View;
import android.widget.ImageView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.chat.ChatHistoryDtoExtKt;
import com.linecorp.linelite.ui.android.widget.LineMidTextView;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;

import constant.LiteColor;

import app.annotations.FieldViewId;
import app.chat.api.ChatHistory;
import app.main.menu.StringTransformer;
import app.ui.dialog.ListItemBase;

public class ContactItem extends ListItemBase {
    @FieldViewId(R.id.li_iv_contact_arrow)
    public ImageView ivArrow;
    @FieldViewId(R.id.li_iv_contact_thumbnail)
    public RoundThumbnailImageView ivThumbnail;
    @FieldViewId(R.id.li_tv_contact_displayname)
    public LineMidTextView tvName;
    public ChatHistory message;
    public String name;

    public ContactItem(ChatHistory chatHistory) {
        this.message = chatHistory;
        // name holds the mid, not a display name; the name view gets the mid and binds it as the
        // display-name type.
        this.name = ChatHistoryDtoExtKt.getContactMid(this.message);
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.chathistory_contact;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        this.ivThumbnail.setMetadata(this.name);
        this.tvName.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, this.name, StringTransformer.IDENTITY);
        LiteColor.CHAT_HISTORY_TEXT.apply(ChatHistoryDtoExtKt.isFromMe(this.message),
                new View[]{this.tvName});

        // The arrow takes the sub-content colour, while the name above takes the text colour.
        LiteColor.CHAT_HISTORY_CONTENT_SUB.apply(ChatHistoryDtoExtKt.isFromMe(this.message),
                new View[]{this.ivArrow});
    }
}
