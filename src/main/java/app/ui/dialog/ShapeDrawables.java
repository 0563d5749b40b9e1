/*
 * Builds anti-aliased solid oval and rectangle drawables, and a state drawable that tints one
 * drawable while it is pressed or selected.
 */
package app.ui.dialog;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RectShape;

public class ShapeDrawables {

    /**
     * Built once when the class loads. Every user shares the same instance, so a bounds or paint
     * change by one user is seen by all.
     */
    public static final Drawable darkOvalDrawable = createOval(0xFF57D377); // green
    public static final Drawable whiteOvalDrawable = createOval(0xFFFFFFFF); // white

    /**
     * No intrinsic size is set, so the drawable fills whatever bounds it is given.
     */
    public static ShapeDrawable createOval(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }

    public static ShapeDrawable createRect(int color) {
        ShapeDrawable shapeDrawable = new ShapeDrawable(new RectShape());
        shapeDrawable.getPaint().setColor(color);
        shapeDrawable.getPaint().setAntiAlias(true);
        return shapeDrawable;
    }

    /**
     * The same drawable serves the pressed, selected and default states, so the look changes only
     * through the color filter.
     */
    public static class PressedStateDrawable extends StateListDrawable {

        public int selectedColor;

        public PressedStateDrawable(Drawable drawable, int selectedColor) {
            this.selectedColor = selectedColor;
            addState(new int[]{android.R.attr.state_pressed}, drawable);
            addState(new int[]{android.R.attr.state_selected}, drawable);
            addState(new int[]{}, drawable);
        }

        @Override
        public boolean onStateChange(int[] stateSet) {
            boolean pressed = false;
            for (int state : stateSet) {
                if (state == android.R.attr.state_pressed || state == android.R.attr.state_selected) {
                    pressed = true;
                }
            }
            if (pressed) {
                // SRC_ATOP paints selectedColor over the drawable's opaque pixels only, keeping
                // its shape; a state set with state_selected and state_enabled turns it on.
                setColorFilter(selectedColor, PorterDuff.Mode.SRC_ATOP);
            }
            else {
                clearColorFilter();
            }
            return super.onStateChange(stateSet);
        }

        /**
         * Reports itself as stateful so that views pass state changes here.
         */
        @Override
        public boolean isStateful() {
            return true;
        }
    }
}
