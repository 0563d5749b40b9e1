/*
 * Call-type session: turns native event ids into CallEvent values and wraps call commands and
 * video-state queries. Command helpers build a CallCommand with a SessionIdRequest payload and
 * pass it to executeCommand, which converts the native result to a ResultCode, logs it when core
 * logging is on and reports only SUCCESS as true. Query helpers fill a VideoSendStateBuffer and
 * return it only on SUCCESS. The nested parameter and peer classes mark their fields @Keep, so
 * code shrinking leaves those names intact.
 */
package com.linecorp.andromeda.core.session;

import androidx.annotation.Keep;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.session.command.CallCommand;
import com.linecorp.andromeda.core.session.constant.CallKind;
import com.linecorp.andromeda.core.session.constant.CallSubSystem;
import com.linecorp.andromeda.core.session.constant.Entertainment;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.core.session.event.CallEvent;
import com.linecorp.andromeda.core.session.query.CallQuery;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;

import session.request.param.SessionIdRequest;
import session.holder.ValueHolder;

public class CallSession extends Session {

    public CallSession() {
        super(Type.CALL);
    }

    @Override
    public ValueHolder parseEvent(int eventId, Object value) {
        // Unknown event ids give null rather than an event.
        CallEvent.Type type = CallEvent.Type.fromId(eventId);
        return type == null ? null : new CallEvent(type, value);
    }

    public static class CallSessionParam extends SessionParam {
        @Keep public String locale;
        @Keep public CallKind kind;
        @Keep public CallSubSystem subSystem;
        @Keep public int aggrSetupNet = 0;
        @Keep public Entertainment entertainment = Entertainment.NORMAL;
        /**
         * Defaults to a single space, not an empty string.
         */
        @Keep public String exchangeData = " ";
        @Keep public int[] featureShareIds;
        @Keep public boolean[] featureShareExclusives;
        @Keep public String serviceTicketData;

        public CallSessionParam() {
        }

        /**
         * Checks only protocol, kind, media, subSystem and tone; locale, ticket data and the
         * feature-share arrays may stay null.
         */
        public final boolean isValid() {
            return protocol != null && kind != null && media != null && subSystem != null && tone != null;
        }
    }

    public static class PeerInfo {
        @Keep public final String zone;

        /**
         * Private, so only the nested TargetInfo and InitiatorInfo can build the base type.
         */
        private PeerInfo(String zone) {
            this.zone = zone;
        }
    }

    public static class TargetInfo extends PeerInfo {
        @Keep public final String uri;

        public TargetInfo(String targetUri, String zone) {
            super(zone);
            this.uri = targetUri;
        }
    }

    public static class InitiatorInfo extends PeerInfo {
        @Keep public final String id;
        @Keep public final String communicationId;

        public InitiatorInfo(String id, String zone, String communicationId) {
            super(zone);
            this.id = id;
            this.communicationId = communicationId;
        }
    }

    /**
     * The reason travels in the request's sessionId field; the result is true only when the
     * command returns SUCCESS.
     */
    public boolean disconnectCall(int reason) {
        CallCommand cmd = new CallCommand(CallCommand.Type.DISCONNECT_CALL);
        SessionIdRequest param = new SessionIdRequest();
        param.sessionId = reason;
        cmd.handler = param;
        return executeCommand(cmd);
    }

    public VideoSendStateBuffer getLocalVideoSendState() {
        // The query fills this buffer; any result other than SUCCESS discards it and returns null.
        VideoSendStateBuffer buffer = new VideoSendStateBuffer();
        CallQuery query = new CallQuery(CallQuery.Type.LOCAL_VID_SEND_STATE, buffer);
        ResultCode code = sendRequest(query);
        return code == ResultCode.SUCCESS ? buffer : null;
    }

    public VideoSendStateBuffer getRemoteVideoSendState() {
        VideoSendStateBuffer buffer = new VideoSendStateBuffer();
        CallQuery query = new CallQuery(CallQuery.Type.REMOTE_VID_SEND_STATE, buffer);
        ResultCode code = sendRequest(query);
        return code == ResultCode.SUCCESS ? buffer : null;
    }

    public final boolean executeCommand(CallCommand cmd) {

        // Converts the base class's raw int code; every result other than SUCCESS is reported as
        // false.
        ResultCode ret = ResultCode.fromId(super.executeCommand(cmd));

        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "CallCommand." + cmd.type, "result code [" + ret + "]");
        }
        return ret == ResultCode.SUCCESS;
    }

    /**
     * set Send-Video State
     *
     * @param enable (true : my video paused)
     * @return result (true : success /  false : error )
     */
    public boolean setVideoSendState(boolean enable, boolean showLocal) {
        CallCommand cmd = new CallCommand(CallCommand.Type.SET_VIDEO_SEND_STATE);
        SessionIdRequest me = new SessionIdRequest();
        // Bit flags, as the peer reads them (VideoSendStateEventData): 0x01 paused and 0x02
        // blocked. For example, enable with showLocal gives 3, and showLocal alone gives 2.
        me.sessionId = enable ? 0x01 : 0;
        if (showLocal) {
            me.sessionId |= 0x02;
        }
        cmd.handler = me;
        return executeCommand(cmd);
    }

}
