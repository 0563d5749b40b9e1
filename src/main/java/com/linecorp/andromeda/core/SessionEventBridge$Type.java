/*
 * Lists the four session event categories: session, tone, audio and video.
 */
package com.linecorp.andromeda.core;

public enum SessionEventBridge$Type {
    Session, Tone, Audio, Video
}
