/*
 * Request whose native parameter is built from one session id.
 */
package session.request.param;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

public class SessionIdRequest extends BaseSessionRequest {
    /**
     * Stays 0 when the no-argument constructor is used.
     */
    public int sessionId = 0;

    public SessionIdRequest() {
        super();
    }

    public SessionIdRequest(int sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public long execute() {
        return NativeRegistry.NativeBridgeHolder.get().paramBridge.routeSessionId(sessionId);
    }
}
