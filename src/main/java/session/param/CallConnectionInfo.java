package session.param;

import com.linecorp.andromeda.core.session.constant.CallKind;
import com.linecorp.andromeda.core.session.constant.CallSubSystem;
import com.linecorp.andromeda.core.session.constant.Entertainment;
import com.linecorp.andromeda.core.session.constant.MediaType;

/**
 * Connection info of a one-to-one call (app.connection.CallBuilder). BaseCallCore turns it into
 * the target or initiator info and the CallSession parameters.
 */
public class CallConnectionInfo extends CallParams {
    public CallKind kind;
    public CallSubSystem subSystem;
    public Entertainment entertainment = Entertainment.NORMAL;
    /** The media the call was started with. */
    public MediaType mediaType;
    /** True when the local user is the one being called. */
    public boolean isTarget;
    public String userId;
    public String domain;
    public String peerName;
    public String groupName;
    public String roomId;
    public boolean encrypted;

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
