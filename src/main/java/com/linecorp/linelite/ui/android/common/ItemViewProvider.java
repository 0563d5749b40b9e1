package com.linecorp.linelite.ui.android.common;

import android.content.Context;
import android.view.View;

/**
 * view를 반환하는 클래스 인터페이스
 */
public interface ItemViewProvider {

	/**
	 * return the adapted view
	 * @return reusingView when it can be reused, else a newly created view.
	 */
	View getItemView(Context context, View reusingView);

}
