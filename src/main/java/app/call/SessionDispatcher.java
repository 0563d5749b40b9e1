/*
 * Queues session events onto one dedicated HandlerThread and delivers them there to
 * SessionEventListeners held in a SparseArray. Message type 0 with an AndromedaEvent goes to the
 * single listener whose key matches the event's eventId. Types 1 and 2 broadcast an AudioRoute or
 * an AccessNetwork to every stored listener. The thread and its handler are created lazily under
 * the dispatcher's lock, and an exception thrown while handling a message is logged and swallowed
 * so that later messages still run.
 */
package app.call;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.linecorp.andromeda.audio.AudioRoute;
import com.linecorp.andromeda.common.AndromedaLog;
import com.linecorp.andromeda.core.AndromedaCoreLogger;
import com.linecorp.andromeda.core.session.constant.AccessNetwork;

import session.event.AndromedaEvent;
import session.event.SessionEventListener;

public class SessionDispatcher implements CallHandler {
    public static final String logTag = "c";
    /**
     * Stays null until the first dispatch; it is then bound to eventThread's looper.
     */
    public Handler mEventHandler;
    public HandlerThread eventThread;

    /**
     * Keyed by the eventId that type-0 messages are matched against.
     */
    public SparseArray<SessionEventListener> listeners;

    public SessionDispatcher() {
        listeners = new SparseArray<>();
        eventThread = new HandlerThread("AndromedaThread");
        // Thread.MAX_PRIORITY is 10, so the event thread runs at priority 8.
        eventThread.setPriority(Thread.MAX_PRIORITY - 2);
    }

    /**
     * The event thread and its handler are started by the first event.
     */
    @Override
    public synchronized void dispatch(int what, Object param) {
        // Because the method is synchronized, only one caller starts the thread; a second start
        // would throw IllegalThreadStateException. getLooper waits until the thread's looper is
        // ready.
        if (mEventHandler == null) {
            eventThread.start();
            mEventHandler = new DispatchHandler(eventThread.getLooper());
        }
        // All messages run in the order they were sent, on the single event thread.
        mEventHandler.sendMessage(mEventHandler.obtainMessage(what, param));
    }

    public class DispatchHandler extends Handler {
        public DispatchHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            int type = msg.what;
            Object param = msg.obj;
            // Logging happens only when core logging is enabled, and a null param is logged as
            // "null".
            if (AndromedaCoreLogger.isCoreLogEnabled()) {
                AndromedaLog.log(AndromedaLog.Level.INFO, logTag,
                        "Type : " + type + ", Param : " + (param != null ? param.toString() : null));
            }
            try {
                switch (type) {
                    case 0:
                        // A param of the wrong type, or an event with no listener under its id, is
                        // ignored silently.
                        if (param instanceof AndromedaEvent) {
                            AndromedaEvent event = (AndromedaEvent) param;
                            SessionEventListener listener = listeners.get(event.eventId);
                            if (listener != null) {
                                listener.onEvent(event);
                            }
                        }
                        break;
                    case 1:
                        if (param instanceof AudioRoute) {
                            AudioRoute route = (AudioRoute) param;
                            // Iterates by index up to the size read once at the start, calling
                            // each non-null listener with the same route.
                            int size = listeners.size();
                            for (int i = 0; i < size; ++i) {
                                int key = listeners.keyAt(i);
                                SessionEventListener listener = listeners.get(key);
                                if (listener != null) {
                                    listener.onAudioRouteChanged(route);
                                }
                            }
                        }
                        break;
                    case 2:
                        if (param instanceof AccessNetwork) {
                            AccessNetwork accessNetwork =
                                    (AccessNetwork) param;
                            int size = listeners.size();
                            for (int i = 0; i < size; ++i) {
                                int key = listeners.keyAt(i);
                                SessionEventListener listener = listeners.get(key);
                                if (listener != null) {
                                    listener.onAccessNetworkChanged(accessNetwork);
                                }
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                AndromedaLog.log(AndromedaLog.Level.INFO, logTag, e.getMessage());
            }
        }
    }
}
