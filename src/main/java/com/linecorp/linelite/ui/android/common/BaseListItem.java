package com.linecorp.linelite.ui.android.common;

import app.chat.api.AppUtilKt;
import app.ui.bitmap.UiUtil;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linelite.R;

/**
 * 리스트에 표시할 아이템
 */
public abstract class BaseListItem implements ItemViewProvider {

	/**
	 * 레이아웃리소스 아이디를 리턴
	 */
	protected abstract int getLayoutResId();
	
	/**
	 * 아이템 정보를 뷰에 바인딩한다.
	 */
	protected abstract void bindView(View view);
	
	/**
	 * @see com.linecorp.linelite.ui.android.common.ItemViewProvider#getItemView
	 */
	@Override
	public final View getItemView(Context context, View reusingView) {
		// A view is reused only if it was inflated for the same item class, which is recorded
		// under tag_item_class.
		if (reusingView != null && reusingView.getTag(R.id.tag_item_class) == getClass()) {// 같은 아이템이 바인딩 되어 있으면 LayoutInflater inflate 하지 않는다.
		} else {// null or 다른 아이템
			reusingView = LayoutInflater.from(context).inflate(getLayoutResId(), null);
			reusingView.setTag(R.id.tag_item_class, this.getClass());
		}
		// The default tag holds the item itself, so click handlers can get it back with
		// view.getTag().
		reusingView.setTag(this);
		// Fields are injected before bindView so that bindView can use them.
		AppUtilKt.injectViews(this, reusingView); // 아이템의 뷰 필드를 취득.
		bindView(reusingView);
		return reusingView;
	}
	
}
