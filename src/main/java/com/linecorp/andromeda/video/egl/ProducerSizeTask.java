/*
 * Records a producer's render width and height, and passes them on as a buffer size only when the
 * producer still belongs to this thread and a surface is current.
 */
package com.linecorp.andromeda.video.egl;

final class ProducerSizeTask implements Runnable {
	private TextureProducer producer;
	private int width, height;
	private EGLThread thread;
	
	ProducerSizeTask(TextureProducer producer, int width, int height, EGLThread thread) {
		this.producer = producer;
		this.width = width;
		this.height = height;
		this.thread = thread;
	}
	
	@Override
	public final void run() {
		// Stored unconditionally, so the size is kept even when it cannot be applied now.
		producer.renderWidth = width;
		producer.renderHeight = height;
		
		if (producer.getThread() == thread && thread.isSurfaceCurrent()) {
			producer.notifyBufferSize(width, height);
		}
	}
	
}
