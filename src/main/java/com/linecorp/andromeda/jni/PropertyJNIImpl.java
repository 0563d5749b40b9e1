/*
 * Answers CallPrefs.CodecCheck.isSupported by asking native code whether a hardware video codec is
 * supported, through one shared final instance.
 */
package com.linecorp.andromeda.jni;

import app.call.CallPrefs;

public final class PropertyJNIImpl extends CallPrefs.CodecCheck {
    public static final PropertyJNIImpl instance = new PropertyJNIImpl();

    @Override
    public boolean isSupported() {
        return nIsSupportHwVideoCodec();
    }

    private static native boolean nIsSupportHwVideoCodec();
}
