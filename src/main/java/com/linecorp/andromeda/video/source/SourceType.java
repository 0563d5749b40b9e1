/*
 * Enumerates the two source kinds, camera and screen.
 */
package com.linecorp.andromeda.video.source;

public enum SourceType {
    CAMERA,
    SCREEN;
}
