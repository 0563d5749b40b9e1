/*
 * Pairs each service-session query with the buffer class that must receive its answer, as
 * CallQuery does for calls. The constructor sends the SERVICE session type and the type's id to
 * SessionStateInfo. isValid compares the inherited owner's exact class with the class listed for
 * the type.
 */
package com.linecorp.andromeda.core.session.query;

import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.query.buffer.BoolBuffer;
import com.linecorp.andromeda.core.session.query.buffer.IntBuffer;
import com.linecorp.andromeda.core.session.query.buffer.QualityBuffer;
import com.linecorp.andromeda.core.session.query.buffer.ServiceUserInfoBuffer;
import com.linecorp.andromeda.core.session.query.buffer.StringBuffer;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;

import session.media.MediaStateRequest;
import session.state.SessionStateBase;
import session.state.SessionStateInfo;

public class ServiceQuery extends SessionStateInfo {
    public final Type queryType;

    public ServiceQuery(Type type, SessionStateBase buffer) {
        // Ids overlap with CallQuery's (USER_INFO_DOMAIN is 4 here and 6 there), so an id on its
        // own does not identify a query; it always travels with Session.Type.SERVICE.
        super(Session.Type.SERVICE, type.id, buffer);
        this.queryType = type;
    }

    @Override
    public boolean isValid() {
        return this.owner.getClass().equals(this.queryType.bufferClass);
    }

    public enum Type {
        MIC_MUTE_STATE(0, BoolBuffer.class),
        QUALITY(1, QualityBuffer.class),
        /**
         * STATE is the one entry whose expected class comes from session.media rather than the
         * buffer package, so a STATE query is valid only with a MediaStateRequest owner.
         */
        STATE(2, MediaStateRequest.class),
        DURATION(3, IntBuffer.class),
        USER_INFO_DOMAIN(4, StringBuffer.class),
        MON_INFO_VID(5, StringBuffer.class),
        MON_INFO_AUD(6, StringBuffer.class),
        MON_INFO_MED(7, StringBuffer.class),
        LOCAL_VIDEO_SEND_STATE(8, VideoSendStateBuffer.class),
        PARTICIPANTS_INFO(9, ServiceUserInfoBuffer.class),
        VIDEO_MAX_WINDOW(10, IntBuffer.class),
        PARTICIPANT_VIDEO_LAYER(11, StringBuffer.class),
        ;
        public final Class bufferClass;

        Type(int id, Class bufferClass) {
            this.id = id;
            this.bufferClass = bufferClass;
        }

        public final int id;
    }
}
