/*
 * Single-method callback invoked when a frame becomes available.
 */
package com.linecorp.andromeda.video.egl;

public interface FrameListener {
	
	void onFrameAvailable();
	
}
