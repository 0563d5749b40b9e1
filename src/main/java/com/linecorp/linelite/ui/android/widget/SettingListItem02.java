/*
 * Settings row with a title and a content line. The constructor inflates the layout, binds the
 * annotated TextViews through AppUtilKt and colours the title FG1.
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

public class SettingListItem02 extends FrameLayout {

    @FieldViewId(R.id.setting_list_item_title)
    public TextView    tvTitle;

    /**
     * Not themed here, so its look comes from the inflated layout.
     */
    @FieldViewId(R.id.setting_list_item_content)
    public TextView    tvContent;

    public SettingListItem02(Context context, AttributeSet attrs) {
        super(context, attrs);

        FrameLayout.inflate(getContext(), R.layout.viewstub_setting_list_item_02, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);
        LiteThemeColor.FG1.apply(tvTitle);
    }

}
