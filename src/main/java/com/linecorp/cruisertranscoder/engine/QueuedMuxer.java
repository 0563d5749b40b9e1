/*
 * Feeds encoded video and audio samples into a MediaMuxer, buffering them until the track formats
 * are known. Encoders report formats through setOutputFormat. Once the expected formats are in, it
 * optionally validates the engine's determined formats, adds the tracks, starts the muxer and
 * flushes the queue in arrival order. writeSampleData either queues a private copy of each sample
 * or, once started, writes it directly and rejects video timestamps that go backwards. The started
 * flag, the format fields, the track indexes and the pending list tie the two calls together.
 */
package com.linecorp.cruisertranscoder.engine;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.linecorp.cruisertranscoder.exception.LastPresentationTimeException;

import app.transcode.format.Magic;
import lib.core.transcode.engine.TranscoderEngine;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Due to the specification of {@link android.media.MediaMuxer}, it is necessary to insert all the
 * encoded samples after adding all tracks and before starts muxing. This class stores encoded
 * samples until setOutputFormat() is called.
 */
public class QueuedMuxer {

    public enum SampleType {
        VIDEO,
        AUDIO
    }

    public interface OutputFormatListener {
    }

    public final MediaMuxer muxer;
    /**
     * Both track indexes stay 0 until setOutputFormat adds their track, so getTrackIndex returns 0
     * for a type that was never added.
     */
    public int videoTrackIndex;
    public int audioTrackIndex;

    public boolean started;

    public MediaFormat videoFormat;
    public MediaFormat audioFormat;

    public final OutputFormatListener listener;

    public final List<QueuedSample> pendingSamples;

    /**
     * Only samples written after start update this; queued samples flushed by setOutputFormat
     * neither update it nor are checked against it.
     */
    public long lastVideoTimestampUs = 0;

    public int avcProfile = 0;
    public int avcLevel = 0;

    public boolean hasVideo;
    public boolean hasAudio;
    /**
     * When this is 1, setOutputFormat proceeds on the first format even if both track types are
     * flagged.
     */
    public int expectedTrackCount;

    public QueuedMuxer(final MediaMuxer muxer, final OutputFormatListener listener,
                       final boolean hasVideo, final boolean hasAudio, final int expectedTrackCount) {
        this.muxer = muxer;
        this.listener = listener;
        pendingSamples = new ArrayList<>();

        this.hasVideo = hasVideo;
        this.hasAudio = hasAudio;
        this.expectedTrackCount = expectedTrackCount;
    }

    public final int getTrackIndex(final SampleType sampleType) {
        switch (sampleType) {
            case VIDEO:
                return videoTrackIndex;
            case AUDIO:
                return audioTrackIndex;
            default:
                throw new AssertionError();
        }
    }

    /**
     * Format checks run only when the listener is a TranscoderEngine.FormatListener whose request
     * is non-null.
     */
    public void setOutputFormat(final SampleType sampleType, final MediaFormat format) {
        switch (sampleType) {
            case VIDEO:
                videoFormat = format;
                break;
            case AUDIO:
                audioFormat = format;
                break;
            default:
                throw new AssertionError();
        }

        // Wait for the other format when both tracks are expected and one is still missing.
        final boolean waitForFormats = hasVideo && hasAudio
                                       && (videoFormat == null || audioFormat == null)
                                       && expectedTrackCount != 1;

        // Example: with both flags set and a count of 2, the first video format returns here and
        // the audio format completes the set.
        if (waitForFormats) {
           return;
        }

        // Reject output formats the muxer cannot handle
        final TranscoderEngine.FormatListener formatListener = listener instanceof TranscoderEngine.FormatListener ? (TranscoderEngine.FormatListener) listener : null;
        if (formatListener != null && formatListener.request != null) {
            final MediaFormat videoOutputFormat = formatListener.engine.videoTranscoder.getDeterminedFormat();
            if (videoOutputFormat != null) {
                final String mime = videoOutputFormat.getString("mime");
                if (!"video/avc".equals(mime)) {
                    throw new InvalidOutputFormatException("Video codecs other than AVC is not supported, actual mime type: " + mime);
                }
                if (!videoOutputFormat.containsKey("csd-0")) {
                    throw new IllegalStateException("csd-n (Codec Specific Data) doesn't exist.");
                }
                // The csd bytes from position to limit are copied into a separate buffer, so
                // reading leaves the format's own buffer untouched. A csd that is too short makes
                // a later get throw BufferUnderflowException.
                final ByteBuffer csd = videoOutputFormat.getByteBuffer("csd-0").asReadOnlyBuffer();
                final ByteBuffer spsBuffer = ByteBuffer.allocate(csd.limit()).order(csd.order());
                spsBuffer.put(csd);
                spsBuffer.flip();
                final byte[] startCode = new byte[3];
                spsBuffer.get(startCode);
                // The three-byte start code is tried first. If it does not match, one more byte is
                // read and compared with the four-byte form, so the NAL header sits at offset 3 or
                // 4.
                if (!Arrays.equals(startCode, Magic.shortMagic)) {
                    final byte[] longStartCode = Arrays.copyOf(startCode, 4);
                    longStartCode[3] = spsBuffer.get();
                    if (!Arrays.equals(longStartCode, Magic.longMagic)) {
                        throw new IllegalStateException("AVC NAL start code does not found in csd.");
                    }
                }
                final byte nalHeader = spsBuffer.get();
                // The header byte must be one of the three values accepted as SPS. slice().get(0)
                // then reads the next byte as profile_idc without moving the position.
                if (nalHeader != 103 && nalHeader != 39 && nalHeader != 71) {
                    throw new IllegalStateException("Got non SPS NAL data.");
                }
                final byte profileIdc = spsBuffer.slice().get(0);
                if (profileIdc != 66) {
                    throw new InvalidOutputFormatException("Non-baseline AVC video profile is not supported by Android OS, actual profile_idc: " + profileIdc);
                }
            }
            final MediaFormat audioOutputFormat = formatListener.engine.audioTranscoder.getDeterminedFormat();
            if (audioOutputFormat != null) {
                final String mime = audioOutputFormat.getString("mime");
                if (!"audio/mp4a-latm".equals(mime)) {
                    throw new InvalidOutputFormatException("Audio codecs other than AAC is not supported, actual mime type: " + mime);
                }
            }
        }

        // Add track, set MediaMuxer to start state
        if (hasVideo && videoFormat != null) {
            // MediaMuxer needs every addTrack call before start and allows writing only after it.
            // A track is added only when its type is enabled and its format has arrived.
            videoTrackIndex = muxer.addTrack(videoFormat);
        }
        if (hasAudio && audioFormat != null) {
            audioTrackIndex = muxer.addTrack(audioFormat);
        }
        muxer.start();
        started = true;

        // Add queued data if exists on pre-setOutputFormat state
        for (final QueuedSample sample : pendingSamples) {
            // Dropping the buffer reference after each write lets the copy be reclaimed before the
            // list is cleared.
            muxer.writeSampleData(getTrackIndex(sample.type), sample.buffer, sample.info);
            sample.buffer = null;
        }
        pendingSamples.clear();
    }

    public void writeSampleData(final SampleType sampleType, final ByteBuffer byteBuf,
                                final MediaCodec.BufferInfo bufferInfo) {
        if (started) {
            if (sampleType == SampleType.VIDEO) {
                // A zero timestamp skips the check, and equal timestamps pass. For example, a last
                // time of 33000 followed by 16000 throws before anything is written.
                if (bufferInfo.presentationTimeUs != 0L && lastVideoTimestampUs > bufferInfo.presentationTimeUs) {
                    final String message = "MPEG4Writer: timestampUs " + bufferInfo.presentationTimeUs + " < lastTimestampUs " + lastVideoTimestampUs + " for Video track, " +
                                           "profile=" + AvcProfileLevel.profileName(avcProfile) + "(" + AvcProfileLevel.levelName(avcLevel) + ")";
                    throw new LastPresentationTimeException(message);
                }
                lastVideoTimestampUs = bufferInfo.presentationTimeUs;
            }
            // Write data if muxer is already start.
            muxer.writeSampleData(getTrackIndex(sampleType), byteBuf, bufferInfo);
            return;
        }

        // Queue data while muxer is on pre-setOutputFormat state
        byteBuf.limit(bufferInfo.offset + bufferInfo.size);
        byteBuf.position(bufferInfo.offset);
        // Only the bytes between offset and offset + size are copied, and the caller's position
        // and limit are left moved. With offset 4 and size 100, the direct copy holds 100 bytes
        // starting at position 0.
        final ByteBuffer buffer = ByteBuffer.allocateDirect(byteBuf.capacity()).order(byteBuf.order());
        buffer.put(byteBuf);
        buffer.flip();
        pendingSamples.add(new QueuedSample(sampleType, bufferInfo, buffer));
    }

    /**
     * Owns private copies of the payload and the BufferInfo, so the codec buffer can be reused as
     * soon as writeSampleData returns.
     */
    public static class QueuedSample {
        public final SampleType type;
        public ByteBuffer buffer;
        public MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();

        public QueuedSample(final SampleType type,
                            final MediaCodec.BufferInfo info,
                            final ByteBuffer buffer) {
            this.type = type;
            // Offset becomes 0 because the copy starts with the payload; size, time and flags are
            // kept.
            this.info.set(0, info.size, info.presentationTimeUs, info.flags);
            this.buffer = buffer;
        }
    }
}
