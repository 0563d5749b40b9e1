/*
 * Builds the native parameter for starting a call, as target or initiator, after checking the
 * param's time stamps; the two subclasses only fix isTarget.
 */
package session.request.param;

import com.linecorp.andromeda.core.session.CallSession;

import session.jni.NativeRegistry;
import session.request.BaseSessionRequest;

public class CallRequest extends BaseSessionRequest {

    public final CallSession.PeerInfo peerInfo;
    public final CallSession.CallSessionParam param;
    /**
     * True for the target side; selects the time-stamp rule in execute.
     */
    public final boolean isTarget;

    public CallRequest(CallSession.PeerInfo peerInfo,
                       CallSession.CallSessionParam params, boolean isTarget) {
        super();
        this.peerInfo = peerInfo;
        this.param = params;
        this.isTarget = isTarget;
    }

    @Override
    public long execute() {
        // Example: pre 5, post 0 is rejected for a target but accepted for an initiator; pre 0,
        // post 0 is rejected for both.
        boolean valid;
        if (isTarget) {
            // Target calls need both time stamps set
            valid = param.isValid() && param.preTimeStamp != 0 && param.postTimeStamp != 0;
        } else {
            // Initiator calls need at least one time stamp set
            valid = param.isValid() && !(param.preTimeStamp == 0 && param.postTimeStamp == 0);
        }
        if (valid) {
            // peerInfo and param go to routeCall with the same role flag.
            return NativeRegistry.NativeBridgeHolder.get().paramBridge.routeCall(peerInfo, param, isTarget);
        }
        // Invalid params give 0, which BaseSessionRequest treats as no parameter.
        return 0L;
    }

    /**
     * Target role, where both time stamps are required.
     */
    public static class TargetCallRequest extends CallRequest {
        public TargetCallRequest(CallSession.TargetInfo targetInfo,
                                 CallSession.CallSessionParam params) {
            super(targetInfo, params, true);
        }
    }

    public static class InitiatorCallRequest extends CallRequest {
        public InitiatorCallRequest(CallSession.InitiatorInfo initiatorInfo,
                                    CallSession.CallSessionParam params) {
            super(initiatorInfo, params, false);
        }
    }
}
