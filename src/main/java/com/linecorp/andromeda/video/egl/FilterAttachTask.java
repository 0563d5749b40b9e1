/*
 * Adds a filter to an EGL thread's renderers after attaching it, activates GL when a surface is
 * current, and registers its handle natively; a failed attach or a duplicate add does nothing.
 */
package com.linecorp.andromeda.video.egl;

final class FilterAttachTask implements Runnable {
	private EGLThread thread;
	private EGLFilter filter;
	
	FilterAttachTask(EGLThread thread, EGLFilter filter) {
		this.thread = thread;
		this.filter = filter;
	}
	
	@Override
	public final void run() {
		if (thread.attachRenderer(filter) &&
			thread.renderers.add(filter)) {
			
			if (thread.surfaceCurrent) {
				filter.activateGL();
			}
			
			EGLThread.nAddFilter(thread.nativeThread, filter.getHandle());
		}
	}
}
