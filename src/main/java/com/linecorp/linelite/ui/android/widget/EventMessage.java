/*
 * Mutable holder of an EventHub type, a count and message text; its fields are public and
 * unchecked.
 */
package com.linecorp.linelite.ui.android.widget;

import com.linecorp.linelite.app.module.base.eventhub.EventHub;

public final class EventMessage {
	public int count;
	public EventHub.Type type;
	public String message;

	public EventMessage(EventHub.Type type, int count, String message) {
		this.type = type;
		this.count = count;
		this.message = message;
	}
}
