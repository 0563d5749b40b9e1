/*
 * Pairs the video and audio tracks with a shared, mutable timestamp that starts at 0.
 */
package app.transcode.engine

class TrackTranscoders(
        @JvmField val videoTrackTranscoder: MediaTrack,
        @JvmField val audioTrackTranscoder: MediaTrack) {

    @JvmField var timestampUs = 0L
}
