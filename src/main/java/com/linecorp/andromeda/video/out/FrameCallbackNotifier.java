/*
 * Runnable that, when run, calls the owner's frame listener if one is set; ImageAvailableRelay
 * posts it to the main-thread handler after a failure.
 */
package com.linecorp.andromeda.video.out;

final class FrameCallbackNotifier implements Runnable {

    private ImageReaderFrameOut owner;

    FrameCallbackNotifier(ImageReaderFrameOut owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The listener is read when the task runs, not when it is posted, so a listener cleared in
        // between is skipped.
        if (this.owner.frameListener != null) {
            this.owner.frameListener.onFrameAvailable();
        }
    }
}
