/*
 * Hands a new surface and its size to a consumer's EGL surface update, on the EGL thread the task
 * was queued for.
 */
package com.linecorp.andromeda.video.egl;

import android.view.Surface;

final class ConsumerSurfaceTask implements Runnable {
	private EGLThread thread;
	private TextureConsumer consumer;
	private Surface surface;
	private int width, height;
	
	ConsumerSurfaceTask(TextureConsumer consumer, EGLThread thread, Surface surface, int width, int height) {
		this.consumer = consumer;
		this.thread = thread;
		this.surface = surface;
		this.width = width;
		this.height = height;
	}
	
	@Override
	public final void run() {
		final EGLThread cur = consumer.getThread();
		// Skips the update when the consumer has since been detached or moved to another thread,
		// so a stale surface never reaches it.
		if (cur != null && cur == thread) {
			consumer.updateEglSurface(cur, surface, width, height);
		}
	}
	
}
