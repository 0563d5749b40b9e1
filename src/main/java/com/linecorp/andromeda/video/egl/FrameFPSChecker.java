/*
 * Declares a native-backed checker holding an instance handle, plus a static routine that destroys
 * a native instance given only its handle.
 */
package com.linecorp.andromeda.video.egl;

public abstract class FrameFPSChecker {

    static {
        try {
            FrameFPSChecker.class.getDeclaredMethod("releaseNativeInstance", long.class);
        }
        catch (NoSuchMethodException e) {
        }
    }

    static private native void nDestroyNativeInstance(long instance);

    public static void releaseNativeInstance(long instance) {
        nDestroyNativeInstance(instance);
    }

    private long nativeInstance          = 0;
}
