/*
 * Collects per-user video requests and converts the whole list to a native parameter in one call.
 */
package session.request.param;

import com.linecorp.andromeda.core.session.ServiceSession;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

import java.util.ArrayList;

public class UserVideoRequest extends BaseSessionRequest {

    /**
     * 500 is only the starting capacity; the list grows past it.
     */
    public final ArrayList<ServiceSession.UserVideoRequest> userVideoRequests = new ArrayList<>(500);

    public UserVideoRequest() {
        super();
    }

    @Override
    public long execute() {
        // toArray takes a snapshot, so requests added later do not reach the built handle.
        return NativeRegistry.NativeBridgeHolder.get().paramBridge.routeUserVideo(userVideoRequests.toArray());
    }

    @Override
    public String toString() {
        return "RequestUserVideoParameter{" +
                "userVideoRequests=" + userVideoRequests +
                '}';
    }
}
