/*
 * Session base for calls that holds the CallConnectionInfo given at construction and returns it as
 * the session's config.
 */
package app.connection;

import app.call.AbstractSession;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.constant.MediaType;
import session.param.CallConnectionInfo;
import session.param.CallParams;

public abstract class MediaConnectionBase extends AbstractSession {
    /**
     * The reference is final, so every accessor and toString read the same parameter object,
     * although that object's fields may still change.
     */
    public final CallConnectionInfo callInfo;

    public MediaConnectionBase(Session.User sessionConfig, CallConnectionInfo connectionInfo) {
        super(sessionConfig);
        callInfo = connectionInfo;
    }

    public MediaType getMediaType() {
        return callInfo.mediaType;
    }

    @Override
    public CallParams getConfig() {
        return callInfo;
    }

    @Override
    public String toString() {
        return "ConnectionInfo{" + session.toString() + ", " + callInfo.toString() + "}";
    }
}
