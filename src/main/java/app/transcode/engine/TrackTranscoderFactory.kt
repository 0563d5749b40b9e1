/*
 * Chooses how one input track is handled in a transcode: not at all, copied unchanged, or decoded
 * and re-encoded. create returns a NullTrack when formats, mime types, tracks or the index are
 * missing. It then decides on pass-through from the mime types and an optional CustomLimitPolicy,
 * whose limits the input must already meet. Tracks that fail those checks go to a video or audio
 * transcoder chosen by the sample type.
 */
package app.transcode.engine

import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import app.audio.NullTrack
import app.transcode2.MediaFormats
import app.transcode2.TranscodingCoreInfo
import app.transcode.format.MediaFormatHelper
import com.linecorp.cruisertranscoder.engine.QueuedMuxer
import com.linecorp.cruisertranscoder.engine.QueuedMuxer.SampleType
import com.linecorp.cruisertranscoder.policy.CustomLimitPolicy

object TrackTranscoderFactory {

    @JvmStatic fun create(type: SampleType,
               index: Int,
               hasTracks: Boolean,
               inputExtractor: MediaExtractor,
               outputMuxer: QueuedMuxer,
               options: TranscodingCoreInfo,
               inputFormat: MediaFormat?,
               customPolicy: CustomLimitPolicy?,
               outputFormat: MediaFormat?): MediaTrack {
        // Each of these early exits yields a NullTrack, so the caller always gets a MediaTrack and
        // never null.
        inputFormat ?: return NullTrack()
        val inputMime = inputFormat.getString(MediaFormat.KEY_MIME) ?: return NullTrack()
        outputFormat ?: return NullTrack()
        val outputMime = outputFormat.getString(MediaFormat.KEY_MIME) ?: return NullTrack()

        if (!hasTracks) {
            return NullTrack()
        }

        if (index == -1) {
            return NullTrack()
        }

        // An audio track whose mime type changes always goes through a decoder
        if (inputMime == outputMime || type != SampleType.AUDIO) {
            // Without a policy the track is copied as it is
            var isPassThrough = true
            // With a policy, copying is allowed only if the input already fits every checked
            // limit; any failed check leaves isPassThrough false, and the track is re-encoded.
            if (customPolicy != null) {
                isPassThrough = false
                val formatMime = inputFormat.getString(MediaFormat.KEY_MIME)
                if (formatMime == MediaFormat.MIMETYPE_VIDEO_AVC) {
                    // Only unrotated AVC on API 23 or later is considered; a missing rotation
                    // reads as 0 through getIntOrDefault.
                    if (MediaFormats.isApi23OrLater
                    && 0 == MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_ROTATION, 0)
                    ) {
                        val srcWidth = MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_WIDTH, 0).toFloat()
                        val srcHeight = MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_HEIGHT, 0).toFloat()
                        val maxSize = CustomLimitPolicy.computeEncodeSize(customPolicy, srcWidth, srcHeight)
                        // maxSize holds width then height. For example, with limits of 1280x720 a
                        // 1920x1080 source fails on width and is re-encoded.
                        if (srcWidth <= maxSize[0] && srcHeight <= maxSize[1]
                        ) {
                            val videoMaxFps = MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_FRAME_RATE, 0)
                            // getIntOrDefault turns a missing value into 0, so an unknown frame
                            // rate or bit rate never passes. With videoMaxFps 30, an input at 30
                            // passes and one at 60 does not.
                            if (videoMaxFps != 0 && videoMaxFps <= customPolicy.videoMaxFps) {
                                val videoMaxBitRate = MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_BIT_RATE, 0)
                                // Profile and level must match Baseline and level 3.1 exactly, not
                                // merely be lower.
                                if (videoMaxBitRate != 0 && videoMaxBitRate <= customPolicy.videoMaxBitRate
                                        && MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_PROFILE, 0) == MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
                                        && MediaFormatHelper.getIntOrDefault(inputFormat, MediaFormat.KEY_LEVEL, 0) == MediaCodecInfo.CodecProfileLevel.AVCLevel31) {
                                    isPassThrough = true
                                }
                            }
                        }
                    }
                } else if (MediaFormats.defaultEnabled && formatMime == "audio/mp4a-latm") {
                    // getInteger throws NullPointerException for a missing key; that is read as 0,
                    // which then fails the non-zero check below.
                    val profile: Int = try {
                        inputFormat.getInteger(MediaFormat.KEY_AAC_PROFILE)
                    } catch (e: NullPointerException) {
                        0
                    }

                    // Only AAC-LC input whose bit rate, sample rate and channel count are all at
                    // or under the policy limits is copied.
                    if (profile != 0 && profile == MediaCodecInfo.CodecProfileLevel.AACObjectLC) {
                        val audioMaxBitRate: Int = try {
                            inputFormat.getInteger(MediaFormat.KEY_BIT_RATE)
                        } catch (e: NullPointerException) {
                            0
                        }

                        if (audioMaxBitRate != 0 && audioMaxBitRate <= customPolicy.audioMaxBitRate) {
                            val audioMaxSampleRate: Int = try {
                                inputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                            } catch (e: NullPointerException) {
                                0
                            }

                            if (audioMaxSampleRate != 0 && audioMaxSampleRate <= customPolicy.audioMaxSampleRate) {
                                val audioMaxNumChannel: Int = try {
                                    inputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                                } catch (e: NullPointerException) {
                                    0
                                }

                                if (audioMaxNumChannel != 0 && audioMaxNumChannel <= customPolicy.audioMaxNumChannel) {
                                    isPassThrough = true
                                }
                            }
                        }
                    }
                }
            }

            if (isPassThrough) {
                return PassThroughTrackTranscoder(inputExtractor, index, outputMuxer, type, options.trimRange)
            }
        }

        // When re-encoding, VIDEO gets the full options, and any other type gets an audio
        // transcoder with only the trim range.
        if (type == SampleType.VIDEO) {
            return VideoTrackTranscoder(inputExtractor, index, outputFormat, outputMuxer, options)
        }
        return AudioTrackTranscoder(inputExtractor, index, outputFormat, outputMuxer, options.trimRange)
    }
}
