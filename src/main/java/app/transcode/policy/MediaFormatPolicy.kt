/*
 * Fills the encoder-side MediaFormat from the source format. It chooses video or audio keys by a
 * substring of the mime type and takes a fallback for each key from the policy or a fixed value.
 */
package app.transcode.policy

import android.media.MediaCodecInfo
import android.media.MediaFormat
import com.linecorp.cruisertranscoder.policy.CustomLimitPolicy

object MediaFormatPolicy {

    // Copies the values of src into dst; where src has none, the policy's limits are used.
    @JvmStatic fun applyDefaults(dst: MediaFormat, src: MediaFormat, mime: String, customLimitPolicy: CustomLimitPolicy) {
        // Matching is by substring, so "video/avc" takes this branch; a mime type containing
        // neither word leaves dst unchanged.
        if (mime.contains("video")) {
            // A source value is copied even when it is above the policy limit. Only 0, or a
            // missing key that makes getInteger throw NullPointerException, picks the limit, so 60
            // stays 60 and 0 becomes videoMaxFps.
            dst.setInteger(MediaFormat.KEY_FRAME_RATE, try {
                val fps = src.getInteger(MediaFormat.KEY_FRAME_RATE)
                if (fps == 0) customLimitPolicy.videoMaxFps else fps
            } catch (e: NullPointerException) {
                customLimitPolicy.videoMaxFps
            })
            dst.setInteger(MediaFormat.KEY_BIT_RATE, try {
                val bitRate = src.getInteger(MediaFormat.KEY_BIT_RATE)
                if (bitRate == 0) customLimitPolicy.videoMaxBitRate else bitRate
            } catch (e: NullPointerException) {
                customLimitPolicy.videoMaxBitRate
            })
            // Rotation has no policy fallback: a missing key gives 0, and any stored value, 0
            // included, is copied as it is.
            dst.setInteger(MediaFormat.KEY_ROTATION, try {
                src.getInteger(MediaFormat.KEY_ROTATION)
            } catch (e: NullPointerException) {
                0
            })
            // Color format falls back to COLOR_FormatSurface rather than to a policy value.
            dst.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    try {
                        val colorFormat = src.getInteger(MediaFormat.KEY_COLOR_FORMAT)
                        if (colorFormat == 0) MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface else colorFormat
                    } catch (e: NullPointerException) {
                        MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
                    })
            // A key-frame interval of 0 is replaced as well, by videoKeyFrameInterval.
            dst.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, try {
                val interval = src.getInteger(MediaFormat.KEY_I_FRAME_INTERVAL)
                if (interval == 0) customLimitPolicy.videoKeyFrameInterval else interval
            } catch (e: NullPointerException) {
                customLimitPolicy.videoKeyFrameInterval
            })
        } else if (mime.contains("audio")) {
            dst.setInteger(MediaFormat.KEY_BIT_RATE, try {
                val bitRate = src.getInteger(MediaFormat.KEY_BIT_RATE)
                if (bitRate == 0) customLimitPolicy.audioMaxBitRate else bitRate
            } catch (e: NullPointerException) {
                customLimitPolicy.audioMaxBitRate
            })
            dst.setInteger(MediaFormat.KEY_SAMPLE_RATE,
                    try {
                        val maxSampleRate = src.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        if (maxSampleRate == 0) customLimitPolicy.audioMaxSampleRate else maxSampleRate
                    } catch (e: NullPointerException) {
                        customLimitPolicy.audioMaxSampleRate
                    })
            dst.setInteger(MediaFormat.KEY_CHANNEL_COUNT, try {
                val maxNumChannel = src.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                if (maxNumChannel == 0) customLimitPolicy.audioMaxNumChannel else maxNumChannel
            } catch (e: NullPointerException) {
                customLimitPolicy.audioMaxNumChannel
            })
        }
    }
}
