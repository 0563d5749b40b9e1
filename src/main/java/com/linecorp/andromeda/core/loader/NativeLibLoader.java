/*
 * Loads the "amp" and "andromeda" native libraries and keeps a static flag for each, so once a
 * load succeeds, later calls return true without loading again. Call setContext first so the app's
 * own native library directory can be tried by absolute path. Without it only the system search
 * path is used. A failed load leaves its flag false, so the next call tries again.
 */
package com.linecorp.andromeda.core.loader;

import android.content.Context;

public class NativeLibLoader {

    private static final String TAG = NativeLibLoader.class.getSimpleName();

    /**
     * Stays null until setContext gets a non-null context; a null context keeps any earlier value.
     */
    private static String nativeLibDir;

    private static boolean ampLoaded;

    private static boolean andromedaLoaded;

    public static void setContext(Context context) {
        if (context != null) {
            nativeLibDir = context.getApplicationInfo().nativeLibraryDir;
        }
    }

    public static boolean loadAmp() {
        if (ampLoaded) {
            return true;
        }
        ampLoaded = loadLibrary("amp");
        return ampLoaded;
    }

    public static boolean loadAndromeda() {
        if (andromedaLoaded) {
            return true;
        }
        andromedaLoaded = loadLibrary("andromeda");
        return andromedaLoaded;
    }

    // Tries the app's native library directory first, then the system search path.
    private static boolean loadLibrary(String name) {
        boolean loaded = false;

        if (nativeLibDir != null) {
            try {
                // For name "amp" this loads the file <nativeLibDir>/libamp.so.
                System.load(nativeLibDir + "/lib" + name + ".so");
                loaded = true;
            } catch (Throwable e) {
            }
        }

        if (!loaded) {
            try {
                System.loadLibrary(name);
                loaded = true;
            } catch (Throwable e) {
            }
        }

        return loaded;
    }
}
