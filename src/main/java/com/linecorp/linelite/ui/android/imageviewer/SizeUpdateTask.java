/*
 * Shows the dimensions found by ImageSizeThread in the activity's size label, running on the UI
 * thread.
 */
package com.linecorp.linelite.ui.android.imageviewer;

import com.linecorp.linelite.app.module.base.util.Dimensions;

final class SizeUpdateTask implements Runnable {
    private ImageSizeThread thread;
    private Dimensions info;

    SizeUpdateTask(ImageSizeThread thread, Dimensions info) {
        this.thread = thread;
        this.info = info;
    }

    @Override
    public void run() {
        // id changed
        if (thread.activity.chatHistory.getId() != thread.id) {
            return;
        }
        thread.activity.sizeTextView.setText("DEBUG size=" + info);
    }
}
