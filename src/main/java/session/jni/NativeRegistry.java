package session.jni;

import app.nativeinstance.LibraryDependency;

public final class NativeRegistry extends LibraryDependency<NativeBridge> {

    /**
     * Created at class load; its constructor builds a non-preview NativeBridge, touching the JNI
     * singletons.
     */
    public static final NativeRegistry INSTANCE = new NativeRegistry();

    public NativeRegistry() {
        super("andromeda", new NativeBridge(false));
    }

    /** The bridge to use: the loaded library's, else the preview one (see NativeBridgeHolder). */
    public static NativeBridge get() {
        return NativeBridgeHolder.get();
    }

    /** Whether the native library is loaded, so calls reach the engine. */
    public static boolean isAvailable() {
        return NativeBridgeHolder.isAvailable();
    }

    /** The same lookup as NativeBridgeHolder.get(), under the name the query buffers use. */
    public static final class Provider {
        public static NativeBridge get() {
            return NativeBridgeHolder.get();
        }
    }

    public static final class NativeBridgeHolder {

        public static volatile boolean initialized;
        public static NativeBridge instance, fallback;

        public static NativeBridge get() {
            if (instance != null) {
                return instance;
            }

            // Until the library supplies a bridge, each call re-checks and returns the preview
            // fallback; the first real bridge is then cached.
            NativeBridge bridge = INSTANCE.getInstance();
            if (bridge != null) {
                instance = bridge;
                initialized = true;
                return bridge;
            }

            if (fallback == null) {
                fallback = new NativeBridge(true);
            }
            return fallback;
        }

        public static boolean isAvailable() {
            // Once true it stays true; set here or by get().
            if (initialized) {
                return true;
            }

            if (INSTANCE.isLoaded()) {
                initialized = true;
                return true;
            }

            return false;
        }

    }
}
