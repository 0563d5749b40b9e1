/*
 * Callback contract for receiving an event's category, type and payload.
 */
package com.linecorp.linelite.app.module.base.eventhub;

public interface EventListener {
    void onEvent(Category category, Type type, Object payload);
}
