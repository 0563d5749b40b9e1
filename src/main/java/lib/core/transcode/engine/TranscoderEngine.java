package lib.core.transcode.engine;

import com.linecorp.cruisertranscoder.engine.QueuedMuxer;

import app.transcode.engine.MediaTrack;

/**
 * The pair of track transcoders whose output formats a QueuedMuxer checks before it starts.
 */
public class TranscoderEngine {
    public MediaTrack videoTranscoder;
    public MediaTrack audioTranscoder;

    /**
     * Muxer listener that asks for the output format checks. The checks run only while request is
     * set.
     */
    public static class FormatListener implements QueuedMuxer.OutputFormatListener {
        public final TranscoderEngine engine;
        public final Object request;

        public FormatListener(TranscoderEngine engine, Object request) {
            this.engine = engine;
            this.request = request;
        }
    }
}
