/*
 * Callback for a Surface's lifecycle: creation and change carry its width and height, destruction
 * carries only the surface.
 */
package com.linecorp.andromeda.video.egl;

import android.view.Surface;

public interface SurfaceCallback {

	void surfaceCreated(Surface surface, int width, int height);
	
	void surfaceChanged(Surface surface, int width, int height);
	
	void surfaceDestroyed(Surface surface);
	
}
