/*
 * Builds shared drawables: two oval shapes filled with fixed colours, created once when the class
 * loads, and a delete icon for the emoji keyboard that turns tinted when pressed or selected.
 */
package com.linecorp.linelite.ui.android.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;

public final class CommonDrawables {

    public static final Drawable circleDark = createOvalDrawable(0xFF57D377);
    public static final Drawable circleLight = createOvalDrawable(0xFFFFFFFF);

    /**
     * Loads the icon through the application's resources, so the application instance must already
     * exist, and returns a new wrapper on each call.
     */
    public static StateListDrawable createEmojiDeleteDrawable() {
        return new PressedStateDrawable(LineApplication.getInstance().getResources().getDrawable(R.drawable.chatroom_ic_emoji_del_normal));
    }

    private static ShapeDrawable createOvalDrawable(int color) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        drawable.getPaint().setAntiAlias(true);
        return drawable;
    }
}
