/*
 * Gathers every native-facing interface the session code uses into one object, in one of two forms
 * chosen by the constructor flag. With preview false, each field points at a JNI singleton and the
 * factory is a HandlerRegistry. With preview true, each field is an inline stub whose calls do
 * nothing and return 0, false or 0L. NativeRegistry builds the false form for the loaded library
 * and falls back to a true form when no loaded instance exists. All fields are final and set once,
 * so a bridge never switches form after construction.
 */
package session.jni;

import com.linecorp.andromeda.audio.AudioAttributes;
import com.linecorp.andromeda.jni.AudioJNIImpl;
import com.linecorp.andromeda.jni.BufferJNIImpl;
import com.linecorp.andromeda.jni.DeviceJNIImpl;
import com.linecorp.andromeda.jni.ParamJNIImpl;
import com.linecorp.andromeda.jni.PropertyJNIImpl;
import com.linecorp.andromeda.jni.SessionJNIImpl;
import com.linecorp.andromeda.jni.VideoJNIImpl;

import voip.audio.session.AudioSessionBackend;
import app.nativeinstance.NativeCapability;
import app.nativeinstance.NativeInstanceFactory;
import app.nativeinstance.NativeType;
import app.call.CallPrefs;
import session.api.NativeSessionApi;
import session.request.param.NativeCallRouter;
import session.media.MediaApi;
import app.call.device.DeviceControl;
import app.video.source.NativeVideoBridge;

public final class NativeBridge implements NativeCapability {

    /**
     * Session-level calls; the final helper methods of NativeSessionApi route through it, so in
     * preview they inherit the stubs' return values.
     */
    public final NativeSessionApi apiBridge;
    /**
     * Builds native query buffers, for example the one MediaStateRequest.createNative() gets
     * through applyMediaState.
     */
    public final MediaApi bufferBridge;
    /**
     * Opens and closes the audio session and maps audio device type strings to codes.
     */
    public final AudioSessionBackend audioBackend;
    /**
     * Pushes frames and display settings to native video.
     */
    public final NativeVideoBridge videoBridge;
    /**
     * Answers whether a codec is supported; false in preview.
     */
    public final CallPrefs.CodecCheck codecCheck;
    /**
     * Device checks and network state: NEON and FPU support, access network, Wi-Fi SSID and
     * hand-over.
     */
    public final DeviceControl deviceControl;
    /**
     * Creates and frees native objects per Java class: a HandlerRegistry in the live form, and in
     * preview a factory that gives 0 for everything.
     */
    public final NativeInstanceFactory sessionBridge;
    /**
     * Turns request objects into native parameter handles; each BaseSessionRequest subclass here
     * calls one route method on it.
     */
    public final NativeCallRouter paramBridge;
    /** sessionBridge and apiBridge under the names the session and stream classes use. */
    public final NativeInstanceFactory instance, factory;
    /**
     * Same object as apiBridge, set at the end of the constructor.
     */
    public final NativeSessionApi sessionApi;
    /**
     * Same object as bufferBridge.
     */
    public final MediaApi mediaApi;

    /**
     * preview selects stubs instead of JNI singletons; NativeRegistry passes false for its
     * registered bridge and true for its fallback.
     */
    public NativeBridge(boolean preview) {
        if (!preview) {
            sessionBridge = new HandlerRegistry();
            // Each field receives the JNI singleton assignable to its declared type, e.g.
            // videoBridge (NativeVideoBridge) gets VideoJNIImpl.INSTANCE and codecCheck
            // (CallPrefs.CodecCheck) gets PropertyJNIImpl.instance.
            videoBridge = VideoJNIImpl.INSTANCE;
            // Each concrete singleton must extend or implement its field's type; the compiler
            // checks these assignments, not the runtime.
            apiBridge = SessionJNIImpl.instance;
            bufferBridge = BufferJNIImpl.instance;
            paramBridge = ParamJNIImpl.instance;
            audioBackend = AudioJNIImpl.instance;
            deviceControl = DeviceJNIImpl.instance;
            codecCheck = PropertyJNIImpl.instance;
        } else {
            // Every allocate gives 0 and release ignores its address, so session and stream
            // objects get handle 0 in preview.
            sessionBridge = new NativeInstanceFactory() {
                @Override
                public long allocate(Class<? extends NativeType> clazz, Object... arguments) {
                    return 0L;
                }

                @Override
                public void release(Class<? extends NativeType> clazz, long nativeAddr) {
                }
            };
            // All video calls, including frame and buffer uploads, are dropped; the byte array and
            // buffer object are never read.
            videoBridge = new NativeVideoBridge() {
                @Override
                public void setName(long handleAddr, long displayAddr, String streamName) {
                }

                @Override
                public void setBufferCount(long handleAddr, int displayId) {
                }

                @Override
                public void setFacing(long handleAddr, int rotation) {
                }

                @Override
                public void setDirection(long handleAddr, int orientation) {
                }

                @Override
                public void setSourceId(long handleAddr, int scaleType) {
                }

                @Override
                public void setVideoType(long handleAddr, int passToNative) {
                }

                @Override
                public void setStreamHandle(long handleAddr, long displayAddr) {
                }

                @Override
                public void setRenderHandle(long handleAddr, long displayAddr) {
                }

                @Override
                public void setPeer(long handleAddr, long sourceAddr) {
                }

                @Override
                public void setOwner(long handleAddr, long sourceAddr) {
                }

                @Override
                public void setActive(long handleAddr, boolean paused) {
                }

                @Override
                public void resetSource(long handleAddr) {
                }

                // setEnabled is the one video call without a handle; it too does nothing.
                @Override
                public void setEnabled(boolean isReady) {
                }

                // uploadFrame ignores its byte array, dimensions and rotation; nothing is copied
                // or kept.
                @Override
                public void uploadFrame(long handleAddr, byte[] data, int measuredWidth,
                                      int measuredHeight, int format, int rotationDegrees,
                                      int presentWidth, int presentHeight, boolean milanVideo,
                                      int isMirror) {
                }

                @Override
                public void uploadBuffer(long handleAddr, Object objectAddr, int planeBWidth,
                                            int payloadLength, int payloadSize, int rotationDegrees,
                                            int presentWidth, int presentHeight,
                                            boolean potentialVideo, int videoScaleType) {
                }
            };
            // login, attachStream, detachStream and getState return 0, so executeCommand,
            // sendRequest and close on this stub also return 0.
            apiBridge = new NativeSessionApi() {

                @Override
                public void release(long sessionAddr) {
                }

                @Override
                public void setAudioEnabled(long sessionAddr, int streamId, boolean isEnabled) {
                }

                @Override
                public void setVideoEnabled(long sessionAddr, int streamId, boolean isStreaming) {
                }

                @Override
                public void setAudioParam(long sessionAddr, int streamId, int paramId) {
                }

                @Override
                public void setVideoParam(long sessionAddr, int streamId, int paramId) {
                }

                @Override
                public void setAudioRoute(long sessionAddr, int routeId) {
                }

                @Override
                public void setVideoRoute(long sessionAddr, int serviceNodeId) {
                }

                // setValue leaves the passed object untouched, so getPcmLevel fills no levels in
                // preview.
                @Override
                public void setValue(long sessionAddr, Object paramSetBridge) {
                }

                @Override
                public void stop(long sessionAddr) {
                }

                // login ignores every argument and reports 0 whatever the token or timeout.
                @Override
                public int login(long sessionAddr, String userId, String userName, String param,
                                 String mode, int base64Enabled, int allowCharging, String log) {
                    return 0;
                }

                @Override
                public int attachStream(long sessionAddr, int streamId, long streamAddr) {
                    return 0;
                }

                @Override
                public int detachStream(long sessionAddr, int streamId, long streamAddr) {
                    return 0;
                }

                @Override
                public int getState(long sessionAddr) {
                    return 0;
                }

                @Override
                public void setUserName(long sessionAddr, String userId) {
                }

                @Override
                public void setPcmEventEnabled(long streamAddr, int direction, boolean enabled) {
                }

                // isActive, isConnected and hasFeature return false, so hasLocalFrame,
                // hasRemoteFrame and hasRemoteUserFrame report no frames in preview.
                @Override
                public boolean isActive(long sessionAddr) {
                    return false;
                }

                @Override
                public boolean isConnected(long addr) {
                    return false;
                }

                @Override
                public boolean hasFeature(long sessionAddr, String featureName) {
                    return false;
                }

                @Override
                public void setMuted(long sessionAddr, boolean isMuted) {
                }

                // setCallback, setListener and setProperty write nothing into the StreamInfo, so
                // the stream info updates leave it as passed.
                @Override
                public void setCallback(long addr, Object bridge) {
                }

                @Override
                public void setListener(long addr, Object bridge) {
                }

                @Override
                public void setProperty(long addr, String name, Object value) {
                }

            };
            // Each buffer factory returns 0L, which MediaStateRequest passes on as its native
            // handle.
            bufferBridge = new MediaApi() {
                @Override
                public long createIntBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createBoolBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createQualityBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createCallCapaBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createCallStateBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createServiceStateBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createVideoSendStateBuffer(Object request) {
                    return 0L;
                }

                @Override
                public long createStringBuffer(Object request, int level) {
                    return 0L;
                }

                @Override
                public long createServiceUserInfoBuffer(Object request) {
                    return 0L;
                }
            };
            // Each route returns 0L; BaseSessionRequest treats 0 from execute as no parameter, so
            // every request built here yields none.
            paramBridge = new NativeCallRouter() {
                @Override
                public long routeChar(char severity) {
                    return 0L;
                }

                // routeCall returns 0L even for a valid peer and param, so CallRequest.execute
                // gives 0 in preview after passing its checks.
                @Override
                public long routeCall(Object target, Object invited, boolean processingOffer) {
                    return 0L;
                }

                @Override
                public long routeSessionId(int statsInterval) {
                    return 0L;
                }

                @Override
                public long routeUserVideo(Object[] allowedMediaKinds) {
                    return 0L;
                }

                // routeNoop ignores its string; NoopRequest passes null.
                @Override
                public long routeNoop(String ignored) {
                    return 0L;
                }

                @Override
                public long routeService(Object allowedMediaKinds) {
                    return 0L;
                }

                @Override
                public long routeMicMute(Object allowedMediaKinds) {
                    return 0L;
                }

            };
            // Audio session open and close do nothing, and resolveDeviceCode maps every type
            // string to 0.
            audioBackend = new AudioSessionBackend() {
                @Override
                public void close(long owner) {
                }

                @Override
                public void setBluetoothRoute(long owner, boolean enableSco) {
                }

                @Override
                public void setRouteState(long owner, boolean enabled) {
                }

                // Returns 0 for any type string, including null.
                @Override
                public int resolveDeviceCode(String type) {
                    return 0;
                }

                // open keeps neither the provider nor the attributes.
                @Override
                public void open(long owner, long provider,
                                 AudioAttributes param) {
                }
            };
            // Reports no NEON and no FPU; tryDisconnectAll() returns 0 whatever the code.
            deviceControl = new DeviceControl() {
                @Override
                public boolean hasFpUnit() {
                    return false;
                }

                @Override
                public int tryDisconnectAll(int code) {
                    return 0;
                }

                @Override
                public boolean isNeonSupported() {
                    return false;
                }

                @Override
                public void setAccessNetwork(int networkType) {
                }

                // Always returns 0; nothing is handed over.
                @Override
                public int handOver() {
                    return 0;
                }

                @Override
                public void setWifiSsid(String ssid) {
                }
            };
            // Reports no codec support.
            codecCheck = new CallPrefs.CodecCheck() {
                @Override
                public boolean isSupported() {
                    return false;
                }
            };
        }
        // instance and factory both alias sessionBridge, whichever form it took, so code using
        // either name gets the same allocator.
        instance = factory = sessionBridge;
        // sessionApi and mediaApi alias apiBridge and bufferBridge in the same way.
        sessionApi = apiBridge;
        mediaApi = bufferBridge;
    }
}
