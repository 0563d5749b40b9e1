/*
 * Posted to the main thread after a frame read fails, it calls onFrame on the owner's listener if
 * one is set.
 */
package com.linecorp.andromeda.video.out;

final class SourceChangeNotifier implements Runnable {
    private ImageReaderOut owner;

    SourceChangeNotifier(ImageReaderOut owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.listener != null) {
            owner.listener.onFrame();
        }
    }
}
