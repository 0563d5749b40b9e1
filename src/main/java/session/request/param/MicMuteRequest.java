/*
 * Wraps a microphone-mute sharing request and hands it, without validation, to the router's
 * routeMicMute as the native parameter.
 */
package session.request.param;

import com.linecorp.andromeda.core.session.Session;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

public class MicMuteRequest extends BaseSessionRequest {
    public final Session.FeatureShareMicMuteRequest muteRequest;

    public MicMuteRequest(Session.FeatureShareMicMuteRequest muteRequest) {
        super();
        this.muteRequest = muteRequest;
    }

    @Override
    public long execute() {
        return NativeRegistry.NativeBridgeHolder.get().paramBridge.routeMicMute(muteRequest);
    }

    @Override
    public String toString() {
        // Prints the wrapped request's own text.
        return muteRequest.toString();
    }
}
