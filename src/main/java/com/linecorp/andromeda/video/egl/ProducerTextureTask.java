/*
 * Stores a new SurfaceTexture on a producer and hands it to the producer's texture listener, if
 * one is set.
 */
package com.linecorp.andromeda.video.egl;

import android.graphics.SurfaceTexture;

final class ProducerTextureTask implements Runnable {
	private TextureProducer producer;
	private SurfaceTexture texture;
	
	ProducerTextureTask(TextureProducer producer, SurfaceTexture texture, int width, int height) {
		this.producer = producer;
		this.texture = texture;
	}
	
	@Override
	public final void run() {
		// Assigned before the callback, so the listener receives the same texture that the
		// producer holds.
		producer.surfaceTexture = texture;
		
		if (producer.textureListener != null) {
			producer.textureListener.onTextureAvailable(producer.surfaceTexture);
		}
	}
	
}
