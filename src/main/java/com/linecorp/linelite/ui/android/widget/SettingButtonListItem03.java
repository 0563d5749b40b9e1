/*
 * Settings row with a title, two content texts and a button, built from
 * common_setting_button_list_item_03. The constructor inflates first, then lets AppUtilKt fill the
 * FieldViewId fields and the click and array bindings on this view, and finally themes the title
 * with FG1. The order matters, because injection looks up views inside the inflated layout.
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
 * 텍스트 3개
 */
public class SettingButtonListItem03 extends LinearLayout {

    @FieldViewId(R.id.setting_list_item_title)
    public TextView    tvTitle;

    @FieldViewId(R.id.setting_list_item_content01)
    public TextView    tvContent01;

    @FieldViewId(R.id.setting_list_item_content02)
    public TextView    tvContent02;

    @FieldViewId(R.id.setting_list_item_button)
    public Button      button;


    public SettingButtonListItem03(Context context, AttributeSet attrs) {
		super(context, attrs);

        LinearLayout.inflate(getContext(), R.layout.common_setting_button_list_item_03, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);
        // Only the title is themed; the content texts and button keep the styling from the layout.
        LiteThemeColor.FG1.apply(tvTitle);
    }

}
