/*
 * Service-type session built like CallSession: maps native event ids to ServiceEvent values,
 * builds ServiceCommands with request payloads and reads the local video send state into a buffer.
 * executeCommand logs the payload and ResultCode when core logging is on and reports only SUCCESS
 * as true, while featureShareMicMute hands back the raw int code. UserVideoRequest describes one
 * user's video request with a resolution and a connect, disconnect or update type.
 */
package com.linecorp.andromeda.core.session;

import androidx.annotation.Keep;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.session.command.ServiceCommand;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.core.session.constant.ServiceCase;
import com.linecorp.andromeda.core.session.constant.ServiceKind;
import com.linecorp.andromeda.core.session.constant.VideoResolution;
import com.linecorp.andromeda.core.session.event.ServiceEvent;
import com.linecorp.andromeda.core.session.query.ServiceQuery;
import com.linecorp.andromeda.core.session.query.buffer.VideoSendStateBuffer;

import session.request.param.MicMuteRequest;
import session.request.param.SessionIdRequest;
import session.holder.ValueHolder;

public class ServiceSession extends Session {

    public ServiceSession() {
        super(Type.SERVICE);
    }

    @Override
    public ValueHolder parseEvent(int eventId, Object value) {
        // Unknown event ids give null rather than an event.
        ServiceEvent.Type type = ServiceEvent.Type.fromId(eventId);
        return type == null ? null : new ServiceEvent(type, value);
    }

    public static class ServiceSessionParam extends SessionParam {
        @Keep public ServiceKind kind;
        @Keep public ServiceCase svcCase;
        /**
         * Defaults to 720p, so isValid fails on resolution only if a caller sets it to null.
         */
        @Keep public VideoResolution maxResolution = VideoResolution.HD_720P;
        @Keep public String mixAddress;
        @Keep public String targetUri;
        @Keep public String mixZone;
        @Keep public int mixPort;
        @Keep public String vdsAddress;
        @Keep public int[] featureShareIds;
        @Keep public boolean[] featureShareExclusives;

        public ServiceSessionParam() {
        }

        public boolean isValid() {
            // Requires only kind, targetUri and maxResolution; the mix address, zone, port, VDS
            // address and feature-share arrays are not checked.
            return kind != null && targetUri != null && maxResolution != null;
        }
    }

    public static class UserVideoRequest {

        public enum RequestType {
            CONNECT(0), DISCONNECT(1), UPDATE(2);

            @Keep public final int id;

            RequestType(int id) {
                this.id = id;
            }

            /**
             * Ids outside 0..2 give null.
             */
            public static RequestType fromId(int id) {
                for (RequestType t : values()) {
                    if (t.id == id) return t;
                }
                return null;
            }
        }

        @Keep
        public final String id;

        @Keep
        public final VideoResolution requestedResolution;

        /**
         * 0 for every request, since this final field is set here and the constructor never
         * assigns it.
         */
        @Keep
        public final int initialSendState = 0;

        /**
         * Not final, unlike the other fields, so a request's type can change after construction.
         */
        @Keep
        public RequestType requestType;

        public UserVideoRequest(String id, RequestType type, VideoResolution resolution) {
            this.id = id;
            this.requestType = type;
            this.requestedResolution = resolution;
        }

        @Override
        public String toString() {
            return "UserVideoRequest{" +
                    "id='" + id + '\'' +
                    ", requestedResolution=" + requestedResolution +
                    ", initialSendState=" + initialSendState +
                    ", requestType=" + requestType +
                    '}';
        }
    }

    public VideoSendStateBuffer getLocalVideoSendState() {
        VideoSendStateBuffer buffer = new VideoSendStateBuffer();
        ServiceQuery query = new ServiceQuery(ServiceQuery.Type.LOCAL_VIDEO_SEND_STATE, buffer);
        // Any result other than SUCCESS drops the filled buffer and returns null.
        ResultCode code = sendRequest(query);
        return code == ResultCode.SUCCESS ? buffer : null;
    }

    public final boolean executeCommand(ServiceCommand cmd) {
        // Converts the base class's raw int code; every result other than SUCCESS is reported as
        // false.
        ResultCode result = ResultCode.fromId(super.executeCommand(cmd));
        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "ServiceCommand." + cmd.type,
                    "Param[" + cmd.handler + "]result code [" + result + "]");
        }
        return result == ResultCode.SUCCESS;
    }

    /**
     * Logs the payload before running the command and returns the base class's raw int code
     * without converting it to ResultCode, so callers compare the codes themselves.
     */
    public int featureShareMicMute(FeatureShareMicMuteRequest request) {
        ServiceCommand cmd = new ServiceCommand(ServiceCommand.Type.FEATURE_SHARE_MIC);
        MicMuteRequest me = new MicMuteRequest(request);
        cmd.handler = me;
        if (AndromedaCoreLogger.isCoreLogEnabled()) {
            AndromedaLog.log(AndromedaLog.Level.INFO, "ServiceCommand." + cmd.type, "Param[" + cmd.handler + "]");
        }
        return super.executeCommand(cmd);
    }

    /**
     * Send-Video State 변경.
     *
     * @param enable (true : my video paused)
     * @return result (true : success /  false : error )
     */
    public boolean setVideoSendState(boolean enable, boolean voiceControl) {

        ServiceCommand cmd = new ServiceCommand(ServiceCommand.Type.SET_VIDEO_SEND_STATE);
        SessionIdRequest me = new SessionIdRequest();
        // Bit flags, as the peer reads them (VideoSendStateEventData): 0x01 paused and 0x02
        // blocked. For example, enable with voiceControl gives 3, and voiceControl alone gives 2.
        me.sessionId = enable ? 0x01 : 0;
        if (voiceControl) {
            me.sessionId |= 0x02;
        }
        cmd.handler = me;
        return executeCommand(cmd);
    }
}
