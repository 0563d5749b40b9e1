package session.request;

import com.linecorp.andromeda.core.session.Session;

/**
 * Subclasses override execute() to hand their parameters to the native router.
 */
public class BaseSessionRequest extends Session.NativeHandle {
    public BaseSessionRequest() {}
}
