/*
 * Holds one String answer for the domain, monitoring-info and video-layer queries, and gets its
 * native handle from the media API's string factory.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import androidx.annotation.Keep;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class StringBuffer extends SessionStateBase {
    @Keep
    private String value;

    @Override
    public long createNative() {
        // The 0 is the maxLength argument, which BufferJNIImpl forwards unchanged.
        return NativeRegistry.Provider.get().mediaApi.createStringBuffer(this, 0);
    }
}
