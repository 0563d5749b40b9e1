/*
 * Builds the native parameter for a service session from its param.
 */
package session.request.param;

import com.linecorp.andromeda.core.session.ServiceSession;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

public class ServiceSessionRequest extends BaseSessionRequest {

    public final ServiceSession.ServiceSessionParam serviceParam;

    public ServiceSessionRequest(ServiceSession.ServiceSessionParam serviceParam) {
        super();
        this.serviceParam = serviceParam;
    }

    @Override
    public long execute() {
        // An invalid param skips the router and yields 0, meaning no parameter.
        return serviceParam.isValid()
                ? NativeRegistry.NativeBridgeHolder.get().paramBridge.routeService(serviceParam)
                : 0L;
    }
}
