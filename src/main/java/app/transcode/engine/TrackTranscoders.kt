package app.transcode.engine

/**
 * Holds both tracks together; timestampUs starts at zero.
 */
class TrackTranscoders(
        val videoTrackTranscoder: MediaTrack,
        val audioTrackTranscoder: MediaTrack) {

    var timestampUs = 0L
}
