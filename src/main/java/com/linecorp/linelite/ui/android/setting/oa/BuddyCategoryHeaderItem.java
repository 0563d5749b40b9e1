/*
 * Renders a titled header row for one popular-buddy category, with an optional see-all button.
 * Tapping that button opens the category list activity for the category's title, count and
 * subtitle, with the item acting as its own click listener.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.common.BaseListItem;

import jp.quatenex.talk.protocol.thriftv1.PopularBuddyList;

public final class BuddyCategoryHeaderItem extends BaseListItem implements View.OnClickListener {
	private String headerTitle;
	private PopularBuddyList category;
	private boolean showSeeAll;

	public BuddyCategoryHeaderItem(String headerTitle, PopularBuddyList category, boolean showSeeAll) {
		this.headerTitle = headerTitle;
		this.category = category;
		this.showSeeAll = showSeeAll;
	}

	@Override
	protected final void bindView(View view) {
		((TextView) view.findViewById(R.id.li_tv_header)).setText(headerTitle);

		final Button buttonSeeAll = ((Button) view.findViewById(R.id.li_bt_header_see_all));
		buttonSeeAll.setText(StringResources.getString(210));
		// Visibility is set on every bind, so a reused view that showed the button before hides it
		// again when showSeeAll is false.
		buttonSeeAll.setVisibility(showSeeAll ? View.VISIBLE : View.GONE);
		if (showSeeAll) {
			buttonSeeAll.setOnClickListener(this);
		}
	}

	@Override
	public final void onClick(View view) {
		Context context = view.getContext();
		// The intent is built from the category's fields at click time, not when the item is
		// created.
		context.startActivity(BuddyCategoryListActivity.createIntent(context, this.category.getTitle(), this.category.getCount(), this.category.getSubtitle()));
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.list_item_buddylist_header;
	}
}
