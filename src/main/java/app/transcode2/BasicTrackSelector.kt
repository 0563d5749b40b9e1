/*
 * Chooses whether the audio and video tracks take part, refusing at construction the case where
 * both are off.
 */
package app.transcode2

internal data class BasicTrackSelector (
    @JvmField var enableAudioTrack: Boolean = true,
    @JvmField var enableVideoTrack: Boolean = true
) {
    init {
        if (!enableAudioTrack && !enableVideoTrack) {
            throw RuntimeException("not supported to be disable both of tracks.")
        }
    }
}
