package session.request;

import com.linecorp.andromeda.core.session.Session;

/**
 * Subclasses override execute() to hand their parameters to the native router.
 */
public class BaseSessionRequest extends Session.NativeHandle {
    public BaseSessionRequest() {}

    /** Builds this request's native parameter; 0 means none. Each request type overrides it. */
    public long execute() {
        return 0L;
    }

    @Override
    public long createNative() {
        return execute();
    }
}
