/*
 * Replaces the one texture producer of an EGL thread: the current producer is deactivated,
 * detached and cleared natively before the new one is attached, activated and registered.
 */
package com.linecorp.andromeda.video.egl;

final class ProducerAttachTask implements Runnable {
	private EGLThread thread;
	private TextureProducer producer;
	
	ProducerAttachTask(EGLThread thread, TextureProducer producer) {
		this.thread = thread;
		this.producer = producer;
	}
	
	@Override
	public final void run() {
		// Teardown happens first, so if the new attach fails the thread is left with no producer
		// and a native handle of 0.
		if (thread.producer != null) {
			if (thread.surfaceCurrent) {
				thread.producer.deactivateGL();
			}
			
			thread.producer.detachThread();
			EGLThread.nSetTextureProducer(thread.nativeThread, 0);
			thread.producer = null;
		}
		
		if (thread.attachRenderer(producer)) {
			thread.producer = producer;
			
			if (thread.surfaceCurrent) {
				thread.producer.activateGL();
			}
			
			EGLThread.nSetTextureProducer(thread.nativeThread, thread.producer.getInstanceHandle());
		}
	}
}
