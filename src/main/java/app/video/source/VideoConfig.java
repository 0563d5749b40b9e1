/*
 * Carries the trace flag given at construction as enabled, and being a boxed Boolean it may be
 * null.
 */
package app.video.source;

import com.linecorp.andromeda.video.VideoManager;

public class VideoConfig {

    public VideoConfig(VideoManager.VideoComplexity txComplexity, VideoManager.VideoComplexity rxComplexity,
                       Integer sourceCount, Boolean enableTrace) {
        enabled = enableTrace;
    }

    public final Boolean enabled;
}
