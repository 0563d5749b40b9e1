/*
 * Runnable that reports a transcode outcome to the task callback: a null error goes to onStart,
 * any other error to onError.
 */
package app.transcode2;

import java.util.concurrent.Future;

import com.linecorp.cruisertranscoder.exception.TranscodingCancelException;

public class TranscodeResultNotifier implements Runnable
{
    public final TranscodeTask task;
    public final Exception error;

    public TranscodeResultNotifier(
            TranscodeTask task,
            Exception error)
    {
        this.task = task;
        this.error = error;
    }

    @Override
    public void run()
    {
        if (error == null)
        {
            task.callback.onStart(task.config);
        }
        else
        {
            // A cancelled future takes precedence over the given error, so an error from a
            // cancelled run is reported as TranscodingCancelException. A null future falls through
            // to the original error.
            final Future<?> videoFuture = task.transcoder.futureReference.get();
            if (videoFuture != null && videoFuture.isCancelled())
            {
                task.callback.onError(task.config, new TranscodingCancelException("transcoding canceled"));
            }
            else
            {
                task.callback.onError(task.config, error);
            }
        }
    }
}
