/*
 * Named runnable carrying an absolute due time in epoch milliseconds, set to now plus the delay at
 * construction and movable later with resetDeadline.
 */
package com.linecorp.linelite.app.module.base.util;

public abstract class DeadlineTask extends NamedRunnable
{
    private long deadline;

    public final void resetDeadline(long delay) {
        // A delay of 500 taken at time T gives deadline T+500; a zero or negative delay makes the
        // task due at once.
        deadline = System.currentTimeMillis() + delay;
    }

    public final long getDeadline() {
        return deadline;
    }

    public DeadlineTask(String name, long delay) {
        super(name);
        deadline = 0L;
        deadline = System.currentTimeMillis() + delay;
    }
}
