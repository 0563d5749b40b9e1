package com.linecorp.linelite.app.module.base.eventhub;

/**
 * Hub listener whose handler is onEvent2; the hub's onEvent call is passed on to it.
 */
public interface EventListener2 extends app.event.EventHubListener {
    void onEvent2(EventHub.Category category, EventHub.Type type, Object payload);

    @Override
    default void onEvent(EventHub.Category category, EventHub.Type type, Object payload) {
        onEvent2(category, type, payload);
    }
}
