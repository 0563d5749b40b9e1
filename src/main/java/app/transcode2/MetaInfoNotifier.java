/*
 * Runnable that builds a MediaMetaInfo from a MediaFormat's durationUs entry and, when run, passes
 * it with the task's config to the task callback's onComplete.
 */
package app.transcode2;

import android.media.MediaFormat;

public class MetaInfoNotifier implements Runnable
{
    public final TranscodeEventForwarder listener;
    public final MediaFormat format;

    public MetaInfoNotifier(
            TranscodeEventForwarder listener,
            MediaFormat format)
    {
        this.listener = listener;
        this.format = format;
    }

    @Override
    public void run()
    {
        MediaMetaInfo metaInfo = new MediaMetaInfo();
        metaInfo.duration = format.getLong("durationUs");

        listener.task.callback.onComplete(listener.task.config, metaInfo);
    }
}
