/*
 * Runs on the dispatcher's looper and turns each queued message into listener callbacks, reading
 * the listener map owned by AndromedaDispatcher. The what code picks the expected payload type; a
 * payload of another type, or an unknown code, produces no callback.
 */
package com.linecorp.andromeda.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.core.b.EnumEvent;
import com.linecorp.andromeda.core.b.NetworkAudioListener;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

final class DispatcherHandler extends Handler {

    /**
     * Message codes set by the AndromedaDispatcher post methods, each paired with one payload
     * type.
     */
    static final int TASK_HAIR_DRYING_EVENT = 0;
    static final int TASK_HAIR_ROUTE_CHANGE = 1;
    static final int TASK_HAIR_ACCESS_NETWORK_UPDATE = 2;
    private AndromedaDispatcher dispatcher;

    DispatcherHandler(AndromedaDispatcher dispatcher, Looper looper) {
        super(looper);
        this.dispatcher = dispatcher;
    }

    @Override
    public void handleMessage(Message msg) {
        final int what = msg.what;
        final Object payload = msg.obj;
        // Any exception during handling, including one thrown by a listener, is caught and
        // discarded, so the handler thread keeps running but the remaining listeners in that loop
        // are not called.
        try {
            switch (what) {
                case TASK_HAIR_DRYING_EVENT:
                    // An EnumEvent reaches only the listener registered under its eventId; with
                    // none registered it is dropped.
                    if (!(payload instanceof EnumEvent)) {
                        return;
                    }
                    final EnumEvent enumEvent = (EnumEvent) payload;
                    final NetworkAudioListener listener = dispatcher.listeners.get(enumEvent.eventId);
                    if (listener != null) {
                        listener.onEvent(enumEvent);
                    }
                    break;

                case TASK_HAIR_ROUTE_CHANGE:
                {
                    if (!(payload instanceof AudioRoute)) {
                        return;
                    }
                    final AudioRoute newRoute = (AudioRoute) payload;
                    // Walks the map by index with keyAt, reaching every listener in ascending
                    // request id order; the size is read once before the loop.
                    final int listenersSize = dispatcher.listeners.size();
                    for (int i = 0; i < listenersSize; ++i) {
                        final int requestKey = dispatcher.listeners.keyAt(i);
                        final NetworkAudioListener requestListener = dispatcher.listeners.get(requestKey);
                        if (requestListener != null) {
                            requestListener.onAudioRouteChanged(newRoute);
                        }
                    }
                    break;
                }

                case TASK_HAIR_ACCESS_NETWORK_UPDATE:
                {
                    if (!(payload instanceof AccessNetwork)) {
                        return;
                    }
                    final AccessNetwork lastNetworkAccess = (AccessNetwork) payload;
                    final int listenersSize = dispatcher.listeners.size();
                    for (int i = 0; i < listenersSize; ++i) {
                        final int requestKey = dispatcher.listeners.keyAt(i);
                        final NetworkAudioListener requestListener = dispatcher.listeners.get(requestKey);
                        if (requestListener != null) {
                            requestListener.onAccessNetworkChanged(lastNetworkAccess);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
