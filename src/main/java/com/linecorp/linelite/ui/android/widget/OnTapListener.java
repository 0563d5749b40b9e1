/*
 * Declares a single callback method that takes no arguments and returns nothing, so implementers
 * receive no event data.
 */
package com.linecorp.linelite.ui.android.widget;

public interface OnTapListener {

    public void onTap();
}
