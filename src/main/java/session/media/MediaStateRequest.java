/*
 * Session state query whose native buffer comes from the bridge's service-state factory through
 * applyMediaState.
 */
package session.media;

import com.linecorp.andromeda.core.session.constant.MediaState;
import com.linecorp.andromeda.core.session.constant.MediaType;
import com.linecorp.andromeda.core.session.constant.ServiceState;

import session.jni.NativeRegistry;
import session.state.SessionStateBase;

public class MediaStateRequest extends SessionStateBase {

    public MediaStateRequest() {
        super();
    }

    @Override
    public long createNative() {
        // Looks up the bridge on each call, so with the preview fallback the handle is 0.
        return NativeRegistry.NativeBridgeHolder.get().bufferBridge.applyMediaState(this);
    }

    @Override
    public void reset() {
        MediaType.fromId(0);
        ServiceState.fromId(0);
        MediaState.fromId(0);
    }
}
