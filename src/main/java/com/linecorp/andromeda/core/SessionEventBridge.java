/*
 * Carries the session id and manager for a Session.EventSink; its Type constants tag bridged
 * events as session, tone, audio or video events for handleOtherEvent.
 */
package com.linecorp.andromeda.core;

import com.linecorp.andromeda.core.session.Session;

import session.holder.ValueHolder;

public class SessionEventBridge<Event extends ValueHolder> implements Session.EventSink<Event> {
	public enum Type{
		Session, Tone, Audio, Video
	}

	public final int sessionId;
	public AndromedaManager manager;

	public SessionEventBridge(int session, AndromedaManager manager) {
		this.sessionId = session;
		this.manager = manager;
	}
}
