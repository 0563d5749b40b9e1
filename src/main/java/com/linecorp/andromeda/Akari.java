/*
 * Declares a live group session on top of GroupAndromeda with a LiveConnection. Besides the group
 * events, it adds a text message event and methods to register a listener, release the session and
 * read its connection info.
 */
package com.linecorp.andromeda;

import org.greenrobot.eventbus.ThreadMode;

import app.connection.LiveConnection;
import app.connection.LiveConnectionInfo;

import org.greenrobot.eventbus.Subscribe;

public interface Akari extends GroupAndromeda<LiveConnection, Object> {

    class MessageEvent {
        public enum Type {
            MessageReceived
        }

        public MessageEvent(Type type, String message) {
        }
    }

    /**
     * Adds messageEvent to the inherited group handlers, and EventBus calls it on the main thread.
     */
    abstract class MessageListener extends GroupEventListener {
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void messageEvent(MessageEvent messageEvent) {

        }
    }

    void registerListener(MessageListener messageListener);

    void release();

    LiveConnectionInfo getConnectionInfo();

    /**
     * Asks again for the caster's video once it is available; false when nothing was requested.
     */
    boolean enableRemoteVideo();
}
