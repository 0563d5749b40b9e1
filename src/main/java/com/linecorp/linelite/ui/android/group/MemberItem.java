/*
 * Binds one cell of the member grid on the create-group screen and turns its taps into UI events
 * on the app's event hub. The add-member cell shows the add icon and posts an add-member event.
 * Any other cell shows the member's thumbnail and display name. For members other than the
 * signed-in user it also shows a delete button, which posts a delete-member event carrying that
 * id.
 */
package com.linecorp.linelite.ui.android.group;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.linecorp.linelite.R;
import app.core.AppRuntime;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.BaseListItem;
import com.linecorp.linelite.ui.android.widget.LineMidTextView;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;

public final class MemberItem extends BaseListItem implements View.OnClickListener {
	private String memberId;

	public MemberItem(String memberId) {
		this.memberId = memberId;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.gridview_item_create_group_user;
	}

	@Override
	protected final void bindView(View rootView) {
		LineMidTextView nameView = (LineMidTextView) rootView.findViewById(R.id.creategroup_member_profile_name);
		nameView.setEllipsize(TextUtils.TruncateAt.END);

		ImageView addIcon = (ImageView) rootView.findViewById(R.id.creategroup_member_profile_add_icon);
		RoundThumbnailImageView thumbnail = (RoundThumbnailImageView) rootView.findViewById(R.id.creategroup_member_profile_image);
		View deleteButton = rootView.findViewById(R.id.creategroup_member_profile_del_btn);
		// a null member id is the "add member" cell
		if (this.memberId == null) {
			addIcon.setVisibility(View.VISIBLE);
			addIcon.setOnClickListener(this);

			thumbnail.setVisibility(View.GONE);
			// Clearing the URL and mid means a view that was earlier bound to a member does not
			// keep that member's picture or name.
			thumbnail.setUrl((String) null);

			nameView.clearMid();
			nameView.setText(MessageBundle.getMessage(0));

			deleteButton.setVisibility(View.GONE);
		} else {
			addIcon.setVisibility(View.GONE);
			thumbnail.setUrl(this.memberId);
			thumbnail.setVisibility(View.VISIBLE);
			thumbnail.setOnClickListener(this);
			nameView.bindText(LineMidTextView.Type.CONTACT_DISPLAY_NAME, this.memberId);
			// Compares against the signed-in account's id, so only other members get a visible
			// delete button with a listener.
			if (AppRuntime.getLineAccountInfo().getAuthMid().equals(this.memberId)) {
				deleteButton.setVisibility(View.GONE);
			} else {
				deleteButton.setVisibility(View.VISIBLE);
				deleteButton.setOnClickListener(this);
			}
		}
	}

	@Override
	public final void onClick(View v) {
		// Clicks from any other view, such as the thumbnail, match no case and post nothing.
		switch (v.getId()) {
		case R.id.creategroup_member_profile_add_icon:
			EventHub hub = AppRuntime.getEventHub();
			hub.post(EventHub.Category.UI, EventHub.Type.UI_create_group_add_member, null);
			break;
		case R.id.creategroup_member_profile_del_btn:
			EventHub hub1 = AppRuntime.getEventHub();
			hub1.post(EventHub.Category.UI, EventHub.Type.UI_create_group_del_member, this.memberId);
			break;
		}
	}
}
