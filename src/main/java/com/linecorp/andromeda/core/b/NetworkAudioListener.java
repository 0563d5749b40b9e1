/*
 * Callback for access network changes, audio route changes and EnumEvent notifications.
 */
package com.linecorp.andromeda.core.b;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

public interface NetworkAudioListener {

    void onAccessNetworkChanged(AccessNetwork network);

    void onAudioRouteChanged(AudioRoute current);

    void onEvent(EnumEvent event);

}
