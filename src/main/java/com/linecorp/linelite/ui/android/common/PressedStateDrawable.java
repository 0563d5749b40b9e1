/*
 * Wraps one drawable for all states and tints it with a fixed colour while the view is pressed or
 * selected.
 */
package com.linecorp.linelite.ui.android.common;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

final class PressedStateDrawable extends StateListDrawable {

    private int pressedColor = 0xFF5F687B;

    public PressedStateDrawable(Drawable drawable) {
        // The same drawable is registered for pressed, selected and the empty default state, so
        // state changes alter only the colour filter, never the image.
        addState(new int[] { android.R.attr.state_pressed}, drawable);
        addState(new int[] { android.R.attr.state_selected}, drawable);
        addState(new int[0], drawable);
    }

    @Override
    protected final boolean onStateChange(int[] states) {
        boolean colorFilterSet = false;
        // For example, a state set holding state_pressed and state_enabled sets the filter, while
        // state_enabled alone clears it.
        for (int state : states) {
            if (state == android.R.attr.state_pressed ||
                state == android.R.attr.state_selected) {
                colorFilterSet = true;
            }
        }

        if (colorFilterSet) {
            super.setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            super.clearColorFilter();
        }
        return super.onStateChange(states);
    }

    /**
     * Always stateful, so the view passes its state changes on even if the wrapped drawable is not
     * stateful.
     */
    @Override
    public final boolean isStateful() {
        return true;
    }
}
