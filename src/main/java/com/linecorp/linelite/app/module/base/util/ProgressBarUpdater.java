/*
 * Progress callback that hands each update to the UI thread. There a ProgressUpdateTask writes the
 * percent and size text into the bar and two labels held here, and calls the subclass's onComplete
 * once the count reaches the total.
 */
package com.linecorp.linelite.app.module.base.util;

import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.bitmap.UiUtil;

public abstract class ProgressBarUpdater implements ProgressCallback
{

    ProgressBar progressBar;
    TextView sizeView;
    TextView percentView;

    public ProgressBarUpdater(ProgressBar progressbar, TextView textview, TextView textview1)
    {
        progressBar = progressbar;
        // The second constructor argument becomes the percent label and the third the size label.
        percentView = textview;
        sizeView = textview1;
    }

    public abstract void onComplete();

    @Override
    public final void onUpdate(long current, long total)
    {
        UiUtil.runOnUiThread(new ProgressUpdateTask(this, current, total));
    }
}
