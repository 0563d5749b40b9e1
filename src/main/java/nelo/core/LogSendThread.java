/*
 * Runs an endless loop that moves events from the shared LogQueue to the transport registered for
 * each event's instance name. It checks size before calling take and sleeps one second when the
 * queue is empty. Any exception is logged and the loop keeps running.
 */
package nelo.core;

import android.os.SystemClock;
import android.util.Log;

import com.navercorp.nelo2.android.NeloEvent;

public class LogSendThread extends Thread {
    public boolean debugEnabled = false;
    public LogQueue logQueue = null;

    public LogSendThread(LogQueue logQueue) {
        this.logQueue = logQueue;
    }

    public void run() {
        while (true) {
            try {
                NeloEvent neloEvent = null;
                if (this.logQueue.size() > 0) {
                    neloEvent = this.logQueue.take();
                } else {
                    SystemClock.sleep(1000L);
                }
                if (neloEvent != null) {
                    try {
                        if (this.debugEnabled) {
                            Log.d("[NELO2]", "[LogSendThread] run : send nelo log");
                        }
                        // When no transport is registered for the instance name, the event is
                        // dropped without a log line.
                        NeloTransport logger = NeloLogManager.getLogger(neloEvent.getInstanceName());
                        if (logger != null) {
                            logger.sendEvent(neloEvent, true);
                        }
                    } catch (Exception e) {
                        Log.e("[NELO2]", "[LogSendThread] transport.sendThriftEvent(log) error occur : " + e);
                    }
                }
            } catch (Exception e) {
                Log.e("[NELO2]", "[LogSendThread] run() error occur : " + e);
            }
        }
    }
}
