package com.linecorp.andromeda.video.view;

/**
 * A view that hosts a call's video renderer (AndromedaCall.addRenderer).
 */
public interface VideoViewHost {
}
