/*
 * Describes one section header in the friend list, either favorites, friends or joined groups, and
 * builds its row view. getItemCount hides the section's rows when the section is folded and its
 * arrow is shown. getView fills the title with a localized label and a count, sizes the header by
 * fold state and tags the view with this item so click handling can find the section.
 */
package com.linecorp.linelite.ui.android.friendlist;

import addon.headergrid.HeaderItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.resource.StringResources;
import app.ui.bitmap.UiUtil;

public final class FriendListHeaderItem implements HeaderItem {
	public Type type;
	private int itemCount;
	private boolean folded;
	private boolean arrowHidden;
	/**
	 * Set by the caller; used only for the Friend title, which shows this value instead of
	 * itemCount.
	 */
	public int friendCount = 0;

	public FriendListHeaderItem(Type type, int itemCount,
			boolean folded, boolean arrowHidden) {
		this.type = type;
		this.itemCount = itemCount;
		this.folded = folded;
		this.arrowHidden = arrowHidden;
	}

	@Override
	public final int getItemCount() {
		// A hidden arrow overrides folding: folded with arrow shown and itemCount 5 gives 0,
		// folded with arrow hidden gives 5.
		return (folded && !arrowHidden) ? 0 : itemCount;
	}

	@Override
	public final View getView(Context context, View convertView, int position) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.list_item_header, null);
		}
		String title = "";
		switch (this.type) {
		case Favorite:
			title = StringResources.getString(178)
					+ " " + itemCount;
			break;
		case Friend:
			title = StringResources.getString(182)
					+ " " + friendCount;
			break;
		case JoinedGroup:
			title = StringResources.getString(191)
					+ " " + itemCount;
			break;
		}

		LinearLayout headerContainer = (LinearLayout) convertView
				.findViewById(R.id.header_item_container);
		TextView tvHeader = (TextView) convertView
				.findViewById(R.id.li_tv_header);
		ImageView ivArrow = (ImageView) convertView
				.findViewById(R.id.li_iv_arrow);
		// HeaderItemClickListener reads this tag to learn which section was clicked.
		convertView.setTag(this);
		tvHeader.setText(title);
		// Folded headers are 32 dp tall and open ones 25 dp, converted to pixels on each bind.
		int headerHeight = (this.folded) ? 32 : 25;
		ViewGroup.LayoutParams p = headerContainer.getLayoutParams();
		p.height = UiUtil.dpToPx(headerHeight);
		headerContainer.setLayoutParams(p);
		if (this.arrowHidden) {
			ivArrow.setVisibility(View.GONE);
		} else {
			ivArrow.setImageResource((this.folded) ? R.drawable.list_img_section_arrow01
					: R.drawable.list_img_section_arrow02);
			ivArrow.setVisibility(View.VISIBLE);
		}
		// The first row of the list has no divider above it.
		convertView.findViewById(R.id.header_item_divider).setVisibility(
				(position == 0) ? View.GONE : View.VISIBLE);
		return convertView;
	}

	public enum Type {
		Favorite, Friend, JoinedGroup
	}
}
