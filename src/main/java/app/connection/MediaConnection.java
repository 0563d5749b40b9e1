/*
 * Call connection that answers MediaConnectionInfo queries by reading the CallConnectionInfo held
 * by its base class; it stores no state of its own.
 */
package app.connection;

import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.constant.CallKind;
import com.linecorp.andromeda.core.session.constant.MediaType;
import session.param.CallConnectionInfo;

public final class MediaConnection extends MediaConnectionBase implements MediaConnectionInfo {
    public MediaConnection(Session.User sessionConfig, CallConnectionInfo connectionInfo) {
        super(sessionConfig, connectionInfo);
    }

    @Override
    public boolean isFake() {
        return this.callInfo.kind == CallKind.FAKE;
    }

    @Override
    public MediaType getMediaType() {
        return this.callInfo.mediaType;
    }

    @Override
    public boolean isEncrypted() {
        return this.callInfo.encrypted;
    }

    @Override
    public boolean isOutgoing() {
        return this.callInfo.isOutgoing();
    }
}
