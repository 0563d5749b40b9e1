/*
 * Runnable posted to the UI thread that draws one progress snapshot onto its owner's bar and
 * labels.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.main.chat.MessageFormatter;

final class ProgressUpdateTask
    implements Runnable
{

    private ProgressBarUpdater owner;
    private long current;
    private long total;

    ProgressUpdateTask(ProgressBarUpdater progressbarupdater, long current, long total)
    {
        owner = progressbarupdater;
        this.current = current;
        this.total = total;
    }

    @Override
    public final void run()
    {
        // A zero total counts as 100% so there is no division by zero. Otherwise the percent is
        // rounded down, e.g. 512 of 2048 gives 51200/2048 = 25.
        int percent = total == 0L ? 100 : (int)((current * 100L ) / total);
        owner.progressBar.setProgress(percent);
        owner.percentView.setText((new StringBuilder()).append(percent).append("%").toString());
        owner.sizeView.setText((new StringBuilder()).append(MessageFormatter.formatFileSize(current)).append("/").append(MessageFormatter.formatFileSize(total)).toString());
        // Completion needs exact equality, so a 0-of-0 transfer also completes.
        if(current == total)
            owner.onComplete();
    }
}
