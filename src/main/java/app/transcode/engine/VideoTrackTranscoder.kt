/*
 * Re-encodes video through a surface, so no frame bytes pass through this code. start creates the
 * encoder first, because the decoder needs the encoder's input surface when it is configured.
 * drainDecoder releases each decoded buffer with a render timestamp, which pushes the frame to
 * that surface. The encoder takes its input from the surface and has no input buffers to queue an
 * end on, so the decoder's end is forwarded with signalEndOfInputStream.
 */
package app.transcode.engine

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaExtractor
import android.media.MediaFormat
import android.view.Surface
import app.transcode2.TranscodingCoreInfo
import com.linecorp.cruisertranscoder.engine.QueuedMuxer
import com.linecorp.cruisertranscoder.engine.QueuedMuxer.SampleType

/**
 * Re-encodes the video track: the decoder renders each frame straight onto the encoder's input
 * surface, scaled to the output size. Frames before the trim start are decoded but not rendered.
 */
class VideoTrackTranscoder(
        extractor: MediaExtractor,
        trackIndex: Int,
        outputFormat: MediaFormat,
        muxer: QueuedMuxer,
        options: TranscodingCoreInfo)
    : CodecTrackTranscoder(extractor, trackIndex, outputFormat, muxer, SampleType.VIDEO, options.trimRange) {

    private var inputSurface: Surface? = null

    override fun start() {
        // The surface color format is set only if the caller gave none.
        if (!outputFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        }
        val videoEncoder = MediaCodec.createEncoderByType(outputFormat.getString(MediaFormat.KEY_MIME)!!)
        videoEncoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        // MediaCodec requires the input surface to be created after configure and before start.
        val surface = videoEncoder.createInputSurface()
        inputSurface = surface
        videoEncoder.start()
        encoder = videoEncoder

        val inputFormat = extractor.getTrackFormat(trackIndex)
        val videoDecoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!)
        videoDecoder.configure(inputFormat, surface, null, 0)
        videoDecoder.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT)
        videoDecoder.start()
        decoder = videoDecoder
    }

    override fun drainDecoder(): Boolean {
        if (decoderDone) return false
        val codec = decoder ?: return false
        val index = codec.dequeueOutputBuffer(decoderInfo, 0)
        when (index) {
            MediaCodec.INFO_TRY_AGAIN_LATER -> return false
            // Format changes need no handling, since the output goes to the surface.
            MediaCodec.INFO_OUTPUT_FORMAT_CHANGED, MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> return true
        }
        if (index < 0) return true
        if (decoderInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
            codec.releaseOutputBuffer(index, false)
            encoder?.signalEndOfInputStream()
            decoderDone = true
            return true
        }
        // Empty buffers and frames before the trim start are released without rendering. For
        // example, start 1,000,000 and pts 1,040,000 render at 40,000,000 ns.
        if (decoderInfo.size > 0 && decoderInfo.presentationTimeUs >= startUs) {
            // The surface timestamp, in nanoseconds, becomes the encoded frame's time.
            codec.releaseOutputBuffer(index, (decoderInfo.presentationTimeUs - startUs) * 1000)
        } else {
            codec.releaseOutputBuffer(index, false)
        }
        return true
    }

    /**
     * The codecs are released by super before the surface they draw into.
     */
    override fun release() {
        super.release()
        inputSurface?.release()
        inputSurface = null
    }
}
