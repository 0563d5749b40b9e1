/*
 * Mesh choices for drawing a consumer's texture, each with a fixed integer id from 1 to 5.
 */
package com.linecorp.andromeda.video.egl;

public enum TextureConsumer$MeshType {
	FULL(1),
	MIRRORED_FULL(2),
	UPSIDEDOWN_FULL(3),
	UPSIDEDOWN_MIRRORED_FULL(4),
	ADJUSTED(5)
	;
	
	public final int id;
	private TextureConsumer$MeshType(int value) {
		id = value;
	}
	
}
