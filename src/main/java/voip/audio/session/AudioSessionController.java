package voip.audio.session;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.nativeinstance.NativeType;

/**
 * Owner of the audio device thread. Environment starts the thread and installs {@link #handler}
 * with {@link #callback} under {@link #lock}; the call core posts MSG_CLOSE to close the device
 * when a call ends, and Environment.release() posts MSG_QUIT after dropping pending messages.
 * HandlerRegistry allocates the native audio control for this class.
 */
public class AudioSessionController implements NativeType {

    /** A delayed re-check of the opened device; dropped before a close or quit. */
    public static final int MSG_CHECK = 1000;
    public static final int MSG_CLOSE = 1002;
    public static final int MSG_QUIT = 1003;

    public final Object lock = new Object();
    public boolean running;
    public boolean opened;
    public long startTime;
    public Handler handler;

    public final Handler.Callback callback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_CLOSE:
                    synchronized (lock) {
                        opened = false;
                    }
                    return true;
                case MSG_QUIT:
                    synchronized (lock) {
                        opened = false;
                    }
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                    return true;
                default:
                    return false;
            }
        }
    };
}
