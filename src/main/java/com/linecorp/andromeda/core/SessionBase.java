/*
 * Base for sessions that holds the session config and judges readiness from it together with event
 * data supplied by the subclass.
 */
package com.linecorp.andromeda.core;

import com.linecorp.andromeda.AndromedaSession;
import com.linecorp.andromeda.core.session.SessionConfig;
import com.linecorp.andromeda.data.AndromedaEventData;

public abstract class SessionBase implements AndromedaSession {

    protected SessionConfig config;

    public SessionBase(SessionConfig sesConfig) {
        config = sesConfig;
    }

    public abstract AndromedaEventData getEventData();

    /**
     * Ready only when the config is configured and the event data reports prepared; getEventData
     * is called again on each check.
     */
    final boolean isReady() { return config.isConfigured() && getEventData().isPrepared(); }

    public final String getSessionId() { return config.getId(); }

    @Override
    public final boolean isActive() { return getEventData().active; }
}
