package app.transcode2;

import com.linecorp.cruisertranscoder.exception.TranscodingTimeoutException;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs transcode tasks one at a time on its own thread and keeps the Future of the running one, so
 * a timeout or a cancel request can interrupt it.
 */
public class MediaTranscoder {
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public AtomicReference<Future<?>> futureReference = new AtomicReference<>();
    /** Messages gathered while a task runs; they go into its error report. */
    public String errorMessages = "";

    /**
     * Told by the timeout checker when the pipeline stopped moving: the message is kept for the
     * report and the running task is interrupted.
     */
    public class Listener implements TimeoutCallback {
        public Listener(Object unused) {
        }

        @Override
        public void onTimeout(TranscodingTimeoutException e) {
            errorMessages = errorMessages + e.getMessage() + "\n";
            final Future<?> future = futureReference.get();
            if (future != null) {
                future.cancel(true);
            }
        }
    }
}
