/*
 * Named job with a due time in epoch milliseconds; the executor sorts its queue by this time.
 */
package app.util;

public abstract class ScheduledJob extends NamedRunnable {

    public long scheduledTime = 0;

    public ScheduledJob(String name, long delayToStart) {
        super(name);
        this.scheduledTime = System.currentTimeMillis() + delayToStart;
    }

    /**
     * The delay counts from this call, not from the old due time.
     */
    public void setDelay(long delay) {
        this.scheduledTime = System.currentTimeMillis() + delay;
    }

}
