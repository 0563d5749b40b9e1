/*
 * Releases a producer's SurfaceTexture, notifying its texture listener first when one is set.
 */
package com.linecorp.andromeda.video.egl;

import android.graphics.SurfaceTexture;

final class ProducerReleaseTask implements Runnable {
	private TextureProducer producer;
	
	ProducerReleaseTask(TextureProducer producer) {
		this.producer = producer;
	}
	
	@Override
	public final void run() {
		if (producer.textureListener != null) {
			final TextureListener listener = producer.textureListener;
			final SurfaceTexture texture = producer.surfaceTexture;
			listener.onTextureReleased();
		}

		// Requires a texture to be set; clearing the field afterwards leaves the producer with no
		// texture.
		producer.surfaceTexture.release();
		producer.surfaceTexture = null;
	}
	
}
