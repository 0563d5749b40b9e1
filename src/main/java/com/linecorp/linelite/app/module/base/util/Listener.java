package com.linecorp.linelite.app.module.base.util;

/**
 * Receives events from an event source it was added to; data is whatever the source sends.
 */
public interface Listener {

    void onEvent(Object data);
}
