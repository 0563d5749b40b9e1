/*
 * Combines an inflated checkbox and text view so that tapping the text toggles the checkbox. The
 * layout must be inflated before the annotation-based injection runs, because the fields are
 * filled from child views by ID. The theme colour is applied afterwards, because textView is null
 * until injection.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;

import constant.LiteThemeColor;

import app.chat.api.AppUtilKt;
import app.annotations.FieldViewId;
import app.annotations.MethodViewIds;

public class RegisterCheckButton extends LinearLayout {
    @FieldViewId(R.id.checkbox)
    public CheckBox checkBox;

    @FieldViewId(R.id.textview)
    public TextView textView;

    public RegisterCheckButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.common_register_check_button, this);
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);

        LiteThemeColor.FG1.apply(textView);
    }

    @MethodViewIds(R.id.textview)
    public void onClickTextView() {
        checkBox.performClick();
    }
}
