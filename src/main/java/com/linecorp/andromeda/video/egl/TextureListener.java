/*
 * Callback told when a SurfaceTexture becomes available and when it is released.
 */
package com.linecorp.andromeda.video.egl;

import android.graphics.SurfaceTexture;

public interface TextureListener {
	void onTextureAvailable(SurfaceTexture texture);
	void onTextureReleased();
}
