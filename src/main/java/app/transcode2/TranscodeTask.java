/*
 * Runs one transcode job as a Callable: it builds an engine Transcoder, wires the progress and
 * timeout callbacks, and writes config.targetFilePath under the task's limit policy. Caught
 * failures, except NotNeedToTranscodeException, become a report-based Exception. The outcome is
 * posted to handler as a TranscodeResultNotifier, and any exception is then rethrown to the caller
 * of call, so the listener hears the result on the handler's thread either way.
 */
package app.transcode2;

import android.os.Handler;
import android.text.TextUtils;

import com.linecorp.cruisertranscoder.exception.FastStartConvertFailureException;
import com.linecorp.cruisertranscoder.exception.LastPresentationTimeException;
import com.linecorp.cruisertranscoder.exception.NotNeedToTranscodeException;
import com.linecorp.cruisertranscoder.policy.CustomLimitPolicy;

import app.transcode.engine.Transcoder;

import java.io.IOException;
import java.util.concurrent.Callable;

public class TranscodeTask implements Callable
{
    public final MediaTranscoder transcoder;
    public final TranscodingListener callback;
    public final TranscodingCoreInfo config;
    public final Handler handler;
    public final CustomLimitPolicy limitPolicy;

    public TranscodeTask(
            MediaTranscoder transcoder,
            Handler handler,
            TranscodingListener callback,
            TranscodingCoreInfo config,
            CustomLimitPolicy limitPolicy)
    {
        this.transcoder = transcoder;
        this.handler = handler;
        this.callback = callback;
        this.config = config;
        this.limitPolicy = limitPolicy;
    }

    /**
     * Computes a result, or throws an exception if unable to do so.
     *
     * @return computed result
     * @throws Exception if unable to compute a result
     */
    @Override
    public Object call() throws Exception
    {
        Exception exception = null;
        final ErrorReport report = new ErrorReport();

        try {
            // This local shadows the transcoder field, which holds the MediaTranscoder; after the
            // try block, transcoder means the field again.
            Transcoder transcoder = new Transcoder();
            // An inner Listener of the MediaTranscoder, used below as the progress timer's timeout
            // listener.
            MediaTranscoder.Listener progressListener = this.transcoder.new Listener(null);
            transcoder.progressCallback = new TranscodeEventForwarder(this);
            transcoder.info = config;
            transcoder.progressTimer.timeoutListener = progressListener;
            transcoder.transcode(config.targetFilePath, limitPolicy);
        } catch (IOException | InterruptedException | LastPresentationTimeException
                | NotNeedToTranscodeException error) {
            exception = error;
        } catch (RuntimeException | FastStartConvertFailureException error) {
            exception = error;
        } catch (Error throwable) {
            final StackTraceElement[] stackTraceElements = throwable.getStackTrace();
            final StringBuilder message = new StringBuilder();

            // Frames are joined with a newline between each pair and none after the last, so three
            // frames give three lines.
            for (int i = 0, length = stackTraceElements.length; i < length; ++i)
            {
                message.append(stackTraceElements[i]);
                if (i < stackTraceElements.length - 1)
                {
                    message.append("\n");
                }
            }

            report.summary = message.toString();
            exception = new Exception(throwable);
        }

        // Exceptions filtering
        {
            // NotNeedToTranscodeException is left as is, so callers can still match it by type;
            // every other failure is replaced below by a plain Exception carrying the report.
            final boolean needToLogInException =
                    exception != null &&
                    exception instanceof NotNeedToTranscodeException == false;

            if (needToLogInException)
            {
                if (TextUtils.isEmpty(report.summary))
                {
                    final StackTraceElement[] stackTraceElements = exception.getStackTrace();
                    final StringBuilder message = new StringBuilder();

                    for (int i = 0, length = stackTraceElements.length; i < length; ++i)
                    {
                        message.append(stackTraceElements[i]);
                        if (i < stackTraceElements.length - 1)
                        {
                            message.append("\n");
                        }
                    }

                    report.summary = message.toString();
                }

                // errorMessages is appended twice: first the source file path, then the messages
                // collected by the MediaTranscoder field.
                report.append("errorCode", exception.toString());
                report.append("errorMessages", "filePath=" + config.originalFilePath + "\n");
                report.append("errorMessages", transcoder.errorMessages);

                // The original exception type is lost here; only its toString survives, under
                // errorCode.
                exception = new Exception(report.toString());
            }
        }

        // Completion listening
        handler.post(new TranscodeResultNotifier(this, exception));

        // Rethrowing after the post means the caller of call receives the same exception the
        // listener was given.
        if (exception != null)
        {
            throw exception;
        }
        else
        {
            return null;
        }
    }

    /** Text gathered about the source formats while the transcode runs. */
    public final LogInfo logInfo = new LogInfo();

    public static class LogInfo
    {
        public String text = "";
    }
}
