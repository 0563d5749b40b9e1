/*
 * Call interface combining the base, video and media controls, adding renderer attachment,
 * release, media-type and activity queries, and access to the call's descriptor and id.
 */
package com.linecorp.andromeda;

import com.linecorp.andromeda.video.view.VideoViewHost;

public interface AndromedaCall extends Andromeda, VideoControl, MediaControl {

    void setVideoStateListener(VideoStateListener videoListener);

    boolean supportsMediaType(Connection$MediaType type);

    boolean addRenderer(VideoViewHost viewHost);

    boolean release();

    VideoControl.StreamInfo getRemoteStreamInfo();

    CallDescriptor getCallDescriptor();

    boolean isVideoActive();

    boolean isAudioActive();

    Connection$MediaType getMediaType();

    String getCallId();

}
