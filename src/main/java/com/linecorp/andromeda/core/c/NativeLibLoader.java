/*
 * Loads the native andromeda library once per process. It first tries the system search path by
 * name, then falls back to the app's native library directory recorded by init.
 */
package com.linecorp.andromeda.core.c;

import android.content.Context;

/**
 * Native 라이브러리를 로딩함
 */
public class NativeLibLoader {

    @SuppressWarnings("unused")
    private static final String TAG = NativeLibLoader.class.getSimpleName();
    private static String libPath;
    private static boolean loaded;

    public static boolean isLoaded() {
        return loaded;
    }

    /**
     * APPLICATION BASE CONTEXT 등록(바이너리 로딩시 활용)
     */
    public static void init(Context context) {
        if (context != null) {
            libPath = context.getApplicationInfo().nativeLibraryDir;
        }
    }

    /**
     * Only success is cached, so after a failure each call tries both ways again.
     */
    public static boolean load() {

        if (loaded) {
            return true;
        }

        return loaded = loadLibrary("andromeda");
    }

    /**
     * The local loaded shadows the static field, and only load stores the result. Any Throwable
     * counts as failure. The fallback loads the file lib<name>.so from the recorded directory, and
     * is skipped unless init got a non-null context.
     */
    private static boolean loadLibrary(String name) {
        /* 시스템에서 라이브러리를 로딩 */
        boolean loaded = false;
        try {
            System.loadLibrary(name);
            loaded = true;
        } catch (Throwable e) {

        }

        if (!loaded && libPath != null) {
            try {
                System.load(libPath + "/lib" + name + ".so");
                loaded = true;
            } catch (Throwable e) {

            }
        }

        return loaded;
    }
}
