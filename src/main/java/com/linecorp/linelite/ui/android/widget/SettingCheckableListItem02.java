/*
 * Settings row with a title, a content line and a checkbox. The constructor inflates the layout,
 * fills the annotated fields through AppUtilKt, then colours the title with FG1.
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

public class SettingCheckableListItem02 extends FrameLayout {

    @FieldViewId(R.id.setting_list_item_title)
    public TextView tvTitle;
    @FieldViewId(R.id.setting_list_item_content)
    public TextView tvContent;
    @FieldViewId(R.id.setting_list_item_checkbox)
    public CheckBox checkbox;

    public SettingCheckableListItem02(Context context, AttributeSet attrs) {
		super(context, attrs);

        FrameLayout.inflate(getContext(), R.layout.layout_setting_checkable_list_item_02, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);
        
        // Only the title is themed here; the content text and the checkbox keep the styling from
        // the layout.
        LiteThemeColor.FG1.apply(tvTitle);
    }

}
