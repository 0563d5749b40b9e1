/*
 * Settings row holding a title and a checkbox, inflated into this FrameLayout and bound through
 * FieldViewId injection before the title is coloured FG1.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;

public class SettingCheckableListItem01 extends FrameLayout {

    @FieldViewId(R.id.setting_list_item_title)
    public TextView tvTitle;
    @FieldViewId(R.id.setting_list_item_checkbox)
    public CheckBox checkbox;

    public SettingCheckableListItem01(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflation comes before the inject calls, which look up the annotated ids in this layout.
        FrameLayout.inflate(getContext(), R.layout.viewstub_setting_checkable_list_item_01, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);

        // tvTitle is assigned only once injectViewIds has run.
        LiteThemeColor.FG1.apply(tvTitle);
    }

}
