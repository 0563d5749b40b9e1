/*
 * Wraps a call to the fragment's updateProgress in a Runnable so it can be posted to run later.
 */
package com.linecorp.linelite.ui.android.imageviewer;

final class FragmentRefreshTask implements Runnable {
    private SingleImageFragment fragment;
    FragmentRefreshTask(SingleImageFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.updateProgress();
    }
}
