/*
 * Base renderer for filters that exposes its instance handle and has no buffer of its own: width
 * and height stay 0 and size changes are ignored.
 */
package com.linecorp.andromeda.video.egl;

public abstract class EGLFilter extends EGLRenderer {
	
	public EGLFilter(Object... args) {
		super(args);
	}
	
	public final long getHandle() {
		return getInstanceHandle();
	}
	
	@Override
	protected final int getBufferWidth() {
		return 0;
	}
	
	@Override
	protected final void onBufferSizeChanged(int width, int height) {
	}
	
	@Override
	protected final int getBufferHeight() {
		return 0;
	}
	
}
