/*
 * Runnable that hands the selection it was built with to the activity's finishWithSelection; the
 * video path passes it to ShareStreamTask as the callback for a successful send.
 */
package com.linecorp.linelite.ui.android.share;

import java.util.HashSet;

final class ShareCompletionTask implements Runnable {
    private SelectShareActivity activity;
    private HashSet selected;

    ShareCompletionTask(SelectShareActivity activity, HashSet selected) {
        this.activity = activity;
        this.selected = selected;
    }

    @Override
    public final void run() {
        activity.finishWithSelection(selected);
    }
}
