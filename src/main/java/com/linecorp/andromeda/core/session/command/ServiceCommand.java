/*
 * Describes a service-session command by its native id; the constructor passes
 * Session.Type.SERVICE and that id to SessionRequest. It defines no paramClass and doesn't
 * override isValid.
 */
package com.linecorp.andromeda.core.session.command;

import com.linecorp.andromeda.core.session.Session;

import session.request.SessionRequest;

public class ServiceCommand extends SessionRequest {
    public enum Type {
        CONNECT(0),
        DISCONNECT(1),
        SET_VIDEO_SEND_STATE(2),
        REQUEST_PARTICIPANT_VIDEO(3),

        VIDEO_START(4),
        VIDEO_END(5),
        SEND_APP_STR_DATA(6),

        /**
         * These two ids match CallCommand's, but the lower ids differ: SET_VIDEO_SEND_STATE is 2
         * here and 8 there.
         */
        FEATURE_SHARE_MIC(10000),
        FEATURE_SHARE(10016);


        public final int id;

        Type(final int id) {
            this.id = id;
        }
    }

    public final Type commandType;

    public ServiceCommand(final Type commandType) {
        super(Session.Type.SERVICE, commandType.id);

        this.commandType = commandType;
    }
}
