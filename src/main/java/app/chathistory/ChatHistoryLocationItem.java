/*
 * Shows a location message in the chat list. The constructor copies the title and address from the
 * message's location, and initViews fills the bound views from those copies. An empty title hides
 * its text view. Messages sent by the user switch both texts to the sent styles. The icon and the
 * arrow each get a content color chosen by whether the user sent the message.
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
import app.rpc.result.Location;
import app.ui.bitmap.UiUtil;
import app.ui.dialog.ListItemBase;
import app.util.StringUtil;

/** Viewholder for location chat list item */
public class ChatHistoryLocationItem extends ListItemBase {
    @FieldViewId(R.id.li_iv_location_icon)    public ImageView ivIcon;
    @FieldViewId(R.id.li_tv_location_title)  public TextView tvTitle;
    @FieldViewId(R.id.li_tv_location_address) public TextView tvAddress;
    @FieldViewId(R.id.li_iv_location_arrow)    public ImageView ivArrow;

    public String title;
    public String address;
    public ChatHistory chatHistory;

    public ChatHistoryLocationItem(ChatHistory chatHistory) {
        this.chatHistory = chatHistory;

        // This assumes the message carries a location. Title and address are read only here, and
        // initViews uses these fields, not the message.
        Location location = chatHistory.message.location;
        this.title = location.title;
        this.address = location.address;
    }

    @Override
    public int getLayoutId() {
        return R.layout.chathistory_location;
    }



    @Override
    public void initViews(View itemView) {
        // Visibility is set in both branches, so the title view's state always matches this item's
        // title.
        if (StringUtil.isEmpty(title)) {
            UiUtil.hideAll(tvTitle);
        } else {
            tvTitle.setText(title);
            UiUtil.showAll(tvTitle);
        }

        tvAddress.setText(address);

        // Only messages sent by the user are restyled. Received ones keep the styles set in the
        // layout.
        if (ChatHistoryDtoExtKt.isSentByMe(chatHistory)) {
            tvTitle.setTextAppearance(tvTitle.getContext(), R.style.text_chatroom_file_title02);
            tvAddress.setTextAppearance(tvTitle.getContext(), R.style.text_chatroom_file_content02);
        }

        // Only the visual color changes by sender here. The two calls use different color sets,
        // one for the icon and one for the arrow.
        LiteColor.CHAT_HISTORY_CONTENT.apply(ChatHistoryDtoExtKt.isSentByMe(chatHistory), new View[]{ivIcon});
        LiteColor.CHAT_HISTORY_CONTENT_SUB.apply(ChatHistoryDtoExtKt.isSentByMe(chatHistory), new View[]{ivArrow});
    }
}
