/*
 * Re-encodes the audio track by decoding it to PCM and copying the bytes into encoder input
 * buffers, with timestamps shifted back by the trim start. The pending fields hold one decoder
 * output buffer across calls, so drainDecoder can copy it in chunks over several calls and release
 * it only once it is used up. start must run before the first step. The base class's stepPipeline
 * calls drainDecoder repeatedly until it returns false.
 */
package app.transcode.engine

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import com.linecorp.cruisertranscoder.TrimRange
import com.linecorp.cruisertranscoder.engine.QueuedMuxer
import com.linecorp.cruisertranscoder.engine.QueuedMuxer.SampleType

/**
 * Re-encodes the audio track: decoded 16-bit PCM is copied into the encoder's input buffers, split
 * across several of them when one is too small. Audio before the trim start is dropped.
 */
class AudioTrackTranscoder(
        extractor: MediaExtractor,
        trackIndex: Int,
        outputFormat: MediaFormat,
        muxer: QueuedMuxer,
        trimRange: TrimRange?)
    : CodecTrackTranscoder(extractor, trackIndex, outputFormat, muxer, SampleType.AUDIO, trimRange) {

    /** The decoder output buffer being copied, or -1. */
    private var pendingIndex = -1
    /**
     * Byte range of the pending buffer still to copy; pendingOffset advances by each copied chunk
     * until it reaches pendingEnd.
     */
    private var pendingOffset = 0
    private var pendingEnd = 0
    /**
     * Already shifted by the trim start; it is the time of the next chunk to queue.
     */
    private var pendingTimeUs = 0L
    /**
     * Flags of the pending buffer; its end-of-stream bit is passed on only with its last chunk.
     */
    private var pendingFlags = 0
    /**
     * Defaults that hold until a format provides the key; the timing math assumes 2 bytes per
     * sample.
     */
    private var sampleRate = 44100
    private var channelCount = 2

    override fun start() {
        val inputFormat = extractor.getTrackFormat(trackIndex)
        val audioDecoder = MediaCodec.createDecoderByType(inputFormat.getString(MediaFormat.KEY_MIME)!!)
        audioDecoder.configure(inputFormat, null, null, 0)
        audioDecoder.start()
        decoder = audioDecoder
        // Taken from the input format here and overwritten when the decoder reports its own output
        // format.
        readPcmFormat(inputFormat)

        val audioEncoder = MediaCodec.createEncoderByType(outputFormat.getString(MediaFormat.KEY_MIME)!!)
        audioEncoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        audioEncoder.start()
        encoder = audioEncoder
    }

    private fun readPcmFormat(pcmFormat: MediaFormat) {
        if (pcmFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) sampleRate = pcmFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
        if (pcmFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) channelCount = pcmFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
    }

    override fun drainDecoder(): Boolean {
        if (decoderDone) return false
        val codec = decoder ?: return false
        var moved = false
        // A new buffer is dequeued only when none is pending; otherwise this call continues
        // copying the remaining bytes.
        if (pendingIndex < 0) {
            val index = codec.dequeueOutputBuffer(decoderInfo, 0)
            when (index) {
                MediaCodec.INFO_TRY_AGAIN_LATER -> return false
                MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                    readPcmFormat(codec.outputFormat)
                    return true
                }
                MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED -> return true
            }
            if (index < 0) return true
            val isEnd = decoderInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0
            // Buffers before the trim start are released unused, but an end-of-stream buffer is
            // always kept so the end still reaches the encoder.
            if (!isEnd && decoderInfo.presentationTimeUs < startUs) {
                codec.releaseOutputBuffer(index, false)
                return true
            }
            pendingIndex = index
            pendingOffset = decoderInfo.offset
            pendingEnd = decoderInfo.offset + decoderInfo.size
            // For example, start 2,000,000 and pts 2,500,000 give 500,000; an earlier pts clamps
            // to 0.
            pendingTimeUs = maxOf(0L, decoderInfo.presentationTimeUs - startUs)
            pendingFlags = decoderInfo.flags
            moved = true
        }

        // Without an encoder input buffer, this reports progress only if a new decoder buffer was
        // just taken.
        val audioEncoder = encoder ?: return moved
        val inputIndex = audioEncoder.dequeueInputBuffer(0)
        if (inputIndex < 0) return moved
        val target = audioEncoder.getInputBuffer(inputIndex)!!
        target.clear()
        // At most the target's free space is copied; the rest waits for a later call.
        val count = minOf(pendingEnd - pendingOffset, target.remaining())
        val source = codec.getOutputBuffer(pendingIndex)!!
        // The limit is set before the position, since the position may not exceed the limit; put
        // then copies exactly count bytes.
        source.limit(pendingOffset + count)
        source.position(pendingOffset)
        target.put(source)
        pendingOffset += count
        // Example: 4096 bytes in stereo is 1024 frames, and at 44100 Hz that adds 23219 µs.
        val timeUs = pendingTimeUs
        // The time of the next chunk moves on by the samples just copied.
        pendingTimeUs += count.toLong() / (2 * channelCount) * 1000000L / sampleRate

        var flags = 0
        if (pendingOffset >= pendingEnd) {
            codec.releaseOutputBuffer(pendingIndex, false)
            pendingIndex = -1
            if (pendingFlags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                flags = MediaCodec.BUFFER_FLAG_END_OF_STREAM
                decoderDone = true
            }
        }
        // For an empty end-of-stream buffer this queues zero bytes carrying the flag.
        audioEncoder.queueInputBuffer(inputIndex, 0, count, timeUs, flags)
        return true
    }
}
