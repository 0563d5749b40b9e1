/*
 * Inflates the common action bar menu layout into this frame, binds the annotated child views, and
 * styles the background and icon with theme values. Both constructors run the same setup, so the
 * three view fields are filled once construction returns.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.linecorp.linelite.R;

import constant.LiteThemeButton;
import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.chat.api.AppUtilKt;

public class ActionBarMenuView extends FrameLayout {
    @FieldViewId(R.id.bg_menu)  public View bg;
    @FieldViewId(R.id.iv_menu_icon) public ImageView ivIcon;
    @FieldViewId(R.id.iv_menu_badge) public ImageView ivBadge;
    
    public ActionBarMenuView(Context context) {
        super(context);
        initView();
    }

    public ActionBarMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }
    
    public final void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.actionbar_common_menu, this);
        
        // Injection has to follow inflation because the annotated ids are looked up among the
        // views the inflate call just added, and the theme calls below then read those fields.
        AppUtilKt.injectViewIds(this, this);
        AppUtilKt.injectClickListeners(this, this);
        AppUtilKt.injectViewIdArrays(this, this);
        
        LiteThemeButton.MAIN_MENU.apply(bg);
        LiteThemeColor.FG1.apply(ivIcon);
    }
}
