/*
 * Callback interface with a single no-argument notification method.
 */
package com.linecorp.andromeda.video.out;

public interface FrameListener {
    void onFrameAvailable();
}
