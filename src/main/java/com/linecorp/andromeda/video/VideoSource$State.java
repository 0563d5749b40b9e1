/*
 * Lifecycle states of a video source, from unbound through binding and preparing to started, and
 * back through unbinding.
 */
package com.linecorp.andromeda.video;

public enum VideoSource$State {
    // source state
    UNBIND,
    BIND,
    PREPARING,
    STARTED,
    UNBINDING,
}
