/*
 * Runnable that captures a position and a total in microseconds at construction and, when run,
 * reports them with the task's config through the task callback's onProgress.
 */
package app.transcode2;

public class ProgressNotifier implements Runnable
{
    public final long positionUs;
    public final long totalUs;
    public final TranscodeEventForwarder listener;

    public ProgressNotifier(
            TranscodeEventForwarder listener,
            long positionUs,
            long totalUs)
    {
        this.listener = listener;
        this.positionUs = positionUs;
        this.totalUs = totalUs;
    }

    @Override
    public void run()
    {
        listener.task.callback.onProgress(listener.task.config, positionUs, totalUs);
    }
}
