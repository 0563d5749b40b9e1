/*
 * Carries a call-connect request's peer info, session parameters, video flag and timestamp, and
 * turns them into a native parameter instance when createParameter is asked for one.
 */
package com.linecorp.andromeda.core.session.command.param;

import com.linecorp.andromeda.core.session.CallSession;
import com.linecorp.andromeda.core.session.command.CommandParameter;

public class CallConnectParameter extends CommandParameter
{

    private final CallSession.PeerInfo peerInfo;
    private final CallSession.CallSessionParam sessionParam;
    private final boolean enableVideo;
    private final long timestamp;

    CallConnectParameter(final CallSession.PeerInfo peerInfo, final CallSession.CallSessionParam sessionParam,
        final boolean enableVideo, final long timestamp)
    {
        this.peerInfo = peerInfo;
        this.sessionParam = sessionParam;
        this.enableVideo = enableVideo;
        this.timestamp = timestamp;
    }

    @Override
    protected final long createParameter()
    {
        // An invalid session parameter yields 0 instead of a native handle, so the native
        // constructor only sees parameters that pass isValid.
        if (this.sessionParam.isValid() == true) {
            return this.nCreateParameterInstance(this.peerInfo, this.sessionParam, this.enableVideo, this.timestamp);
        }
        return 0;
    }

    private native long nCreateParameterInstance(final Object peerInfo, final Object sessionParam,
        final boolean enableVideo, final long timestamp);

}
