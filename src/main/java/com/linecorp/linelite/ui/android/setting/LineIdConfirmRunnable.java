/*
 * Runs when the user confirms the dialog raised by LineIdToggleCallback, starting the lineId
 * update for that callback's activity and lineId.
 */
package com.linecorp.linelite.ui.android.setting;

final class LineIdConfirmRunnable implements Runnable {

    final LineIdToggleCallback parent;

    LineIdConfirmRunnable(final LineIdToggleCallback lineIdToggleCallback) {
        parent = lineIdToggleCallback;
    }

    @Override
    public final void run() {
        // Progress is shown first; LineIdUpdateCallback receives this runnable so it can reach the
        // same activity when the update finishes.
        parent.activity.showProgress();
        parent.activity.viewModel.updateLineId(parent.lineId, new LineIdUpdateCallback(this));
    }
}
