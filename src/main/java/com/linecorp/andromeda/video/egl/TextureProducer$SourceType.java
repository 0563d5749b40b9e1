/*
 * Kinds of texture producer source, raw data or texture, with ids 1 and 2.
 */
package com.linecorp.andromeda.video.egl;

public enum TextureProducer$SourceType {
	RAW_DATA(1),
	TEXTURE(2)
	;
	
	public final int id;
	
	private TextureProducer$SourceType(int id) {
		this.id = id;
	}
	
}
