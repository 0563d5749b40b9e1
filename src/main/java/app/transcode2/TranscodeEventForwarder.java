/*
 * Ties an engine progress callback to its TranscodeTask; the notifiers reach the task's callback
 * and config through task.
 */
package app.transcode2;

import app.transcode.engine.Transcoder;

public class TranscodeEventForwarder implements Transcoder.ProgressCallback
{
    public final TranscodeTask task;

    public TranscodeEventForwarder(TranscodeTask task)
    {
        this.task = task;
    }
}
