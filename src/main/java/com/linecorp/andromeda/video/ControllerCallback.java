/*
 * When a frame becomes available, moves the current source's input handler off the effect output
 * and onto the YUV output, reading the source, handler map and both outputs from the shared
 * controller.
 */
package com.linecorp.andromeda.video;

import com.linecorp.andromeda.video.in.VideoIn;
import com.linecorp.andromeda.video.out.FrameOutListener;

final class ControllerCallback implements FrameOutListener {

    ControllerCallback(VideoController controller) {
        this.controller = controller;
    }

    @Override
    public final void onFrameAvailable() {
        if (controller.currentSource != null) {
            VideoIn inputHandler = controller.inputHandlers.get(controller.currentSource.getType());
            if (inputHandler != null) {
                // The effect output is detached before the YUV output is attached; nothing happens
                // when there is no current source or no handler registered for its type.
                inputHandler.removeOut(controller.effectOutput);
                inputHandler.addOut(controller.yuvOutput);
            }
        }
    }

    private VideoController controller;
}
