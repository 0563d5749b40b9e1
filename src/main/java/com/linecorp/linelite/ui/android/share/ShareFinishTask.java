/*
 * Runnable that hands the chosen target set back to the share activity through
 * finishWithSelection.
 */
package com.linecorp.linelite.ui.android.share;

import java.util.HashSet;

final class ShareFinishTask implements Runnable {

    private HashSet targets;
    private SelectShareActivity activity;

    ShareFinishTask( SelectShareActivity activity, HashSet idSet ) {
        this.activity = activity;
        this.targets    = idSet;
    }

    @Override
    public final void run() {
        activity.finishWithSelection( targets );
    }
}
