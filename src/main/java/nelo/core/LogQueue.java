/*
 * Holds pending events in a FIFO capped at 2000 entries, shared between producers calling put and
 * consumers calling take. Every method synchronizes on the queue itself, and put's notifyAll wakes
 * threads parked in take.
 */
package nelo.core;

import android.util.Log;

import com.navercorp.nelo2.android.NeloEvent;

import java.util.LinkedList;

public class LogQueue {
    public boolean debugEnabled = false;
    public LinkedList<NeloEvent> events = null;

    public LogQueue() {
        this.events = new LinkedList<>();
    }

    public synchronized NeloEvent take() {
        NeloEvent poll;
        poll = this.events.poll();
        // Interrupts are logged and the wait resumes, so take only ever returns a non-null event.
        while (poll == null) {
            try {
                wait();
                poll = this.events.poll();
            } catch (InterruptedException e) {
                Log.e("[NELO2-LGOCAT] LogQue", "[LogQueue] get InterruptedException occured : " + e);
            }
        }
        if (this.debugEnabled) {
            Log.d("[NELO2-LGOCAT] LogQue", "[LogQueue] get  called");
        }
        return poll;
    }

    public synchronized boolean put(NeloEvent neloEvent) {
        int size = this.events.size();
        if (this.debugEnabled) {
            Log.d("[NELO2-LGOCAT] LogQue", "[LogQueue] put : current / max > " + size + " / 2000");
        }
        // Drop the oldest event when the queue is full
        if (size >= 2000) {
            // At 2000 queued, the head is evicted before the append, so putting one more event
            // keeps the size at 2000; a null event still causes this eviction but is not stored.
            this.events.poll();
        }
        if (neloEvent == null) {
            return false;
        }
        this.events.offer(neloEvent);
        notifyAll();
        return true;
    }

    public synchronized int size() {
        return this.events == null ? -1 : this.events.size();
    }
}
