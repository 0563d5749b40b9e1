/*
 * Sets the formatter's view to the com_lightgrey color resource; it is queued on the UI thread
 * when the text is not empty.
 */
package com.linecorp.linelite.ui.android.setting;

import com.linecorp.linelite.R;

final class SetGreyTextColorRunnable implements Runnable {
    private ProfileTextColorFormatter owner;

    SetGreyTextColorRunnable(final ProfileTextColorFormatter profileTextColorFormatter) {
        owner = profileTextColorFormatter;
    }

    @Override
    public final void run() {
        owner.view.setTextColor(owner.activity.getResources().getColor(R.color.com_lightgrey));
    }
}
