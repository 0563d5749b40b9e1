/*
 * Mirroring modes, each carrying a fixed integer id from 1 to 3.
 */
package com.linecorp.andromeda.video.egl;

public enum TextureConsumer$MirrorType {
	UseSourceValue(1),
	Mirrored(2),
	NotMirrored(3)
	;
	
	public final int id;
	private TextureConsumer$MirrorType(int value) {
		id = value;
	}
	
}
