package com.linecorp.andromeda;

import jp.quatenex.amp.android.core.jni.constant.AmpTerminationVideoT;

/**
 * Video callbacks registered through AndromedaCall.setVideoStateListener. Sizes read from the
 * StreamInfo getters in onStreamInfoChanged are already swapped for 90 and 270 degree rotation, so
 * the stored width may differ from getWidth().
 */
public interface VideoStateListener {

    /**
     * When stream info (e.g. resolution, rotation angle) of me or peer is changed,
     * which target informed from StreamTarget parameter.
     *
     * @param whichStream Stream target, can be me or peer
     * @param streamInfo Stream information
     */
    void onStreamInfoChanged(VideoControl.Personal.Event.Target whichStream, VideoControl.StreamInfo streamInfo);

    /**
     * Called when video call is terminated.
     *
     * @param termVideoReason Video Terminate Reason
     */
    void onVideoTerminated(AmpTerminationVideoT termVideoReason);

    /**
     * Called when video call mute status is changed.
     *
     * @param mute Video mute status of me
     */
    void onVideoMuteChanged(boolean mute);

    /**
     * Called when video call is started.
     */
    void onVideoStarted();

    /**
     * Called when video call is stopped.
     */
    void onVideoStopped();

    /**
     * Called when a video error occurs.
     */
    void onVideoError();

    /**
     * Called when first frame is received from stream.
     */
    void onFirstFrame();

}
