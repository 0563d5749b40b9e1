/*
 * Connects NativeSessionApi to the native session, media-stream and buffer functions.
 * createSession builds a native session from an event receiver, a job executor and the audio,
 * video and media API values, and returns a sessionPtr of the kind that login, attachStream,
 * detachStream, getState and destroySession take. Audio and video streams are addressed by
 * streamPtr, and audio calls also take a streamId. Each method forwards to one static native
 * function and returns its result as it is.
 */
package com.linecorp.andromeda.jni;

import session.api.NativeSessionApi;

public class SessionJNIImpl extends NativeSessionApi {
    /**
     * The class has no fields, so each call's context comes only from the pointers passed in.
     */
    public static final SessionJNIImpl instance = new SessionJNIImpl();

    @Override
    public int attachStream(long sessionPtr, int command, long paramPtr) {
        // The int status from nSessionPostCommand comes back unchanged; ParamJNIImpl's route
        // methods are the ones here that build long parameter handles.
        return nSessionPostCommand(sessionPtr, command, paramPtr);
    }

    @Override
    public int detachStream(long sessionPtr, int queryId, long bufferPtr) {
        // nSessionQuery receives the query id and the buffer pointer in one call, so the buffer
        // needs a native handle from createNative before it can be passed.
        return nSessionQuery(sessionPtr, queryId, bufferPtr);
    }

    @Override
    public void release(long bufferPtr) {
        // Nothing in Java clears or tracks bufferPtr after this call, so the caller keeps that
        // bookkeeping.
        nBufferDestroyInstance(bufferPtr);
    }

    public long createVideoStream(boolean flag) {
        // createVideoStream and createAudioStream are the only stream constructors here; the video
        // calls below take the resulting long as streamPtr.
        return nVideoStreamCreateInstance(flag);
    }

    public long createAudioStream() {
        return nAudioStreamCreateInstance();
    }

    public void destroyMediaStream(long streamPtr) {
        // One destroy function serves every streamPtr passed in, with no per-type dispatch in
        // Java.
        nMediaStreamDestroyInstance(streamPtr);
    }

    @Override
    public void stop(long mixablePtr) {
        nAudioMixableDestroyInstance(mixablePtr);
    }

    public long createSession(Object eventReceiver, int eventStream, Object jobExecutor,
            long audioApi, Object videoApi, long mediaApi) {
        // audioApi and mediaApi go in as long handles and videoApi as an Object; all six arguments
        // keep their order.
        return nSessionCreateInstance(eventReceiver, eventStream, jobExecutor, audioApi, videoApi, mediaApi);
    }

    public void destroySession(long sessionPtr) {
        nSessionDestroyInstance(sessionPtr);
    }

    @Override
    public int login(long sessionPtr, String value1, String value2, String value3, String value4, int value5, int value6, String value7) {
        // The seven values go positionally, four Strings, two ints and then a String, so their
        // order must match nSessionInitialize's parameters.
        return nSessionInitialize(sessionPtr, value1, value2, value3, value4, value5, value6, value7);
    }

    @Override
    public int getState(long sessionPtr) {
        // getState returns the int that the native session-release function produces.
        return nSessionRelease(sessionPtr);
    }

    @Override
    public void setAudioRoute(long streamPtr, int streamId) {
        // setAudioRoute and setVideoRoute call the native start and stop blank-audio functions,
        // both keyed by streamPtr and streamId.
        nAudioStreamStartBlankAudio(streamPtr, streamId);
    }

    @Override
    public void setVideoRoute(long streamPtr, int streamId) {
        nAudioStreamStopBlankAudio(streamPtr, streamId);
    }

    @Override
    public void setAudioEnabled(long streamPtr, int streamId, boolean mute) {
        nAudioStreamSetMute(streamPtr, streamId, mute);
    }

    @Override
    public void setAudioParam(long streamPtr, int streamId, int route) {
        // route is an int id passed to the native route setter without checking.
        nAudioStreamSetRoute(streamPtr, streamId, route);
    }

    @Override
    public void setVideoParam(long streamPtr, int streamId, int sampleRate) {
        nAudioStreamSetSampleRate(streamPtr, streamId, sampleRate);
    }

    @Override
    public void setVideoEnabled(long streamPtr, int streamId, boolean enabled) {
        // enabled is forwarded as the native audio-mode flag for that streamId.
        nAudioStreamSetAudioMode(streamPtr, streamId, enabled);
    }

    @Override
    public void setValue(long streamPtr, Object pcmResult) {
        // pcmResult crosses as an opaque Object, and its content is up to the caller.
        nAudioStreamUpdatePcmLevel(streamPtr, pcmResult);
    }

    @Override
    public boolean isActive(long streamPtr) {
        // isActive, isConnected and hasFeature report the native local-frame, remote-frame and
        // per-userid remote-frame checks.
        return nVideoStreamHasLocalFrame(streamPtr);
    }

    @Override
    public boolean isConnected(long streamPtr) {
        return nVideoStreamHasRemoteFrame(streamPtr);
    }

    @Override
    public boolean hasFeature(long streamPtr, String userid) {
        return nVideoStreamHasRemoteUserFrame(streamPtr, userid);
    }

    @Override
    public void setCallback(long streamPtr, Object streamInfo) {
        // setCallback, setListener and setProperty update the local, remote and per-user stream
        // info, with streamInfo passed as an opaque Object.
        nVideoStreamUpdateLocalStreamInfo(streamPtr, streamInfo);
    }

    @Override
    public void setListener(long streamPtr, Object streamInfo) {
        nVideoStreamUpdateRemoteStreamInfo(streamPtr, streamInfo);
    }

    @Override
    public void setProperty(long streamPtr, String userid, Object streamInfo) {
        nVideoStreamUpdateUserStreamInfo(streamPtr, userid, streamInfo);
    }

    @Override
    public void setMuted(long streamPtr, boolean enabled) {
        // enabled is forwarded as the native hardware-codec enable flag.
        nVideoStreamSetHWCodecEnable(streamPtr, enabled);
    }

    @Override
    public void setUserName(long streamPtr, String userid) {
        // Clears the remote frame held for the given userid.
        nVideoStreamClearRemoteUserFrame(streamPtr, userid);
    }

    @Override
    public void setPcmEventEnabled(long streamPtr, int streamId, boolean enabled) {
        // Switches PCM events on or off for a single streamId of the audio stream.
        nAudioStreamEnableStreamPCMEvent(streamPtr, streamId, enabled);
    }

    private static native long nAudioMixableCreateInstance(Object source, boolean enabled);

    private static native void nAudioMixableDestroyInstance(long mixablePtr);

    private static native void nAudioMixableSetMute(long mixablePtr, boolean mute);

    private static native long nAudioStreamCreateInstance();

    private static native void nAudioStreamEnableStreamPCMEvent(long streamPtr, int streamId, boolean enabled);

    private static native int nAudioStreamGetDefaultFrameMS(long streamPtr, int streamId);

    private static native void nAudioStreamSetAudioDriverType(long streamPtr, int streamId, int driverType);

    private static native void nAudioStreamSetAudioMode(long streamPtr, int streamId, boolean enabled);

    private static native void nAudioStreamSetMute(long streamPtr, int streamId, boolean mute);

    private static native void nAudioStreamSetRoute(long streamPtr, int streamId, int route);

    private static native void nAudioStreamSetSampleRate(long streamPtr, int streamId, int sampleRate);

    private static native void nAudioStreamSetVolume(long streamPtr, int streamId, float volume);

    private static native void nAudioStreamStartBlankAudio(long streamPtr, int streamId);

    private static native boolean nAudioStreamStartMix(long streamPtr, long mixablePtr);

    private static native void nAudioStreamStopBlankAudio(long streamPtr, int streamId);

    private static native void nAudioStreamStopMix(long streamPtr, long mixablePtr, boolean flag);

    private static native void nAudioStreamUpdatePcmLevel(long streamPtr, Object pcmResult);

    private static native void nBufferDestroyInstance(long bufferPtr);

    private static native void nMediaStreamDestroyInstance(long streamPtr);

    private static native long nSessionCreateInstance(Object eventReceiver, int eventStream, Object jobExecutor, long audioApi, Object videoApi, long mediaApi);

    private static native void nSessionDestroyInstance(long sessionPtr);

    private static native int nSessionInitialize(long sessionPtr, String value1, String value2, String value3, String value4, int value5, int value6, String value7);

    private static native int nSessionPostCommand(long sessionPtr, int command, long paramPtr);

    private static native int nSessionQuery(long sessionPtr, int queryId, long bufferPtr);

    private static native int nSessionRelease(long sessionPtr);

    private static native boolean nVideoStreamAbleToSendVideoFrame(long streamPtr, int streamId);

    private static native void nVideoStreamClearRemoteUserFrame(long streamPtr, String userid);

    private static native long nVideoStreamCreateInstance(boolean flag);

    private static native boolean nVideoStreamDisableHighQualityMyVideo(long streamPtr);

    private static native boolean nVideoStreamDisableHighQualityUserVideo(long streamPtr);

    private static native boolean nVideoStreamEnableHighQualityMyVideo(long streamPtr);

    private static native boolean nVideoStreamEnableHighQualityUserVideo(long streamPtr, String userid);

    private static native boolean nVideoStreamHasLocalFrame(long streamPtr);

    private static native boolean nVideoStreamHasRemoteFrame(long streamPtr);

    private static native boolean nVideoStreamHasRemoteUserFrame(long streamPtr, String userid);

    private static native void nVideoStreamSetHWCodecEnable(long streamPtr, boolean enabled);

    private static native void nVideoStreamUpdateLocalStreamInfo(long streamPtr, Object streamInfo);

    private static native void nVideoStreamUpdateRemoteStreamInfo(long streamPtr, Object streamInfo);

    private static native void nVideoStreamUpdateUserStreamInfo(long streamPtr, String userid, Object streamInfo);
}
