/*
 * Runs on an EGL thread to register a texture consumer: attach it as a renderer, add it to the
 * consumer set, activate GL when a surface is current, register it natively and request a render.
 */
package com.linecorp.andromeda.video.egl;

final class ConsumerAttachTask implements Runnable {
	private EGLThread thread;
	private TextureConsumer consumer;
	
	ConsumerAttachTask(EGLThread thread, TextureConsumer consumer) {
		this.thread = thread;
		this.consumer = consumer;
	}
	
	@Override
	public final void run() {
		// Both checks must pass; a failed attach or a consumer already in the set (add returns
		// false) skips every later step.
		if (thread.attachRenderer(consumer) &&
			thread.consumers.add(consumer)) {
			
			if (thread.surfaceCurrent) {
				consumer.activateGL();
			}
			
			EGLThread.nAddTextureConsumer(thread.nativeThread, consumer.getInstanceHandle());
			
			thread.requestRender();
		}
	}
}
