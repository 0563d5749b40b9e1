/*
 * Holds one int answer for the CALL_DURATION, DURATION and VIDEO_MAX_WINDOW queries, and gets its
 * native handle from the media API's int-buffer factory.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import androidx.annotation.Keep;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class IntBuffer extends SessionStateBase {
    @Keep
    private int value;

    @Override
    public long createNative() {
        return NativeRegistry.Provider.get().mediaApi.createIntBuffer(this);
    }
}
