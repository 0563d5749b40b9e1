/*
 * Wraps one native session object and carries calls and events across the Java/native boundary.
 * The constructor builds the audio and video streams first. It then has NativeRegistry create the
 * native session from both streams and their engine addresses, and keeps the handle in
 * nativeSession. login, executeCommand, sendRequest and close each give an illegal-state result
 * when the registry is unavailable; otherwise they pass nativeSession.address to the registry's
 * session API. In the other direction, the private @Keep callbacks wrap audio, video, session and
 * tone events and dispatch them through the listener's bridge manager.
 */
package com.linecorp.andromeda.core.session;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.SessionEventBridge;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.Protocol;
import com.linecorp.andromeda.core.session.constant.ResultCode;
import com.linecorp.andromeda.core.session.constant.VideoBitrateMode;
import com.linecorp.andromeda.core.session.event.AudioEvent;
import com.linecorp.andromeda.core.session.event.ToneEvent;
import com.linecorp.andromeda.core.session.event.VideoEvent;

import app.nativeinstance.NativeInstance;
import app.nativeinstance.NativeType;
import session.jni.NativeRegistry;
import session.event.AndromedaEvent;
import session.holder.ValueHolder;
import session.request.SessionRequest;
import session.state.SessionStateInfo;

/**
 * T is the event type that parseEvent produces for session events; each subclass decides how raw
 * type ids and params map to it.
 */
public abstract class Session<T extends ValueHolder> implements NativeType {
    public abstract static class SessionParam {
        @Keep
        public MediaType media;
        @Keep
        public Protocol protocol;
        @Keep
        public AccessNetwork network;
        @Keep
        public String commParam;
        @Keep
        public long preTimeStamp;
        @Keep
        public long postTimeStamp;
        @Keep
        public boolean enableE2ee;
        @Keep
        public String regAppType;
        @Keep
        public boolean supportAudioVideo = true;
        @Keep
        public VideoBitrateMode videoBitrateMode = VideoBitrateMode.DEFAULT;

        @Keep
        public ToneConfigParam tone;

        /**
         * Every tone id starts at -1 until it is set.
         */
        public static class ToneConfigParam {
            @Keep
            public int tryingToneId = -1;
            @Keep
            public int unavailableToneId = -1;
            @Keep
            public int ringbackToneId = -1;
            @Keep
            public int ringToneId = -1;
            @Keep
            public int endToneId = -1;
            @Keep
            public int endThisToneId = -1;
        }
    }

    /**
     * Plain holder of identity and route data; login reads only userId, name, account, deviceId,
     * platform, version and locale.
     */
    public static final class User {
        public String userId;
        public String name;
        public String account;
        public String deviceId;
        public int platform;
        public int version;
        public String locale;
        /** Session key: the "host:port" address of the media server for service sessions. */
        public String key;
        /** Route fields from the call route answer: token, zone and server of the session. */
        public String token;
        public String zone;
        public String serverDomain;
        public String address;
        public int udpPort;
        public int tcpPort;

        /** The account's mid is the session user id. */
        public String getMid() {
            return userId;
        }

        /**
         * Writes the same field as setUserId, so whichever runs last wins.
         */
        public void setMid(final String mid) {
            this.userId = mid;
        }

        public void setUserId(final String userId) {
            this.userId = userId;
        }

        public void setToken(final String token) {
            this.token = token;
        }

        /**
         * Stores the value in zone; there is no separate route field.
         */
        public void setRoute(final String zone) {
            this.zone = zone;
        }

        /**
         * The host goes to address, while setAddress writes key instead.
         */
        public void setHost(final String host) {
            this.address = host;
        }

        /**
         * Sets only udpPort; tcpPort has its own setter.
         */
        public void setPort(final int port) {
            this.udpPort = port;
        }

        public void setTcpPort(final int port) {
            this.tcpPort = port;
        }

        /** Takes the "host:port" media server address, which becomes the session key. */
        public void setAddress(final String hostPort) {
            this.key = hostPort;
        }

        /**
         * Prints only the identity fields; key, token, zone, server and address data and both
         * ports are left out.
         */
        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Session.User[");
            sb.append(userId).append(", ");
            sb.append(name).append(", ");
            sb.append(account).append(", ");
            sb.append(deviceId).append(", ");
            sb.append(platform).append(", ");
            sb.append(version).append(", ");
            sb.append(locale).append("]");
            return sb.toString();
        }
    }

    /**
     * Session releases a non-zero handle from createNative through releaseParam once the native
     * call returns, so ownership passes to the caller.
     */
    public abstract static class NativeHandle {
        // Returns a native parameter handle, or 0 if none was created
        public abstract long createNative();
    }

    /**
     * The id, not the ordinal, is what the constructor hands to native code: CALL is 0 and SERVICE
     * is 1.
     */
    public enum Type {
        CALL(0),
        SERVICE(1);

        public final int id;

        Type(final int id) {
            this.id = id;
        }
    }

    public final Type sessionType;
    public final AudioStream audioStream;
    public final VideoStream videoStream;
    /**
     * When null, every event callback drops its event. When set, it must be a SessionEventBridge
     * whose manager is a UniverseCore.CoreManager, because the callbacks cast to both.
     */
    public EventSink<T> listener;

    /**
     * Its address identifies this session in every sessionApi call.
     */
    public final NativeInstance nativeSession;

    public Session(final Type type) {
        sessionType = type;
        audioStream = new AudioStream();
        // Service sessions ask their video stream for a NAL unit stream; call sessions pass false.
        videoStream = new VideoStream(type == Type.SERVICE);

        // The streams must exist first, because the native session is given both stream objects
        // and their engine addresses.
        nativeSession = NativeRegistry.get().instance.createSession(
                Session.class,
                this,
                type.id,
                this.audioStream,
                this.audioStream.engine.address,
                this.videoStream,
                this.videoStream.engine.address
        );
    }

    /**
     * Called by onSessionEvent with the raw type and param; returning null drops the event without
     * any dispatch.
     */
    @Nullable
    public abstract T parseEvent(final int type, @Nullable final Object param);

    public final ResultCode login(final User user) {
        if (!NativeRegistry.isAvailable()) {
            return ResultCode.ANDROMEDA_ERROR_ILLEGAL_STATE;
        }

        // The native integer result is mapped to a ResultCode through fromId.
        return ResultCode.fromId(
                NativeRegistry.get().sessionApi.login(
                        nativeSession.address,
                        user.userId,
                        user.name,
                        user.account,
                        user.deviceId,
                        user.platform,
                        user.version,
                        user.locale
                ));
    }

    /**
     * Unlike the other calls, this returns the raw native int, and validation failures come back
     * as ResultCode ids. The checks run in order: registry available, non-null request, request
     * type equal to this session's type, then request.isValid().
     */
    public final int executeCommand(final SessionRequest request) {
        if (!NativeRegistry.isAvailable()) {
            return ResultCode.ANDROMEDA_ERROR_ILLEGAL_STATE.id;
        }

        if (request == null) {
            return ResultCode.ANDROMEDA_ERROR_INVALID_PARAMETER.id;
        }

        if (request.type != sessionType) {
            return ResultCode.ANDROMEDA_ERROR_INVALID_PARAMETER.id;
        }

        if (!request.isValid()) {
            return ResultCode.ANDROMEDA_ERROR_INVALID_PARAMETER.id;
        }

        final NativeHandle native_ = request.handler;

        final long paramHandle;

        // A request without a handler sends a param handle of 0.
        if (native_ != null) {
            paramHandle = native_.createNative();
        } else {
            paramHandle = 0;
        }

        final int result = NativeRegistry.get().sessionApi.executeCommand(
                nativeSession.address,
                request.index,
                paramHandle
        );

        // The handle is freed only after the native call has returned, and only when it is
        // non-zero, so a createNative result of 0 is never released.
        if (native_ != null && paramHandle != 0) {
            NativeRegistry.get().sessionApi.releaseParam(paramHandle);
        }

        return result;
    }

    /**
     * Checks the state's type and isValid, has state.owner create a native param, sends it with
     * state.index, and maps the int result through ResultCode.fromId.
     */
    public final ResultCode sendRequest(final SessionStateInfo state) {
        if (!NativeRegistry.isAvailable()) {
            return ResultCode.ANDROMEDA_ERROR_ILLEGAL_STATE;
        }

        if (state.type != sessionType) {
            return ResultCode.ANDROMEDA_ERROR_INVALID_PARAMETER;
        }

        if (!state.isValid()) {
            return ResultCode.ANDROMEDA_ERROR_INVALID_PARAMETER;
        }

        final long stateParam = state.owner.createNative();

        final int result = NativeRegistry.get().sessionApi.sendRequest(
                nativeSession.address,
                state.index,
                stateParam
        );

        // Cleanup runs in a fixed order: first the native param is released, then the owner's own
        // release.
        NativeRegistry.get().sessionApi.releaseParam(stateParam);

        state.owner.release();

        return ResultCode.fromId(result);
    }

    public final ResultCode close() {
        if (!NativeRegistry.isAvailable()) {
            return ResultCode.ANDROMEDA_ERROR_ILLEGAL_STATE;
        }

        // Only the native session is closed here; the Java stream objects and nativeSession are
        // left as they are.
        return ResultCode.fromId(
                NativeRegistry.get().sessionApi.close(nativeSession.address)
        );
    }

    @SuppressWarnings("unused")
    @Keep
    private void onAudioEvent(final int direction, final int type, @Nullable final Object param) {
        // Nothing is built when no listener is set. Otherwise the raw type and direction ids
        // become an AudioEvent, which is wrapped in an AndromedaEvent tagged with the bridge's
        // sessionId and type Audio and passed to the manager's dispatchEvent.
        if (listener != null) {
            final AudioEvent event = new AudioEvent(
                    AudioEvent.Type.fromId(type),
                    param,
                    MediaStream.Direction.fromId(direction)
            );

            final SessionEventBridge bridge = (SessionEventBridge) listener;
            final AndromedaEvent bridgeEvent = new AndromedaEvent<>(bridge.sessionId, SessionEventBridge.Type.Audio);
            bridgeEvent.payload = event;
            ((UniverseCore.CoreManager) bridge.manager).dispatchEvent(bridgeEvent);
        }
    }

    @SuppressWarnings("unused")
    @Keep
    private void onVideoEvent(final int direction, final int type, @Nullable final Object param) {
        // Mirrors onAudioEvent, using VideoEvent and the Video bridge type.
        if (listener != null) {
            final VideoEvent event = new VideoEvent(
                    VideoEvent.Type.fromId(type),
                    param,
                    MediaStream.Direction.fromId(direction)
            );

            final SessionEventBridge bridge = (SessionEventBridge) listener;
            final AndromedaEvent bridgeEvent = new AndromedaEvent<>(bridge.sessionId, SessionEventBridge.Type.Video);
            bridgeEvent.payload = event;
            ((UniverseCore.CoreManager) bridge.manager).dispatchEvent(bridgeEvent);
        }
    }

    @SuppressWarnings("unused")
    @Keep
    private void onSessionEvent(final int type, @Nullable final Object param) {
        // Every event type is logged before the listener check, so the log still records events
        // that are then dropped.
        AndromedaLog.log(AndromedaLog.Level.INFO, "Session.onSessionEvent", "eventType(" + type + ")");

        if (listener != null) {
            final T event = parseEvent(type, param);

            // Only a non-null parseEvent result is dispatched, tagged with type Session.
            if (event != null) {
                final SessionEventBridge bridge = (SessionEventBridge) listener;
                final AndromedaEvent bridgeEvent = new AndromedaEvent<>(bridge.sessionId, SessionEventBridge.Type.Session);
                bridgeEvent.payload = event;
                ((UniverseCore.CoreManager) bridge.manager).dispatchEvent(bridgeEvent);
            }
        }
    }

    @SuppressWarnings("unused")
    @Keep
    private void onToneEvent(@Nullable final ToneEvent event) {
        // The ToneEvent arrives already built and possibly null, and it is dispatched unchanged,
        // so Tone subscribers can receive a null payload.
        if (listener != null) {
            final SessionEventBridge bridge = (SessionEventBridge) listener;
            final AndromedaEvent bridgeEvent = new AndromedaEvent<>(bridge.sessionId, SessionEventBridge.Type.Tone);
            bridgeEvent.payload = event;
            ((UniverseCore.CoreManager) bridge.manager).dispatchEvent(bridgeEvent);
        }
    }

    // Marker for the receiver of session events; events are forwarded through SessionEventBridge
    public interface EventSink<T extends ValueHolder> {
    }

    public static class FeatureShareRequest {
        @Keep
        private int fid;

        @Keep
        private int type;

        @Keep
        private boolean requestAge;

        @Keep
        private int dataLength;

        @Keep
        private byte[] data;

        @Override
        public String toString() {
            final String TYPE_STRING;
            // A type of 0 prints SET and 1 prints UNSET; any other value, such as 2 or 5, prints
            // FETCH. Only type and fid appear, and requestAge, dataLength and data are left out.
            if (type == 0) {
                TYPE_STRING = "SET";
            } else if (type == 1) {
                TYPE_STRING = "UNSET";
            } else {
                TYPE_STRING = "FETCH";
            }

            return "FeatureShareRequest{" +
                    "type=" + TYPE_STRING +
                    ", fid=" + fid +
                    '}';
        }
    }

    /**
     * Immutable pair of a type code and a user id.
     */
    public static class FeatureShareMicMuteRequest {
        @Keep
        private final int type;
        @Keep
        private final String userId;

        public FeatureShareMicMuteRequest(int type, String userId) {
            this.type = type;
            this.userId = userId;
        }

        @Override
        public String toString() {
            final String TYPE_STRING;
            // Uses the same mapping as FeatureShareRequest: 0 is SET, 1 is UNSET, and anything
            // else is FETCH.
            if (type == 0) {
                TYPE_STRING = "SET";
            } else if (type == 1) {
                TYPE_STRING = "UNSET";
            } else {
                TYPE_STRING = "FETCH";
            }

            return "FeatureShareMicMuteRequest{" +
                    "type=" + TYPE_STRING +
                    ", userId=" + userId +
                    '}';
        }
    }
}
