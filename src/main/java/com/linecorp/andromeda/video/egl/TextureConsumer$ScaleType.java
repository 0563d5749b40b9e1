/*
 * Two scaling modes, with integer ids 1 and 2.
 */
package com.linecorp.andromeda.video.egl;

public enum TextureConsumer$ScaleType {
	CenterCrop(1),
	FitCenter(2),
	;
	
	public final int id;
	private TextureConsumer$ScaleType(int value) {
		id = value;
	}
	
}
