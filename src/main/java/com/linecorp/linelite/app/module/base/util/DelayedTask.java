/*
 * Named runnable whose expiry is an absolute epoch-millisecond time, set to now plus the given
 * delay.
 */
package com.linecorp.linelite.app.module.base.util;

// 큐를 사용할 수 있는 Task
public abstract class DelayedTask extends NamedRunnable {

    private long expiresAt = 0;

    public DelayedTask(String taskName, long delay) {
        super(taskName);
        expiresAt = System.currentTimeMillis() + delay;
    }

    /**
     * Counts from now, not from the previous expiry.
     */
    public final void setExpiry(long expiry) {
        this.expiresAt = System.currentTimeMillis() + expiry;
    }

    public final long getExpiry() {
        return expiresAt;
    }
}
