/*
 * Callback that is run when one tap is confirmed on a view.
 */
package com.linecorp.linelite.ui.android.widget;

public interface OnSingleTapListener {
    void onSingleTap();
}
