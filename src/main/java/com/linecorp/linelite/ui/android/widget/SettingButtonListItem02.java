/*
 * Settings row with a title, one content text and a button, inflated from
 * common_setting_button_list_item_02 and wired by AppUtilKt from the FieldViewId annotations. Both
 * constructors go through init. Inflation must come before the inject calls there, because those
 * calls find views inside this layout; the title is then given the FG1 theme colour.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;

/**
 * 텍스트 2개
 */
public class SettingButtonListItem02 extends LinearLayout {

    /**
     * Filled by injectViewIds from the id in the annotation; it is null until init has run.
     */
    @FieldViewId(R.id.setting_list_item_title)
    public TextView    tvTitle;

    @FieldViewId(R.id.setting_list_item_content01)
    public TextView    tvContent01;

    @FieldViewId(R.id.setting_list_item_button)
    public Button      button;


    public SettingButtonListItem02(Context context) {
		super(context);
		init();
	}
	
	public SettingButtonListItem02(Context context, AttributeSet attrs) {
		super(context, attrs);
        init();
	}

    public final void init() {
        LinearLayout.inflate(getContext(), R.layout.common_setting_button_list_item_02, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);
        // This runs after injection because tvTitle is null before it.
        LiteThemeColor.FG1.apply(tvTitle);
    }

}
