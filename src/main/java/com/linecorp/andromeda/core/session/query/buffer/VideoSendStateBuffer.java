/*
 * Reports two flags, paused and blocked, for the local and remote video-send-state queries. Both
 * start false, and nothing in this class assigns them, so the getters read false until the fields
 * are written elsewhere.
 */
package com.linecorp.andromeda.core.session.query.buffer;

import androidx.annotation.Keep;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class VideoSendStateBuffer extends SessionStateBase {
    @Keep
    private boolean paused = false;
    @Keep
    private boolean blocked = false;

    @Override
    public long createNative() {
        return NativeRegistry.Provider.get().mediaApi.createVideoSendStateBuffer(this);
    }

    public boolean getBlocked() {
        return blocked;
    }

    public boolean getPaused() {
        return paused;
    }
    
}
