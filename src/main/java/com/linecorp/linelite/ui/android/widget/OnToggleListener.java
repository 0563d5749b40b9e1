/*
 * Declares a single callback method that takes one boolean, toggleOn, and returns nothing.
 */
package com.linecorp.linelite.ui.android.widget;

public interface OnToggleListener {

    void onToggled(boolean toggleOn);
}
