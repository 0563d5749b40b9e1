/*
 * List row for one hidden or blocked friend, keyed by the friend's mid string. bindView fills the
 * thumbnail, name and status views from that mid and makes this item the edit button's listener. A
 * tap publishes a UI_contact_hidden_block_edit_click event carrying the mid, and
 * SettingHiddenBlockFriendsActivity handles that event by opening its option dialog.
 */
package com.linecorp.linelite.ui.android.setting.friend;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.linecorp.linelite.R;
import app.core.AppRuntime;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.ui.android.common.BaseListItem;
import com.linecorp.linelite.ui.android.widget.LineMidTextView;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;

public final class HiddenBlockFriendItem extends BaseListItem implements View.OnClickListener {
    /**
     * Set once in the constructor; every bound view and the published event use it.
     */
    private String friendMid;

    public HiddenBlockFriendItem(String friendMid) {
        this.friendMid = friendMid;
    }

    @Override
    protected void bindView(View v) {
        RoundThumbnailImageView thumbView = (RoundThumbnailImageView) v.findViewById(R.id.li_iv_profile_thumb);
        thumbView.setUserId(friendMid);

        LineMidTextView friendNameView = (LineMidTextView) v.findViewById(R.id.li_tv_friend_name);
        LineMidTextView friendStatusView = (LineMidTextView) v.findViewById(R.id.li_tv_friend_status);

        friendNameView.bind(LineMidTextView.Type.CONTACT_DISPLAY_NAME, friendMid);
        // A long name is cut with an ellipsis at the end.
        friendNameView.setTruncateAt(TextUtils.TruncateAt.END);

        friendStatusView.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, friendMid);
        friendStatusView.setTruncateAt(TextUtils.TruncateAt.END);
        
        LineMidTextView statusView = (LineMidTextView) v.findViewById(R.id.li_tv_friend_status);
        statusView.bind(LineMidTextView.Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE, friendMid);

        // This item is the listener, so each row's button publishes only its own mid.
        Button checkBox = (Button) v.findViewById(R.id.li_button_check_friend);
        checkBox.setText(StringResources.getString(172));
        checkBox.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the mid is sent; the listening screen chooses the options from its own hidden or
        // blocked mode.
        AppRuntime.getEventHub().publish(EventHub.Category.UI, EventHub.Type.UI_contact_hidden_block_edit_click, friendMid);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.list_item_hidden_or_blocked_friend;
    }
}
