/*
 * Holds a capability int, starting at 0, for the remote media capability query; createNative hands
 * this object to the media API's call-capability factory and returns the handle.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import androidx.annotation.Keep;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class CallCapabilityBuffer extends SessionStateBase {
    @Keep
    private int capability = 0;

    @Override
    public long createNative() {
        return NativeRegistry.Provider.get().mediaApi.createCallCapaBuffer(this);
    }
}
