// Stand-in for the native call engine (libandromeda), which cannot be had: Robolectric shadows of
// the engine classes' native methods, registered for every run in
// src/test/resources/robolectric.properties (the JNI classes of com.linecorp.andromeda.jni are
// instrumented there too, so each native without a shadow here returns 0, false or null, which the
// Java side reads as success or "nothing"). It processes no audio or video. It counts the library as
// loaded, accepts a session (login, commands, release) and reports the call states the Java side
// waits for: an outgoing call connects at once (the far end answers), an incoming call is offered
// (its call-state query answers OFFER_NEW_CALL) until its answer and then connects (a session the
// app hands in as video then reports its video media ready and connected), and a hang-up
// or decline disconnects and releases the session with the termination code the app sent, as the
// far end's hang-up (Call.peerHangsUp, a ringing call's too) does with PEER; service
// sessions (group calls, lives) connect when told to and are released on their disconnect in the
// same way, and the member (the user the session logged in) then leaves the call on the server
// (ExtraServices.leaveGroupCall), as the engine's own servers tell it. The release carries the engine's
// statistics (JSON: the termination code, and for a one-to-one call how long it was connected in ms,
// -1 if never, and the session's name that the app logged it in with: the call's to-zone, by which
// the server knows the call, as the app hands the engine no token), which the app compresses (zlib
// here) and sends to the server as the call's log. Each session's reported states (and a service session's mic-mute
// shares) are kept for the tests to read.
package stubs.server;

import static org.robolectric.util.reflector.Reflector.reflector;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import app.nativeinstance.SharedLibraryLoader;
import com.linecorp.andromeda.AndromedaAnalytics;
import com.linecorp.andromeda.core.Environment;
import com.linecorp.andromeda.core.UniverseCore;
import com.linecorp.andromeda.core.session.ServiceSession;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.constant.CallState;
import com.linecorp.andromeda.core.session.constant.CallTerminationCode;
import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.ServiceState;
import com.linecorp.andromeda.core.session.event.data.CallStateEventData;
import com.linecorp.andromeda.core.session.event.data.MediaStateEventData;
import com.linecorp.andromeda.core.session.event.data.ServiceStateEventData;
import com.linecorp.andromeda.core.session.query.buffer.CallStateBuffer;
import com.linecorp.andromeda.jni.BufferJNIImpl;
import com.linecorp.andromeda.jni.ParamJNIImpl;
import com.linecorp.andromeda.jni.SessionJNIImpl;

public final class CallEngine {

    /** One engine session: the app's Session it reports to, its direction and its reported states. */
    public static final class Call {
        public final Object session;
        /** A one-to-one call session (Session.Type CALL), else a service session (group call, live). */
        public final boolean call;
        /** Set by the call command: true when this device is the one called. */
        public volatile boolean incoming;
        /** Set by the call command: the session's media type as the app hands it in. */
        public volatile MediaType media;
        /** When the call connected (ms), or 0. */
        volatile long connectedAt;
        /** A service session's user (its login) and target (the chat, from its connect). */
        volatile String user, target;
        /** The session's name, as the app logs it in: a call's to-zone, which the server names by the call's token. */
        volatile String name;
        public final List<Object> states = new CopyOnWriteArrayList<>();
        /** A service session's mic-mute shares, as the app sent them (the request's text: SET, UNSET or FETCH). */
        public final List<String> micShares = new CopyOnWriteArrayList<>();

        Call(Object session, boolean call) {
            this.session = session;
            this.call = call;
        }

        /** The far end hangs up (a ringing incoming call too): reported as the engine reports the other side's end. */
        public void peerHangsUp() {
            report(this, CallState.DISCONNECTED, CallTerminationCode.PEER.id);
            report(this, CallState.RELEASED, CallTerminationCode.PEER.id);
        }
    }

    /** Every session the engine was handed, oldest first. */
    public static final List<Call> calls = new CopyOnWriteArrayList<>();

    /** Native handles: sessions and command parameters, by the address handed to the app. */
    private static final Map<Long, Object> handles = new ConcurrentHashMap<>();
    private static final AtomicLong nextHandle = new AtomicLong(0x1000);

    // the command ids of CallCommand.Type
    private static final int MAKE_CALL = 0, ACCEPT_AUDIO_CALL = 1, ACCEPT_VIDEO_CALL = 2, DISCONNECT_CALL = 3;
    private static final int STATE_EVENT = 0, MEDIA_STATE_EVENT = 1;
    // the command ids of ServiceCommand.Type
    private static final int SERVICE_CONNECT = 0, SERVICE_DISCONNECT = 1, FEATURE_SHARE_MIC = 10000;
    // the query id of CallQuery.Type.CALL_STATE
    private static final int CALL_STATE = 4;

    private CallEngine() {
    }

    /** The session last handed to the engine, or null. */
    public static Call last() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    private static long handle(Object o) {
        long h = nextHandle.incrementAndGet();
        handles.put(h, o);
        return h;
    }

    /** Reports a call state to the session as the engine's event thread does (Session.onSessionEvent). */
    private static void report(Call call, CallState state, int terminationCode) {
        CallStateEventData data = new CallStateEventData(state.id, 0, 0, 0, 0, 0, 0, terminationCode, false);
        if (state == CallState.RELEASED) {
            try {
                Field stat = CallStateEventData.class.getDeclaredField("statInfo");
                stat.setAccessible(true);
                stat.set(data, statInfo(terminationCode, call.connectedAt > 0 ? System.currentTimeMillis() - call.connectedAt : -1, call.name));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        event(call, state, STATE_EVENT, data);
    }

    /** Reports a call connected, as the engine does: connected, service available, and a video session's video ready and connected. */
    private static void reportConnected(Call call) {
        call.connectedAt = System.currentTimeMillis();
        report(call, CallState.CONNECTED, 0);
        report(call, CallState.SERVICE_AVAILABLE, 0);
        if (call.media == MediaType.AUDIO_VIDEO) {
            for (MediaState state : new MediaState[] {MediaState.READY, MediaState.CONNECTED}) {
                event(call, state, MEDIA_STATE_EVENT, new MediaStateEventData(call.media.id, state.id, 0));
            }
        }
    }

    /** Reports a service state to a service session, as report does for a call. */
    private static void reportService(Call call, ServiceState state, int terminationCode) {
        event(call, state, STATE_EVENT, new ServiceStateEventData(state.id, 0, terminationCode,
                state == ServiceState.RELEASED ? statInfo(terminationCode, null, null) : null, null, false, false));
    }

    /**
     * The engine's statistics of an ended session: its termination code and, for a call, how long it
     * was connected (ms, -1 if never) and the session's name.
     */
    private static String statInfo(int terminationCode, Long duration, String name) {
        return "{\"term\":" + terminationCode + (duration == null ? "" : ",\"duration\":" + duration + ",\"zone\":\"" + name + "\"") + "}";
    }

    private static void event(Call call, Object state, int type, Object data) {
        call.states.add(state);
        try {
            Method m = Session.class.getDeclaredMethod("onSessionEvent", int.class, Object.class);
            m.setAccessible(true);
            m.invoke(call.session, type, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The engine library counts as loaded; other libraries load as before. */
    @Implements(SharedLibraryLoader.class)
    public static class Loader {
        @RealObject
        private SharedLibraryLoader real;

        @Implementation
        protected boolean loadLibraryFromDir(String libraryName, String libraryDir) {
            if ("andromeda".equals(libraryName)) {
                synchronized (real) {
                    real.loadedLibraries.add(libraryName);
                }
                return true;
            }
            return reflector(LoaderReflector.class, real).loadLibraryFromDir(libraryName, libraryDir);
        }
    }

    @ForType(SharedLibraryLoader.class)
    interface LoaderReflector {
        @Direct
        boolean loadLibraryFromDir(String libraryName, String libraryDir);
    }

    /** The engine's start-up (nInitialize and the rest) succeeds with nothing to do. */
    @Implements(Environment.class)
    public static class EngineEnvironment {
    }

    /** The engine's clock, in milliseconds (the call parameters' time stamps). */
    @Implements(UniverseCore.class)
    public static class Clock {
        @Implementation
        protected long nCurrentTime() {
            return System.currentTimeMillis();
        }
    }

    /** A call command's parameters: the call's direction and media type. */
    private static final class Connect {
        final boolean target;
        final MediaType media;

        Connect(boolean target, MediaType media) {
            this.target = target;
            this.media = media;
        }
    }

    /** Command parameters: the call's direction and media type, a service connect's parameters, mic-mute shares and the numbers (termination codes) are kept. */
    @Implements(ParamJNIImpl.class)
    public static class Params {
        @Implementation
        protected static long nCallConnectCreateInstance(Object info, Object extra, boolean isTarget) {
            return handle(new Connect(isTarget, ((Session.SessionParam) extra).media));
        }

        @Implementation
        protected static long nServiceConnectCreateInstance(Object connectInfo) {
            return handle(connectInfo);
        }

        @Implementation
        protected static long nFeatureShareMicMuteRequestCreateInstance(Object request) {
            return handle(request);
        }

        @Implementation
        protected static long nNumberCreateInstance(int number) {
            return handle(number);
        }
    }

    /** The statistics are compressed as zlib data. */
    @Implements(AndromedaAnalytics.class)
    public static class Analytics {
        @Implementation
        protected byte[] nCompressInfo(String localInfo) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
                z.write(localInfo.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
    }

    /** Query buffers: the call state buffer is kept, so that a query can fill it. */
    @Implements(BufferJNIImpl.class)
    public static class Buffers {
        @Implementation
        protected static long nCallStateBufferCreateInstance(Object javaInstance) {
            return handle(javaInstance);
        }
    }

    /** Sessions: created, logged in, given commands, asked their call state, closed. */
    @Implements(SessionJNIImpl.class)
    public static class Sessions {
        @Implementation
        protected static long nSessionCreateInstance(Object eventReceiver, int eventStream, Object jobExecutor, long audioApi,
                Object videoApi, long mediaApi) {
            Call call = new Call(eventReceiver, eventStream == Session.Type.CALL.id);
            calls.add(call);
            return handle(call);
        }

        /** The session's user (a mid) and name, as the app logs it in. */
        @Implementation
        protected static int nSessionInitialize(long sessionPtr, String userId, String name, String account, String deviceId,
                int platform, int version, String locale) {
            ((Call) handles.get(sessionPtr)).user = userId;
            ((Call) handles.get(sessionPtr)).name = name;
            return 0;
        }

        @Implementation
        protected static int nSessionPostCommand(long sessionPtr, int command, long paramPtr) {
            Call call = (Call) handles.get(sessionPtr);
            Object param = handles.get(paramPtr);
            if (!call.call) {
                if (command == SERVICE_CONNECT) {
                    // the target URI names the chat: "id", or "id@host" for the standard protocol
                    call.target = ((ServiceSession.ServiceSessionParam) param).targetUri.split("@")[0];
                    reportService(call, ServiceState.CONNECTED, 0);
                    reportService(call, ServiceState.SERVICE_AVAILABLE, 0);
                } else if (command == SERVICE_DISCONNECT) {
                    reportService(call, ServiceState.DISCONNECTED, 0);
                    reportService(call, ServiceState.RELEASED, param instanceof Integer ? (Integer) param : 0);
                    ExtraServices.running.leaveGroupCall(call.target, call.user);
                } else if (command == FEATURE_SHARE_MIC) {
                    call.micShares.add(String.valueOf(param));
                }
                return 0;
            }
            switch (command) {
                case MAKE_CALL:
                    call.incoming = ((Connect) param).target;
                    call.media = ((Connect) param).media;
                    if (!call.incoming) {
                        // the far end answers at once
                        reportConnected(call);
                    }
                    break;
                case ACCEPT_AUDIO_CALL:
                case ACCEPT_VIDEO_CALL:
                    if (call.incoming) {
                        reportConnected(call);
                    }
                    break;
                case DISCONNECT_CALL:
                    report(call, CallState.DISCONNECTED, 0);
                    report(call, CallState.RELEASED, param instanceof Integer ? (Integer) param : 0);
                    break;
                default:
                    break;
            }
            return 0;
        }

        /** An incoming call the engine has made and nobody has answered or ended is offered. */
        @Implementation
        protected static int nSessionQuery(long sessionPtr, int queryId, long bufferPtr) {
            Call call = (Call) handles.get(sessionPtr);
            if (queryId == CALL_STATE && call.incoming && call.states.isEmpty()) {
                ((CallStateBuffer) handles.get(bufferPtr)).callState = CallState.OFFER_NEW_CALL;
            }
            return 0;
        }

        @Implementation
        protected static void nBufferDestroyInstance(long bufferPtr) {
            handles.remove(bufferPtr);
        }

        @Implementation
        protected static void nSessionDestroyInstance(long sessionPtr) {
            handles.remove(sessionPtr);
        }
    }
}
