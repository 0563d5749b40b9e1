/*
 * Receives a session's events, plus notices of close, reset, access-network change and audio-route
 * change.
 */
package session.event;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

public interface SessionEventListener {

    void onEvent(AndromedaEvent event);

    void onClose();

    void onAccessNetworkChanged(AccessNetwork accessNetwork);

    void onAudioRouteChanged(AudioRoute audioRoute);

    void onReset();

}
