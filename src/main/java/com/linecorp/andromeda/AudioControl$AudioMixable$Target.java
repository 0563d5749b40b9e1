/*
 * Enumerates two constants, PLAY and RECODE, and declares nothing else.
 */
package com.linecorp.andromeda;

public enum AudioControl$AudioMixable$Target {
	PLAY, RECODE
}
