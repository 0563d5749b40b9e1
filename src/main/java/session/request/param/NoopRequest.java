/*
 * Request with no payload; its native parameter comes from routeNoop with a null string.
 */
package session.request.param;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

public class NoopRequest extends BaseSessionRequest {

    public NoopRequest() {
        super();
    }

    @Override
    public long execute() {
        return NativeRegistry.NativeBridgeHolder.get().paramBridge.routeNoop(null);
    }
}
