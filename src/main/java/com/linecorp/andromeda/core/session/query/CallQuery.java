/*
 * Pairs each call-session query with the buffer class that must receive its answer. A CallQuery
 * passes the CALL session type, the query's numeric id and a buffer to SessionStateInfo. isValid
 * then checks that the inherited owner has exactly the buffer class listed for that query type.
 */
package com.linecorp.andromeda.core.session.query;

import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.query.buffer.CallCapabilityBuffer;
import com.linecorp.andromeda.core.session.query.buffer.CallStateBuffer;
import com.linecorp.andromeda.core.session.query.buffer.IntBuffer;
import com.linecorp.andromeda.core.session.query.buffer.QualityBuffer;
import com.linecorp.andromeda.core.session.query.buffer.StringBuffer;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;

import session.state.SessionStateBase;
import session.state.SessionStateInfo;

public class CallQuery extends SessionStateInfo {
    public final Type queryType;

    public CallQuery(Type type, SessionStateBase buffer) {
        super(Session.Type.CALL, type.id, buffer);
        this.queryType = type;
    }

    @Override
    public boolean isValid() {
        // Class.equals is exact, so a subclass of the listed class fails. For example,
        // CALL_DURATION with an IntBuffer owner returns true, and with a StringBuffer owner
        // returns false.
        return this.owner.getClass().equals(queryType.bufferClass);
    }

    public enum Type {
        REMOTE_VID_SEND_STATE(0, VideoSendStateBuffer.class),
        LOCAL_VID_SEND_STATE(1, VideoSendStateBuffer.class),
        REMOTE_MEDIA_CAP(2, CallCapabilityBuffer.class),
        CALL_QUALITY(3, QualityBuffer.class),
        CALL_STATE(4, CallStateBuffer.class),
        CALL_DURATION(5, IntBuffer.class),
        USER_INFO_DOMAIN(6, StringBuffer.class),
        MON_INFO_VID(7, StringBuffer.class),
        MON_INFO_AUD(8, StringBuffer.class),
        MON_INFO_MED(9, StringBuffer.class),
        ;

        public final Class bufferClass;

        /**
         * The superclass receives the explicit id, not the ordinal; here the ids happen to run 0
         * to 9 in declaration order.
         */
        Type(int id, Class bufferClass) {
            this.id = id;
            this.bufferClass = bufferClass;
        }

        public final int id;
    }
}
