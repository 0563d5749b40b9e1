/*
 * Carries one service state change. State, kind and termination code arrive as integer ids and are
 * resolved through their constant types' fromId, while the stat info and user config strings and
 * the retry and e2ee flags are stored as passed.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.ServiceKind;
import com.linecorp.andromeda.core.session.constant.ServiceState;

/**
 * Describes event data for a service state change.
 */
@Keep
public class ServiceStateEventData {
    public final ServiceState state;
    public final ServiceKind kind;
    public final CallTerminationCode terminationCode;
    public final String statInfo;
    public final String userConfig;
    public final boolean isRetry;
    public final boolean e2ee;

    @Keep
    public ServiceStateEventData(int state,
                                 int kind,
                                 int terminationCode,
                                 String serviceStatInfo,
                                 String serviceUsrConfig,
                                 boolean isRetry,
                                 boolean e2ee) {
        this.state = ServiceState.fromId(state);
        this.kind = ServiceKind.fromId(kind);
        this.terminationCode = CallTerminationCode.fromId(terminationCode);
        // The parameters serviceStatInfo and serviceUsrConfig are stored under the shorter field
        // names statInfo and userConfig.
        this.statInfo = serviceStatInfo;
        this.userConfig = serviceUsrConfig;
        this.isRetry = isRetry;
        this.e2ee = e2ee;
    }

    @Override
    public String toString() {
        // Includes userConfig even when it is null, for example ServiceStateEventData[S,
        // userConfig(null)] when there is no termination code. state must be non-null because its
        // name is taken without a guard.
        return "ServiceStateEventData[" +
                state.name() + ", " +
                (terminationCode != null ? terminationCode.name() + ", " : "") +
                "userConfig(" + userConfig +
                ")]";
    }
}
