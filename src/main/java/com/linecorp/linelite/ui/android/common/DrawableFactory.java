/*
 * Builds anti-aliased shape drawables filled with one ARGB color: circles, rectangles and rounded
 * rectangles. It also builds a state drawable for the emoji delete icon, taken from the
 * application's resources.
 */
package com.linecorp.linelite.ui.android.common;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;
import android.graphics.drawable.shapes.RoundRectShape;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;

@SuppressWarnings("deprecation")
public final class DrawableFactory
{
  /**
   * Created once when the class loads, so every caller receives the same Drawable object; any
   * change made to it through one user shows up for all the others.
   */
  public static final Drawable circleDrawable = createCircle(-11021449);
  
  public static final Drawable whiteCircleDrawable = createCircle( -1 );
  
  /**
   * Builds a new state drawable on each call, so each view using it tracks its own pressed and
   * selected state.
   */
  public static StateListDrawable emojiDeleteDrawable() {
	  return new PressedColorStateDrawable(LineApplication.getInstance().getResources().getDrawable(R.drawable.chatroom_ic_emoji_del_normal));
  }
  
  public static ShapeDrawable createCircle(int fillColor) {
    ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
    shapeDrawable.getPaint().setColor(fillColor);
    shapeDrawable.getPaint().setAntiAlias(true);
    return shapeDrawable;
  }

  public static ShapeDrawable createRect(int fillColor) {
    ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
    shapeDrawable.getPaint().setColor(fillColor);
    shapeDrawable.getPaint().setAntiAlias(true);
    return shapeDrawable;
  }
  public static ShapeDrawable createRoundRect(int radius, int fillColor) {
    // One radius fills all eight values, an x and y pair for each corner; radius 8 gives every
    // corner an 8 by 8 arc. Null inset and inner radii make the shape solid.
    float radii = radius;
    ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[] { radii, radii, radii, radii, radii, radii, radii,
        radii }, null, null));
    shapeDrawable.getPaint().setColor(fillColor);
    shapeDrawable.getPaint().setAntiAlias(true);
    return shapeDrawable;
  }
}
