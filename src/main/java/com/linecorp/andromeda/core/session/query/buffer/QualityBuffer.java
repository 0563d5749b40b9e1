/*
 * Carries three int levels, for audio, video and call, as one answer to the CALL_QUALITY and
 * QUALITY queries. createNative passes the whole object to the media API's quality-buffer factory.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import androidx.annotation.Keep;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class QualityBuffer extends SessionStateBase {
    @Keep
    private int audioQuality;
    @Keep
    private int videoQuality;
    @Keep
    private int callQuality;

    @Override
    public long createNative() {
        return NativeRegistry.Provider.get().mediaApi.createQualityBuffer(this);
    }
}
