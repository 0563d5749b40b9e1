/*
 * Mutable holder for a Surface and its width and height; fields start as null and 0 and are set
 * through plain setters with no checks.
 */
package com.linecorp.andromeda.video.egl;

import android.view.Surface;

final class SurfaceInfo {
	
	private Surface surface;
	private int width;
	private int height;
	
	SurfaceInfo() {
		
	}
	
	public final Surface getSurface() {
		return surface;
	}

	public final void setSurface(Surface surface) {
		this.surface = surface;
	}

	public final int getWidth() {
		return width;
	}

	public final void setWidth(int width) {
		this.width = width;
	}

	public final int getHeight() {
		return height;
	}

	public final void setHeight(int height) {
		this.height = height;
	}
	
}
