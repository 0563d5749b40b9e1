/*
 * Carries service session parameters plus a session id into a native connect parameter.
 */
package com.linecorp.andromeda.core.session.command.param;

import com.linecorp.andromeda.core.session.ServiceSession;
import com.linecorp.andromeda.core.session.command.CommandParameter;

public class ServiceConnectParameter extends CommandParameter
{
    private final ServiceSession.ServiceSessionParam sessionParam;
    private final long sessionId;

    public ServiceConnectParameter(final ServiceSession.ServiceSessionParam sessionParam, final long sessionId)
    {
        this.sessionParam = sessionParam;
        this.sessionId = sessionId;
    }

    @Override
    protected final long createParameter()
    {
        final ServiceSession.ServiceSessionParam param = this.sessionParam;
        // Builds the native instance only when kind, targetUri and maxResolution are all set. If
        // any one of them is null, the native call is skipped and the result is 0.
        if (param.kind != null && param.targetUri != null && param.maxResolution != null) {
            return this.nCreateParameterInstance(this.sessionParam, this.sessionId);
        }
        return 0;
    }

    private native long nCreateParameterInstance(final Object sessionParam, final long sessionId);

}
