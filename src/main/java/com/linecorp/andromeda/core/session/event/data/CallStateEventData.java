/*
 * Carries one call state change. The constructor receives each attribute as a raw integer id and
 * resolves it through the matching constant type's fromId, keeping only e2ee as a plain boolean.
 * The three private strings body, statInfo and usrConfig are not set by the constructor and are
 * only read through their getters, so those getters return null unless the fields are assigned
 * elsewhere.
 */
package com.linecorp.andromeda.core.session.event.data;

import androidx.annotation.Keep;

import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.CallDirection;
import com.linecorp.andromeda.core.session.constant.CallKind;
import com.linecorp.andromeda.core.session.constant.CallState;
import com.linecorp.andromeda.core.session.constant.CallSubSystem;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.Protocol;

/**
 * Describes event data for a call state change.
 */
@Keep
public class CallStateEventData {
    public final CallState state;
    public final CallDirection callDirection;
    public final Protocol protocol;
    public final CallKind kind;
    public final MediaType media;
    public final CallSubSystem subSystem;
    public final AccessNetwork accNet;
    public final CallTerminationCode terminationCode;
    public final boolean e2ee;

    @Keep
    public CallStateEventData(int state,
                              int callDirection,
                              int protocol,
                              int kind,
                              int media,
                              int subSystem,
                              int accessNet,
                              int terminationCode,
                              boolean e2ee) {
        // Each id is mapped on its own. toString calls state.name() without a null check, so state
        // must be non-null, while terminationCode is checked there and may be null.
        this.state = CallState.fromId(state);
        this.callDirection = CallDirection.fromId(callDirection);
        this.protocol = Protocol.fromId(protocol);
        this.kind = CallKind.fromId(kind);
        this.media = MediaType.fromId(media);
        this.subSystem = CallSubSystem.fromId(subSystem);
        this.accNet = AccessNetwork.fromId(accessNet);
        this.terminationCode = CallTerminationCode.fromId(terminationCode);
        this.e2ee = e2ee;
    }

    /**
     * Each of these fields carries its own Keep annotation, so the field and its name survive code
     * shrinking even though no code in this class assigns it.
     */
    @Keep
    private String body;
    @Keep
    private String statInfo;
    @Keep
    private String usrConfig;

    public String getBody() {
        return body;
    }

    public String getStatInfo() {
        return statInfo;
    }

    public String getUsrConfig() {
        return usrConfig;
    }

    @Override
    public String toString() {
        // Prints only the state name and, when present, the termination code name, for example
        // CallStateEventData[S, T], or CallStateEventData[S] when terminationCode is null.
        return "CallStateEventData[" +
                state.name() +
                (terminationCode != null ? ", " + terminationCode.name() : "") +
                "]";
    }
}
