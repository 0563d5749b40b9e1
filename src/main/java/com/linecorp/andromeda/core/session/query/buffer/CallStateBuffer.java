/*
 * Receives a call's state as raw int ids and turns the last released call-state id into a
 * CallState on reset. createNative passes this object to the media API's call-state factory and
 * returns the handle.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import com.linecorp.andromeda.core.session.constant.CallState;
import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public final class CallStateBuffer extends SessionStateBase {
    private int supportMedia = 0;

    private int lastReleasedCallState = 0;

    public CallState callState;

    private int lastReleasedVideoState = 0;

    private int duration = 0;

    @Override
    public long createNative() {
        return NativeRegistry.Provider.get().mediaApi.createCallStateBuffer(this);
    }

    @Override
    public void reset() {
        MediaType.fromId(supportMedia);
        // callState stays null until reset runs; after that it is CallState.fromId of the field,
        // which is id 0 if nothing has written it.
        callState = CallState.fromId(lastReleasedCallState);
        MediaState.fromId(lastReleasedVideoState);
    }

}
