/*
 * Describes a call-session command. Each Type carries its native command id and, optionally, the
 * class its handler must be. The constructor passes Session.Type.CALL and the id to
 * SessionRequest, and isValid checks the handler against paramClass.
 */
package com.linecorp.andromeda.core.session.command;

import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.command.param.DTMFParameter;

import session.request.SessionRequest;
import session.request.param.CallRequest;
import session.request.param.NoopRequest;
import session.request.param.SessionIdRequest;

public class CallCommand extends SessionRequest {
    /**
     * A null paramClass means any handler is accepted, including none.
     */
    public enum Type {
        MAKE_CALL(0, CallRequest.class),
        ACCEPT_AUDIO_CALL(1, null),
        ACCEPT_VIDEO_CALL(2, null),

        DISCONNECT_CALL(3, SessionIdRequest.class),
        VIDEO_START(4, null),
        VIDEO_END(5, SessionIdRequest.class),

        SEND_DTMF(6, DTMFParameter.class),
        SEND_APP_STR_DATA(7, NoopRequest.class),
        SET_VIDEO_SEND_STATE(8, SessionIdRequest.class),
        VIDEO_BR_CONTROL_RX(9, SessionIdRequest.class),
        EXCHANGE_APP_STR_DATA(10, null),
        /**
         * FEATURE_SHARE_MIC and FEATURE_SHARE use ids 10000 and 10016, the same ids ServiceCommand
         * uses.
         */
        FEATURE_SHARE_MIC(10000, null),
        FEATURE_SHARE(10016, null);

        public final int id;

        public final Class paramClass;

        Type(final int id, final Class param) {
            this.id = id;
            this.paramClass = param;
        }
    }

    public final Type commandType;

    public CallCommand(final Type commandType) {
        super(Session.Type.CALL, commandType.id);
        this.commandType = commandType;
    }

    @Override
    public boolean isValid() {
        if (commandType.paramClass == null) {
            return true;
        }

        // isInstance is false for null, so a typed command with no matching handler fails
        // validation; for example, SEND_DTMF needs a DTMFParameter handler.
        return commandType.paramClass.isInstance(handler);
    }
}
