/*
 * Undoes a consumer attach, but only when the consumer was in the thread's set: deactivate GL if a
 * surface is current, detach the thread, then drop the native registration.
 */
package com.linecorp.andromeda.video.egl;

final class ConsumerDetachTask implements Runnable {
	private EGLThread thread;
	private TextureConsumer consumer;
	
	ConsumerDetachTask(EGLThread thread, TextureConsumer consumer) {
		this.thread = thread;
		this.consumer = consumer;
	}
	
	@Override
	public final void run() {
		if (thread.consumers.remove(consumer)) {
			if (thread.surfaceCurrent) {
				consumer.deactivateGL();
			}
			
			consumer.detachThread();
			
			EGLThread.nRemoveTextureConsumer(thread.nativeThread, consumer.getInstanceHandle());
		}
	}
}
