/*
 * Grid section header holding a type and a package count. bindView fills the title and the
 * right-hand button text from string resources according to the type. getHeaderView hides the
 * divider on the first header. A button click posts a UI event that SettingStickerActivity handles
 * in onEvent2: download all for Available, edit for Downloaded.
 */
package com.linecorp.linelite.ui.android.setting.sticker;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.chat.api.AppUtilKt;
import addon.headergrid.HeaderGridItem;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.AppServices;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.resource.StringResources;
import com.linecorp.linelite.ui.android.common.BaseListItem;

public final class StickerHeaderUiItem extends BaseListItem implements HeaderGridItem, View.OnClickListener {
	private StickerHeaderUiItem$Type type;
	/**
	 * Returned by getItemCount and formatted into the title text.
	 */
	private int count;

	public StickerHeaderUiItem(StickerHeaderUiItem$Type type, int count) {
		this.type = type;
		this.count = count;
	}
	
	@Override
	public final int getItemCount() {
		return count;
	}

	@Override
	protected final int getLayoutResId() {
		return R.layout.list_item_header_sticker;
	}

	@Override
	protected final void bindView(View view) {
		TextView header = (TextView) view.findViewById(R.id.li_tv_header);
		TextView btnOK = (TextView) view.findViewById(R.id.li_btn_right);
		// Visibility and the click listener are set on each bind, so the button works whichever
		// view this item is bound to.
		btnOK.setVisibility(View.VISIBLE);
		btnOK.setOnClickListener(this);
		
		switch(type) {
			case Available:
				header.setText(AppUtilKt.getFormattedString(389, new Object[]{count}));
				btnOK.setText(StringResources.getString(402));
				break;
			case Downloaded:
				header.setText(AppUtilKt.getFormattedString(381, new Object[]{count}));
				btnOK.setText(StringResources.getString(172));
				break;
			default:
				break;
		}
	}

	@Override
	public final View getHeaderView(Context context, View convertView, int position) {
		final View view = super.getItemView(context, convertView);
		final View divider = view.findViewById(R.id.header_item_divider);
		// Position 0 is the topmost header and gets no divider; e.g. position 2 keeps its divider
		// visible to separate it from the section above.
		divider.setVisibility(position == 0? View.GONE : View.VISIBLE);
		return view;
	}

	@Override
	public final void onClick(View v) {
		switch(type) {
			case Available:
				AppServices.getInstance().getEventHub().post(EventHub$Category.UI, EventHub$Type.UI_sticker_download_all, null);
				break;
			case Downloaded:
				AppServices.getInstance().getEventHub().post(EventHub$Category.UI, EventHub$Type.UI_sticker_edit, null);
				break;
			default:
				break;
		}
	}
}
