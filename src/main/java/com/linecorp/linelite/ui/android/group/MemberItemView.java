/*
 * One cell of the member grid on the group-creation screen. A null address makes it the add-member
 * cell, showing only the add icon and a fixed label. Any other address shows that user's
 * thumbnail, display name and a delete button, with the button hidden for the account's own entry.
 * Taps on the add icon or the delete button are posted to the UI event hub as add-member or
 * delete-member events, and the delete event carries the address for other code to act on.
 */
package com.linecorp.linelite.ui.android.group;

import android.text.TextUtils.TruncateAt;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.main.account.AccountHelper;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.common.BaseListItem;
import com.linecorp.linelite.ui.android.widget.LineMidTextView;
import com.linecorp.linelite.ui.android.widget.LineMidTextView$Type;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;

public final class MemberItemView extends BaseListItem implements OnClickListener {
    /**
     * Set once at construction, so a cell never switches between the placeholder form and the
     * member form.
     */
    private String memberAddress;

    public MemberItemView(String aAddress) {
        memberAddress = aAddress;
    }

    @Override
    protected final void bindView(View aView) {
        LineMidTextView tvName = (LineMidTextView) aView.findViewById(R.id.creategroup_member_profile_name);
        tvName.setTruncateAt(TruncateAt.END);
        ImageView ivAddIcon = (ImageView) aView.findViewById(R.id.creategroup_member_profile_add_icon);

        RoundThumbnailImageView ivThumb = (RoundThumbnailImageView) aView.findViewById(R.id.creategroup_member_profile_image);
        View btnDelete = aView.findViewById(R.id.creategroup_member_profile_del_btn);

        if (memberAddress == null) {
            ivAddIcon.setVisibility(View.VISIBLE);
            ivAddIcon.setOnClickListener(this);

            // The name view is reset and the user id cleared to drop whatever member this view
            // showed before, since the same view may have been bound in the member branch.
            ivThumb.setVisibility(View.GONE);
            ivThumb.setUserId((String) null);

            tvName.reset();
            tvName.setText(StringResources.getString(20));

            btnDelete.setVisibility(View.GONE);
        } else {
            ivAddIcon.setVisibility(View.GONE);
            ivThumb.setUserId(memberAddress);
            ivThumb.setVisibility(View.VISIBLE);
            ivThumb.setOnClickListener(this);

            tvName.setMid(LineMidTextView$Type.CONTACT_DISPLAY_NAME, memberAddress);

            // the own account cannot be removed
            AppServices.getInstance().getAccountManager();
            // When the two are equal, no listener is set, so the own entry can never post a delete
            // event.
            if(StringUtils.equalsNullSafe(AccountHelper.getAuthInfo(), memberAddress)) {
                btnDelete.setVisibility(View.GONE);
            } else {
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setOnClickListener(this);
            }
        }
    }

    @Override
    public final void onClick(View aView) {
        // Dispatches on the tapped view's id. The add event carries null, and the delete event
        // carries this cell's address so the receiver can tell which member is meant.
        switch (aView.getId()) {
            case R.id.creategroup_member_profile_add_icon:
                AppServices.getInstance().getEventHub().post(EventHub$Category.UI, EventHub$Type.UI_create_group_add_member, (Object) null);
                break;
            case R.id.creategroup_member_profile_del_btn:
                AppServices.getInstance().getEventHub().post(EventHub$Category.UI, EventHub$Type.UI_create_group_del_member, memberAddress);
                break;
            default:
        }
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.gridview_item_create_group_user;
    }
}
