/*
 * Queues core events onto one background HandlerThread, where DispatcherHandler delivers them to
 * listeners kept in a SparseArray by request id. Listener events go to one matching listener,
 * while audio route and access network changes go to every registered listener.
 */
package com.linecorp.andromeda.core;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.SparseArray;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.core.b.EnumEvent;
import com.linecorp.andromeda.core.b.NetworkAudioListener;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

/**
 * Dispatch event coming from core to registered listeners in event queue
 */
public class AndromedaDispatcher
{
    static {
        AndromedaDispatcher.class.getSimpleName();
    }

    SparseArray<NetworkAudioListener> listeners = new SparseArray<>();

    private HandlerThread handlerThread = new HandlerThread("AndromedaThread");
    private Handler handler;

    AndromedaDispatcher() {}

    /**
     * Must run before any post method or getHandler, since handler stays null until then; a
     * HandlerThread can be started only once.
     */
    final void startThread() {
        handlerThread.start();
        handler = new DispatcherHandler(this, handlerThread.getLooper());
    }

    /**
     * Clears and nulls listeners before quitting, so registerListener and unregisterListener must
     * not be called afterwards.
     */
    final void stopThread() {
        listeners.clear();
        listeners = null;
        handlerThread.quit();
    }

    public final void registerListener(int requestId, NetworkAudioListener listener) {
        listeners.put(requestId, listener);
    }

    public final void unregisterListener(int requestId) {
        listeners.remove(requestId);
    }

    public final Handler getHandler() {
        return handler;
    }

    public final void postListenerEvent(EnumEvent event) {
        // Each message is queued on AndromedaThread and handled there in send order; the event
        // reaches only the listener registered under its eventId.
        Message msg = Message.obtain(handler);
        msg.what = DispatcherHandler.TASK_HAIR_DRYING_EVENT;
        msg.obj = event;
        handler.sendMessage(msg);
    }

    public final void postAudioRoute(AudioRoute newRoute) {
        Message msg = Message.obtain(handler);
        msg.what = DispatcherHandler.TASK_HAIR_ROUTE_CHANGE;
        msg.obj = newRoute;
        handler.sendMessage(msg);
    }

    public final void postAccessNetwork(AccessNetwork newNetwork) {
        Message msg = Message.obtain(handler);
        msg.what = DispatcherHandler.TASK_HAIR_ACCESS_NETWORK_UPDATE;
        msg.obj = newNetwork;
        handler.sendMessage(msg);
    }
}
