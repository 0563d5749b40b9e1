package session.param;

import com.linecorp.andromeda.core.session.constant.CallKind;
import com.linecorp.andromeda.core.session.constant.CallSubSystem;
import com.linecorp.andromeda.core.session.constant.Entertainment;

/**
 * Connection info of a one-to-one call (app.connection.CallBuilder). BaseCallCore turns it into
 * the target or initiator info and the CallSession parameters.
 */
public class CallConnectionInfo extends CallParams {
    public CallKind kind;
    public CallSubSystem subSystem;
    public Entertainment entertainment = Entertainment.NORMAL;
    /** True when the local user is the one being called. */
    public boolean isTarget;
    public String userId;
    public String domain;
    public String peerName;
    public String groupName;
    public String roomId;
    public boolean encrypted;
    /** Source of the peer's video, as the call route or push gives it. */
    public String videoSourceType;

    /** The peer's mid is the target id. */
    public String getTargetMid() {
        return targetId;
    }

    public void setTargetMid(String targetMid) {
        targetId = targetMid;
    }

    /** True when the local user places the call. */
    public boolean isOutgoing() {
        return !isTarget;
    }

    public void setOutgoing(boolean outgoing) {
        isTarget = !outgoing;
    }

    public String getServerDomain() {
        return domain;
    }

    public void setServerDomain(String serverDomain) {
        domain = serverDomain;
    }

    public CallKind getCallKind() {
        return kind;
    }

    public void setCallKind(CallKind callKind) {
        kind = callKind;
    }

    @Override
    public boolean isValid() {
        return super.isValid() && kind != null && protocol != null;
    }

    @Override
    public String toString() {
        return super.toString() + ", CallConnectionInfo[kind=" + kind + ", target=" + isTarget
                + ", user=" + userId + "@" + domain + ", room=" + roomId + "]";
    }
}
