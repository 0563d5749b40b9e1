/*
 * Maps each native-backed Java class to a pair of JNI calls that create and destroy its native
 * object, and serves the factory's allocate and release by looking up the class. The map is filled
 * once in the constructor. allocate passes its varargs straight to the matching create, and
 * release passes the address to the matching destroy. Classes with no entry get address 0 from
 * allocate, and release does nothing for them.
 */
package session.jni;

import com.linecorp.andromeda.core.session.AudioStream;
import com.linecorp.andromeda.core.session.Session;
import com.linecorp.andromeda.core.session.VideoStream;
import com.linecorp.andromeda.jni.AudioJNIImpl;
import com.linecorp.andromeda.jni.SessionJNIImpl;
import com.linecorp.andromeda.jni.VideoJNIImpl;

import voip.audio.session.AudioSessionController;
import app.nativeinstance.NativeInstanceFactory;
import app.nativeinstance.NativeType;
import app.video.source.NativeVideoSink;
import app.video.source.VideoHandle;
import app.video.source.VideoSourceManager;

import java.util.HashMap;
import java.util.Map;

public final class HandlerRegistry extends NativeInstanceFactory {

    /**
     * Keyed by exact class: a subclass of a registered type finds no entry, because lookup uses
     * HashMap.get on the Class object.
     */
    public final Map<Class<? extends NativeType>, Handler2> handlers = new HashMap<>();

    public HandlerRegistry() {
        // The first argument must be an Integer; another type fails with a ClassCastException in
        // the cast.
        handlers.put(VideoHandle.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return VideoJNIImpl.INSTANCE.createBlurFilter((Integer) arguments[0]);
            }

            @Override
            public void release(long addr) {
                VideoJNIImpl.INSTANCE.destroyBlurFilter(addr);
            }
        });
        handlers.put(NativeVideoSink.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return VideoJNIImpl.INSTANCE.createFrameListener();
            }

            @Override
            public void release(long addr) {
                VideoJNIImpl.INSTANCE.destroyFrameListener(addr);
            }
        });
        handlers.put(VideoSourceManager.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return VideoJNIImpl.INSTANCE.createRenderManager();
            }

            @Override
            public void release(long addr) {
                VideoJNIImpl.INSTANCE.destroyRenderManager(addr);
            }
        });
        // Session creation expects six arguments in a fixed order. Positions 1, 3 and 5 are cast
        // to Integer, Long and Long, while 0, 2 and 4 pass through as objects. Fewer arguments
        // throw ArrayIndexOutOfBoundsException.
        handlers.put(Session.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return SessionJNIImpl.instance.createSession(
                        arguments[0], (Integer) arguments[1], arguments[2], (Long) arguments[3],
                        arguments[4], (Long) arguments[5]);
            }

            @Override
            public void release(long handle) {
                SessionJNIImpl.instance.destroySession(handle);
            }
        });
        // Audio and video streams are created by separate calls, but both are destroyed through
        // destroyMediaStream.
        handlers.put(AudioStream.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return SessionJNIImpl.instance.createAudioStream();
            }

            @Override
            public void release(long addr) {
                SessionJNIImpl.instance.destroyMediaStream(addr);
            }
        });
        // Takes one Boolean argument for createVideoStream.
        handlers.put(VideoStream.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return SessionJNIImpl.instance.createVideoStream((Boolean) arguments[0]);
            }

            @Override
            public void release(long addr) {
                SessionJNIImpl.instance.destroyMediaStream(addr);
            }
        });
        handlers.put(AudioSessionController.class, new Handler2() {
            @Override
            public long create(Object... arguments) {
                return AudioJNIImpl.instance.createAudioControl();
            }

            @Override
            public void release(long addr) {
                AudioJNIImpl.instance.destroyAudioControl(addr);
            }
        });
    }

    /**
     * One create/destroy pair; release receives an address that create returned.
     */
    public interface Handler2 {
        long create(Object... arguments);
        void release(long addr);
    }

    @Override
    public long allocate(Class<? extends NativeType> clazz, Object... arguments) {
        // Returns 0 for an unregistered class, the same value the preview factory returns, so
        // callers get no native object.
        Handler2 handler = handlers.get(clazz);
        if (handler != null) {
            return handler.create(arguments);
        }
        return 0L;
    }

    @Override
    public void release(Class<? extends NativeType> clazz, long nativeAddress) {
        // Unregistered classes are ignored silently.
        Handler2 handler = handlers.get(clazz);
        if (handler != null) {
            handler.release(nativeAddress);
        }
    }
}
