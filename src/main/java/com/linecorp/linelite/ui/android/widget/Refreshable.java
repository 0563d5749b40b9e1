/*
 * Callback that is asked to bring its shown data up to date.
 */
package com.linecorp.linelite.ui.android.widget;

public interface Refreshable {
    public void onUpdate();
}
