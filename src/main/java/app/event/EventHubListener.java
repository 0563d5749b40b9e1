/*
 * Callback that EventDispatcher calls once per event with its category, type and payload.
 */
package app.event;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

public interface EventHubListener {
	void onEvent(EventHub.Category category, EventHub.Type type, Object object);
}
