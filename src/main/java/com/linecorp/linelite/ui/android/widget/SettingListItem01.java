/*
 * Settings row with only a title, inflated from its layout, bound through FieldViewId injection
 * and coloured FG1.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;

public class SettingListItem01 extends FrameLayout {

	@FieldViewId(R.id.setting_list_item_title)
    public TextView    tvTitle;
	
	public SettingListItem01(Context context, AttributeSet attrs) {
		super(context, attrs);

        FrameLayout.inflate(getContext(), R.layout.viewstub_setting_list_item_01, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);

        // This must follow injectViewIds, which is what assigns tvTitle.
        LiteThemeColor.FG1.apply(tvTitle);
    }

}
