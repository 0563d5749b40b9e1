/*
 * Transcodes one media file into an MP4 at a given path, then moves the MP4's index to the front
 * of the file with QtFastStart, using Android's MediaExtractor, MediaMuxer and per-track
 * transcoders. transcode drives the whole run. It opens the extractor and muxer and reads the
 * duration. It then calls configureTracks to pick the first video and first audio track, derive
 * their output formats and build both track transcoders. Next it starts a timeout heartbeat, runs
 * pumpUntilDone until both tracks finish, and calls convertToProgressive. The public fields carry
 * state between these calls, so configureTracks must run before pumpUntilDone, and every path ends
 * in releaseAll. Progress, log text and format metadata reach the caller by casting
 * progressCallback to TranscodeEventForwarder and posting notifiers to its task's handler.
 */
package app.transcode.engine;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.linecorp.cruisertranscoder.TrimRange;
import com.linecorp.cruisertranscoder.engine.InvalidOutputFormatException;
import com.linecorp.cruisertranscoder.engine.QueuedMuxer;
import com.linecorp.cruisertranscoder.exception.FastStartConvertFailureException;
import com.linecorp.cruisertranscoder.exception.NotSupportedTrackException;
import com.linecorp.cruisertranscoder.policy.CustomLimitPolicy;

import app.transcode2.CodecCapabilityTable;
import app.transcode2.MediaFormats;
import app.transcode2.MetaInfoNotifier;
import app.transcode2.ProgressNotifier;
import app.transcode2.BasicTrackSelector;
import app.transcode2.TranscodeEventForwarder;
import app.transcode2.TranscodingCoreInfo;
import app.transcode2.TranscodingTimeoutChecker;
import app.transcode.policy.MediaFormatPolicy;
import app.audio.NullTrack;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.ypresto.qtfaststart.QtFastStart;

/**
 * An instance serves one transcode run: afterwards releaseAll has nulled the tracks, extractor and
 * muxer, and the timeout checker's HandlerThread has been quit and cannot be started again.
 */
public class Transcoder {
    /**
     * Created and given its data source in transcode, then read by configureTracks to scan, select
     * and seek tracks; set to null by releaseAll once released.
     */
    public MediaExtractor extractor;
    public MediaMuxer muxer;
    /**
     * Starts as a NullTrack so the field is never null before configureTracks replaces it with the
     * transcoder returned by TrackTranscoderFactory.create.
     */
    public MediaTrack videoTrack = new NullTrack();
    public MediaTrack audioTrack = new NullTrack();
    /**
     * Built at the end of configureTracks around both track transcoders; pumpUntilDone reads it
     * without a null check, so configureTracks must have run first.
     */
    public TrackTranscoders syncState;
    /**
     * Duration in microseconds, or -1 when the metadata cannot be parsed; configureTracks lowers
     * it to the trim end when that is smaller, and then copies it into syncState.timestampUs.
     */
    public long durationUs;
    public ProgressCallback progressCallback;
    /**
     * Its handler's lastMillis is refreshed on every pump step, acting as a heartbeat; transcode
     * creates the handler and always removes its message and quits the thread at the end.
     */
    public TranscodingTimeoutChecker progressTimer = new TranscodingTimeoutChecker();

    /**
     * Must be set before transcode is called; it supplies the source path, target path, track
     * selector and trim range.
     */
    public TranscodingCoreInfo info;



    /**
     * Each track gets its own listener, but both wrap the same TrackTranscoders, so reports from
     * either track change one shared counter.
     */
    public static class SyncProgressListener implements TrackProgressListener {

        public TrackTranscoders state;

        public SyncProgressListener(TrackTranscoders state) {
            this.state = state;
        }

        @Override
        public void onProgress(long lastWroteTimeUs) {
            // Subtracts from the shared value rather than storing a position; for example,
            // 10_000_000 minus a report of 2_000_000 leaves 8_000_000.
            state.timestampUs -= lastWroteTimeUs;
        }
    }

    /**
     * Releases both tracks, then the extractor, then the muxer, each in its own try block, so one
     * failing release does not stop the rest. It returns the last RuntimeException caught, because
     * later failures overwrite earlier ones, or null when all succeed. A field whose release threw
     * is not set to null.
     */
    public final Exception releaseAll() {
        Exception exception = null;

        try {
            if(videoTrack != null) {
                videoTrack.release();
                videoTrack = null;
            }
        } catch (RuntimeException e) {
            exception = e;
        }

        try {
            if(audioTrack != null) {
                audioTrack.release();
                audioTrack = null;
            }
        } catch (RuntimeException e) {
            exception = e;
        }

        try {
            if(extractor != null) {
                extractor.release();
                extractor = null;
            }
        } catch (RuntimeException e) {
            exception = e;
        }

        try {
            if(muxer != null) {
                muxer.release();
                muxer = null;
            }
        } catch (RuntimeException e) {
            exception = e;
        }
        return exception;
    }

    /**
     * Steps both track pipelines until each reports finished, refreshing the timeout heartbeat on
     * every step and posting progress every tenth step. When a step advances neither track, it
     * sleeps 10 ms so the loop does not spin on a busy CPU.
     */
    public final void pumpUntilDone() throws InterruptedException {
        long totalUs = syncState.timestampUs;
        // A total of zero or less means the duration is unknown; transcode sets -1 when the
        // metadata duration cannot be parsed.
        if (totalUs <= 0) {
            // Duration is unknown: report indeterminate progress once
            ProgressCallback progressCallback = this.progressCallback;
            if (progressCallback != null) {
                TranscodeEventForwarder forwarder = (TranscodeEventForwarder) progressCallback;
                forwarder.task.handler.post(new ProgressNotifier(forwarder, -1, totalUs));
            }
        }

        long stepCount = 0;
        while (!videoTrack.isFinished() || !audioTrack.isFinished()) {
            // Because of the short-circuit ||, the audio pipeline is stepped only in iterations
            // where the video pipeline reported no progress.
            boolean stepped = videoTrack.stepPipeline() || audioTrack.stepPipeline();

            stepCount++;
            // The handler is created in transcode before this loop starts; the null check covers
            // pumping without that setup.
            TranscodingTimeoutChecker.TimeoutHandler timerHandler = progressTimer.handler;
            if (timerHandler != null) {
                timerHandler.lastMillis = System.currentTimeMillis();
            }
            // Progress is posted only while the shared counter is positive, and only on steps 10,
            // 20, 30 and so on, which limits how many messages reach the handler.
            if(syncState.timestampUs > 0 && stepCount % 10 == 0) {
                long timestamp = syncState.timestampUs;
                // Once one transcoder has reached end of stream, the reported position comes from
                // the other track: its own timestamp while it is still running, or the shared
                // counter once it is finished. While neither has reached end of stream, the shared
                // counter itself is reported.
                if(timestamp != 0 && (syncState.videoTrackTranscoder.isEndOfStream() || syncState.audioTrackTranscoder.isEndOfStream())) {
                    if(!syncState.videoTrackTranscoder.isEndOfStream()) {
                        timestamp = syncState.audioTrackTranscoder.isFinished() ? syncState.timestampUs: syncState.audioTrackTranscoder.getTimestampUs();
                    } else {
                        timestamp = syncState.videoTrackTranscoder.isFinished() ? syncState.timestampUs: syncState.videoTrackTranscoder.getTimestampUs();
                    }
                }

                TranscodeEventForwarder forwarder = (TranscodeEventForwarder) progressCallback;
                forwarder.task.handler.post(new ProgressNotifier(forwarder, timestamp, syncState.timestampUs));
            }

            if (!stepped) {
                Thread.sleep(10);
            }
        }
    }

    /**
     * Picks source tracks, derives output video and audio formats, builds both track transcoders
     * on one QueuedMuxer, and prepares, selects and seeks the extractor. The output formats are
     * copied from the source when limitPolicy is null, and capped by the policy's limits
     * otherwise. Requires extractor, muxer, info, progressCallback and durationUs to be set, as
     * transcode does first.
     */
    public final void configureTracks(CustomLimitPolicy limitPolicy) throws IOException {
        // This fallback bit rate is 1200000 without a policy, or the policy's maximum video bit
        // rate with one. The container bit rate below replaces it whenever the metadata parses.
        int oldRate = limitPolicy == null ? 1200000 : limitPolicy.getVideoMaxBitRate();
        String originalPath = info.originalFilePath;

        Intrinsics.checkNotNullParameter(originalPath, "originalPath");
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(originalPath);
        int rate = oldRate;
        try {
            // Integer.parseInt throws NumberFormatException for a missing (null) or non-numeric
            // value, so rate keeps the fallback. For example, metadata "800000" gives 800000, and
            // no metadata with no policy gives 1200000.
            rate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
        } catch(NumberFormatException nfe) {
        } finally {
            retriever.release();
        }

        MediaExtractor extractor = this.extractor;
        int trackCount = extractor.getTrackCount();
        MediaFormat videoMediaFormat = null;
        int videoMediaFormatIdx = -1;
        MediaFormat audioMediaFormat = null;
        int audioMediaFormatIdx = -1;

        // Takes the first track whose MIME starts with "video/" and the first starting with
        // "audio/", and stops scanning once both are found; any further tracks of either kind are
        // ignored.
        for (int i = 0; i < trackCount; i++) {
            MediaFormat format = extractor.getTrackFormat(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (videoMediaFormatIdx < 0 && mime.startsWith("video/")) {
                videoMediaFormatIdx = i;
                videoMediaFormat = format;
            } else if (audioMediaFormatIdx < 0 && mime.startsWith("audio/")) {
                audioMediaFormatIdx = i;
                audioMediaFormat = format;
            }

            if (videoMediaFormatIdx >= 0 && audioMediaFormatIdx >= 0) {
                break;
            }
        }

        // A file with neither a video nor an audio track is rejected before any output format
        // work.
        if(videoMediaFormat == null && audioMediaFormat == null) {
            throw new NotSupportedTrackException("Those tracks have nothing to transcode.");
        }

        if(videoMediaFormat != null) {
            // Writes the container bit rate into the source video format, so the format copying
            // below and the track transcoder see that value as the source bit rate.
            videoMediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, rate);
        }

        TranscodeEventForwarder forwarder = (TranscodeEventForwarder) this.progressCallback;
        // Appends both source formats to the task's log text, with null printed for a missing
        // track, before the metadata notifier is posted with the source video format.
        forwarder.task.logInfo.text = forwarder.task.logInfo.text + "audio=";
        forwarder.task.logInfo.text = forwarder.task.logInfo.text + audioMediaFormat;
        forwarder.task.logInfo.text = forwarder.task.logInfo.text + "\nvideo=";
        forwarder.task.logInfo.text = forwarder.task.logInfo.text + videoMediaFormat;
        forwarder.task.handler.post(new MetaInfoNotifier(forwarder, videoMediaFormat));


        // Audio comes first in this array; the loops below route each entry by its MIME prefix,
        // and null entries for missing tracks are skipped.
        MediaFormat[] formats = new MediaFormat[] { audioMediaFormat, videoMediaFormat };
        Intrinsics.checkNotNullParameter(formats, "srcFormats");
        MediaFormat outputAudioFormat;
        MediaFormat outputVideoFormat;

        // Without a policy, each output format is copied from its source. An output stays null
        // when its source track is missing or its copy returns null.
        if(limitPolicy == null) {
            Intrinsics.checkNotNullParameter(formats, "srcFormats");

            outputVideoFormat = null;
            outputAudioFormat = null;
            for (MediaFormat srcFormat : formats) {
                if (srcFormat == null) continue;
                String mimeType = srcFormat.getString(MediaFormat.KEY_MIME);
                if (mimeType == null) continue;

                if (kotlin.text.StringsKt.startsWith(mimeType, "video", false)) {
                    Intrinsics.checkNotNullParameter(srcFormat, "$this$isHdr10Format");
                    String mime = srcFormat.getString(MediaFormat.KEY_MIME);
                    boolean isHdr10;
                    if (mime != null) {
                        int sdkInt = Build.VERSION.SDK_INT;
                        // Counts as HDR10 only on API 24 or later when a profile is present, the
                        // MIME is exactly "video/hevc", and the profile is Main10 HDR10, or Main10
                        // HDR10+ on API 29 or later.
                        if (sdkInt >= Build.VERSION_CODES.N && srcFormat.containsKey(MediaFormat.KEY_PROFILE)) {
                            boolean hdr10 = srcFormat.getInteger(MediaFormat.KEY_PROFILE)
                                    == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10;
                            boolean hdr10Plus = sdkInt >= Build.VERSION_CODES.Q && srcFormat.getInteger(MediaFormat.KEY_PROFILE)
                                    == MediaCodecInfo.CodecProfileLevel.HEVCProfileMain10HDR10Plus;
                            isHdr10 = Intrinsics.areEqual(mime, "video/hevc") && (hdr10 || hdr10Plus);
                        } else {
                            isHdr10 = false;
                        }
                    } else {
                        isHdr10 = false;
                    }
                    // Passes !isHdr10 as the second argument, so HDR10 sources are copied with
                    // that flag false and all others with it true.
                    MediaFormat mediaFormat = MediaFormats.copyVideoFormat(srcFormat, !isHdr10, true);
                    if (mediaFormat != null) {
                        // If the source names no color format, the copy is set to
                        // COLOR_FormatSurface.
                        if (!srcFormat.containsKey(MediaFormat.KEY_COLOR_FORMAT)) {
                            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
                        }
                        outputVideoFormat = mediaFormat;
                    }
                } else if (kotlin.text.StringsKt.startsWith(mimeType, "audio", false)) {
                    boolean v23OrLater = MediaFormats.isApi23OrLater;
                    Intrinsics.checkNotNullParameter(srcFormat, "$this$copyAudioFormat");
                    MediaFormat outputFormat;
                    String mime = srcFormat.getString(MediaFormat.KEY_MIME);
                    if (mime != null) {
                        // Creates the audio output with the source's MIME, sample rate and channel
                        // count; the optional values are then refined with defaults.
                        outputFormat = MediaFormat.createAudioFormat(mime, srcFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE), srcFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                        int bitrate = 96000;
                        Intrinsics.checkNotNullParameter(srcFormat, "mediaFormat");
                        Intrinsics.checkNotNullParameter(MediaFormat.KEY_BIT_RATE, "key");
                        // MediaFormat.getInteger throws NullPointerException for a missing key, so
                        // a missing or zero bit rate becomes 96000, as does the sample rate below
                        // for 48000 and the channel count for 2.
                        try {
                            int value = srcFormat.getInteger(MediaFormat.KEY_BIT_RATE);
                            if (value != 0) {
                                bitrate = value;
                            }
                        } catch (NullPointerException e) {
                        }
                        outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
                        int sampleRate = 48000;
                        Intrinsics.checkNotNullParameter(srcFormat, "mediaFormat");
                        Intrinsics.checkNotNullParameter(MediaFormat.KEY_SAMPLE_RATE, "key");
                        try {
                            int value = srcFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
                            if (value != 0) {
                                sampleRate = value;
                            }
                        } catch (NullPointerException e) {
                        }
                        outputFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, sampleRate);
                        Intrinsics.checkNotNullParameter(srcFormat, "mediaFormat");
                        Intrinsics.checkNotNullParameter(MediaFormat.KEY_CHANNEL_COUNT, "key");
                        int channelCount;
                        try {
                            channelCount = srcFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                            if (channelCount == 0) {
                                channelCount = 2;
                            }
                        } catch (NullPointerException e) {
                            channelCount = 2;
                        }
                        outputFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, channelCount);
                    }else {
                        outputFormat = null;
                    }

                    if (outputFormat != null) {
                        // A Vorbis source is given an AAC output MIME, so its audio is re-encoded
                        // as AAC; any other audio MIME is kept.
                        if (Intrinsics.areEqual(outputFormat.getString(MediaFormat.KEY_MIME), MediaFormat.MIMETYPE_AUDIO_VORBIS)) {
                            outputFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
                        }
                        outputAudioFormat = outputFormat;
                    }
                }
            }
        } else {
            // With a policy, both output formats always start from the policy's MIME types and
            // maximum sizes, so neither output is null in this branch, even when the source lacks
            // that track.
            MediaFormat outputVideoformat = MediaFormat.createVideoFormat(
                    limitPolicy.getVideoMimeType(),
                    limitPolicy.getVideoMaxWidth(),
                    limitPolicy.getVideoMaxHeight());
            MediaFormat outputAudioformat = MediaFormat.createAudioFormat(
                    limitPolicy.getAudioMimeType(),
                    limitPolicy.getAudioMaxSampleRate(),
                    limitPolicy.getAudioMaxNumChannel());

            for (MediaFormat mediaFormat : formats) {
                if (mediaFormat == null) continue;
                String value = mediaFormat.getString(MediaFormat.KEY_MIME);
                if (value == null) continue;
                if (kotlin.text.StringsKt.startsWith(value, "video", false)) {
                    Intrinsics.checkNotNullExpressionValue(outputVideoformat, "outputVideoformat");
                    // Fills policy defaults first; the checks below override only the values the
                    // source exceeds.
                    MediaFormatPolicy.applyDefaults(outputVideoformat, mediaFormat, value, limitPolicy);
                    int fpsLimit = limitPolicy.getVideoMaxFps();
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_FRAME_RATE, "key");
                    try {
                        // Source frame rate and bit rate fall back to the policy maximum when
                        // missing or zero. Such a fallback never exceeds the maximum, so it
                        // triggers no override.
                        fpsLimit = mediaFormat.getInteger(MediaFormat.KEY_FRAME_RATE);
                        if (fpsLimit == 0) {
                            fpsLimit = limitPolicy.getVideoMaxFps();
                        }
                    } catch (NullPointerException e) {
                        fpsLimit = limitPolicy.getVideoMaxFps();
                    }
                    int bitrateKbps = limitPolicy.getVideoMaxBitRate();
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_BIT_RATE, "key");
                    try {
                        bitrateKbps = mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE);
                        if (bitrateKbps == 0) {
                            bitrateKbps = limitPolicy.getVideoMaxBitRate();
                        }
                    } catch (NullPointerException e) {
                        bitrateKbps = limitPolicy.getVideoMaxBitRate();
                    }
                    // Only values above the limit are written. For example, a 60 fps source with a
                    // 30 fps maximum sets 30; at or below the limit, the value from applyDefaults,
                    // if any, stays.
                    if (fpsLimit > limitPolicy.getVideoMaxFps()) {
                        outputVideoformat.setInteger(MediaFormat.KEY_FRAME_RATE, limitPolicy.getVideoMaxFps());
                    }
                    if (bitrateKbps > limitPolicy.getVideoMaxBitRate()) {
                        outputVideoformat.setInteger(MediaFormat.KEY_BIT_RATE, limitPolicy.getVideoMaxBitRate());
                    }
                    int orgVideoWidth = limitPolicy.getVideoMaxWidth();
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_WIDTH, "key");
                    try {
                        orgVideoWidth = mediaFormat.getInteger(MediaFormat.KEY_WIDTH);
                        if (orgVideoWidth == 0) orgVideoWidth = limitPolicy.getVideoMaxWidth();
                    } catch (NullPointerException e) {
                        orgVideoWidth = limitPolicy.getVideoMaxWidth();
                    }
                    float width = orgVideoWidth;
                    int orgVideoHeight = limitPolicy.getVideoMaxHeight();
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_HEIGHT, "key");
                    try {
                        orgVideoHeight = mediaFormat.getInteger(MediaFormat.KEY_HEIGHT);
                        if (orgVideoHeight == 0) orgVideoHeight = limitPolicy.getVideoMaxHeight();
                    } catch (NullPointerException e) {
                        orgVideoHeight = limitPolicy.getVideoMaxHeight();
                    }
                    float height = orgVideoHeight;
                    // The encode size comes from the source width and height, using the policy
                    // maximum for any that is missing or zero, passed through computeEncodeSize.
                    int[] resolution = CustomLimitPolicy.Companion.computeEncodeSize(limitPolicy, width, height);
                    int computedWidth = resolution[0];
                    int computedHeight = resolution[1];
                    outputVideoformat.setInteger(MediaFormat.KEY_WIDTH, computedWidth);
                    outputVideoformat.setInteger(MediaFormat.KEY_HEIGHT, computedHeight);

                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter("rotation-degrees", "key");
                    int rotation = 0;
                    try {
                        rotation = mediaFormat.getInteger("rotation-degrees");
                        if (rotation == 0) {
                            rotation = 0;
                        }
                    } catch (NullPointerException e) {
                    }
                    // For sources rotated by 90 or 270 degrees the computed width and height are
                    // swapped. The output rotation is then written as 0, so the muxer's
                    // orientation hint read later from this format is 0.
                    if (rotation == 90 || rotation == 270) {
                        outputVideoformat.setInteger(MediaFormat.KEY_WIDTH, computedHeight);
                        outputVideoformat.setInteger(MediaFormat.KEY_HEIGHT, computedWidth);
                    }
                    rotation = 0;

                    outputVideoformat.setInteger("rotation-degrees", rotation);

                    // These re-reads take bit rate, width and height from the output format after
                    // the overrides and swap. The size is used for the level check, and a missing
                    // or zero value falls back to the policy maximum.
                    bitrateKbps = limitPolicy.getVideoMaxBitRate();
                    Intrinsics.checkNotNullParameter(outputVideoformat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_BIT_RATE, "key");
                    try {
                        bitrateKbps = outputVideoformat.getInteger(MediaFormat.KEY_BIT_RATE);
                        if (bitrateKbps == 0) bitrateKbps = limitPolicy.getVideoMaxBitRate();
                    } catch (NullPointerException e) {
                        bitrateKbps = limitPolicy.getVideoMaxBitRate();
                    }
                    orgVideoWidth = limitPolicy.getVideoMaxWidth();
                    Intrinsics.checkNotNullParameter(outputVideoformat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_WIDTH, "key");
                    try {
                        orgVideoWidth = outputVideoformat.getInteger(MediaFormat.KEY_WIDTH);
                        if (orgVideoWidth == 0) orgVideoWidth = limitPolicy.getVideoMaxWidth();
                    } catch (NullPointerException e) {
                        orgVideoWidth = limitPolicy.getVideoMaxWidth();
                    }
                    orgVideoHeight = limitPolicy.getVideoMaxHeight();
                    Intrinsics.checkNotNullParameter(outputVideoformat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_HEIGHT, "key");
                    try {
                        orgVideoHeight = outputVideoformat.getInteger(MediaFormat.KEY_HEIGHT);
                        if (orgVideoHeight == 0) orgVideoHeight = limitPolicy.getVideoMaxHeight();
                    } catch (NullPointerException e) {
                        orgVideoHeight = limitPolicy.getVideoMaxHeight();
                    }

                    // The MIME comes from the output format, falling back to the policy's MIME
                    // when it is null or empty; only "video/avc" gets the profile and level search
                    // below.
                    String videoMineType = limitPolicy.getVideoMimeType();
                    Intrinsics.checkNotNullParameter(outputVideoformat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_MIME, "key");
                    Intrinsics.checkNotNullParameter(videoMineType, "defaultValue");
                    try {
                        value = outputVideoformat.getString(MediaFormat.KEY_MIME);
                        if (!(value == null || value.length() == 0)) {
                            videoMineType = value;
                        }
                    } catch (NullPointerException e) {
                    }
                    int videoEncodeProfile = limitPolicy.getVideoEncodeProfile();
                    int videoEncodeLevel = limitPolicy.getVideoEncodeProfileLevel();
                    if("video/avc".equals(videoMineType)) {
                        // Counts pixels per frame, for example 1280 × 720 = 921600, to compare
                        // against each level's maximum frame size.
                        int frameSize = orgVideoWidth * orgVideoHeight;
                        List<CodecCapabilityTable.CodecCapability> capabilities = CodecCapabilityTable.capabilities;
                        MediaCodecInfo mediaCodec = null;
                        int codecCount = MediaCodecList.getCodecCount();
                        // Uses the first encoder in MediaCodecList order that lists "video/avc";
                        // if there is none, no profile or level is set.
                        for (int i = 0; i < codecCount; i++) {
                            MediaCodecInfo codec = MediaCodecList.getCodecInfoAt(i);
                            if (!codec.isEncoder()) {
                                continue;
                            }
                            String[] types = codec.getSupportedTypes();
                            for (int j = 0; j < types.length; j++) {
                                String type = types[j];
                                if (type.equalsIgnoreCase("video/avc")) {
                                    mediaCodec = codec;
                                    break;
                                }
                            }
                            if (mediaCodec != null) {
                                break;
                            }
                        }
                        MediaCodecInfo.CodecProfileLevel lastLevel = null;
                        if (mediaCodec != null) {
                            MediaCodecInfo.CodecCapabilities cap =
                                    mediaCodec.getCapabilitiesForType("video/avc");
                            ArrayList<MediaCodecInfo.CodecProfileLevel> validLevels = new ArrayList(20);
                            int j = 0;
                            while (true) {
                                MediaCodecInfo.CodecProfileLevel[] arrayOfCodecProfileLevel = cap.profileLevels;
                                if (j < arrayOfCodecProfileLevel.length) {
                                    MediaCodecInfo.CodecProfileLevel l = arrayOfCodecProfileLevel[j];
                                    // AVC 프로파일(Baseline ~ High444)만 사용한다.
                                    int i;
                                    // The nested tests set i to 0 for profile values 1, 2, 4, 8,
                                    // 16, 32 and 64, and to 1 for any other value or a null entry;
                                    // a non-zero i skips the entry.
                                    if (l != null) {
                                        i = l.profile;
                                        if (i != 1) {
                                            if (i != 4) {
                                                if (i != 2) {
                                                    if (i != 8) {
                                                        if (i != 16) {
                                                            if (i != 32 && i != 64) {
                                                                i = 1;
                                                            } else {
                                                                i = 0;
                                                            }
                                                        } else {
                                                            i = 0;
                                                        }
                                                    } else {
                                                        i = 0;
                                                    }
                                                } else {
                                                    i = 0;
                                                }
                                            } else {
                                                i = 0;
                                            }
                                        } else {
                                            i = 0;
                                        }
                                    } else {
                                        i = 1;
                                    }
                                    if (i != 0) {
                                        j++;
                                        continue;
                                    }
                                    // An entry exactly matching a requested policy profile and
                                    // level wins at once and ends the scan, so the capability
                                    // checks below are skipped for it.
                                    if (videoEncodeProfile > 0 && l.profile == videoEncodeProfile && l.level == videoEncodeLevel) {
                                        lastLevel = l;
                                        break;
                                    }
                                    float bitrateRatio = 1.0F;
                                    i = l.profile;
                                    CodecCapabilityTable.CodecCapability cap1 = CodecCapabilityTable.findCapability(l.level);
                                    // Scales the level's table bit rate by profile: 1.25 for 8, 3
                                    // for 16, 4 for 32 and 64, and 1 otherwise.
                                    switch (i) {
                                        case 8:
                                            bitrateRatio = 1.25F;
                                            break;
                                        case 16:
                                            bitrateRatio = 3.0F;
                                            break;
                                        case 32:
                                        case 64:
                                            bitrateRatio = 4.0F;
                                            break;
                                        default:
                                            bitrateRatio = 1.0F;
                                            break;
                                    }
                                    // For example, a table bit rate of 10000 with profile 8 gives
                                    // 12500. The entry is kept only if bitrateKbps ≤ 12500 and
                                    // frameSize is no more than the level's maxFrameSize.
                                    int maxRateDefault = (int) (cap1.bitRate * bitrateRatio);
                                    int maxFrameSizeDefault = CodecCapabilityTable.findCapability(l.level).maxFrameSize;
                                    if (bitrateKbps <= maxRateDefault && frameSize <= maxFrameSizeDefault) {
                                        validLevels.add(l);
                                    }
                                    j++;
                                    continue;
                                }
                                break;
                            }
                            // Runs only when no exact match was found and some entry passed the
                            // limits; with no passing entry, lastLevel stays null and no profile
                            // is set.
                            if (lastLevel == null && validLevels.size() != 0) {
                                CodecCapabilityTable.ProfileLevelDescComparator profileLevelComparator =
                                        new CodecCapabilityTable.ProfileLevelDescComparator();
                                Collections.sort(validLevels, profileLevelComparator);
                                // 프로파일이 설정되어있으면 해당 프로파일의 레벨을 찾는다.
                                if (videoEncodeProfile > 0) {
                                    int k;
                                    for (k = 0; k < validLevels.size(); ++k) {
                                        lastLevel = validLevels.get(k);
                                        if (lastLevel != null && lastLevel.profile == videoEncodeProfile) {
                                            break;
                                        }
                                    }
                                    // If the loop reaches the end without a profile match, the
                                    // first entry of the descending-sorted list is used instead.
                                    if (k == validLevels.size()) {
                                        lastLevel = validLevels.get(0);
                                    }
                                } else {
                                    CodecCapabilityTable.ProfileLevelAscComparator profileLevelAscComparator =
                                            new CodecCapabilityTable.ProfileLevelAscComparator();
                                    // With no requested profile, the list is re-sorted with the
                                    // ascending comparator and its first entry is chosen.
                                    Collections.sort(validLevels, profileLevelAscComparator);
                                    lastLevel = validLevels.get(0);
                                }
                            }
                        }
                        if (lastLevel != null) {
                            outputVideoformat.setInteger(MediaFormat.KEY_PROFILE, lastLevel.profile);
                            try {
                                // A level is written only when it is positive; any Throwable from
                                // setting it is ignored, and the profile already set stays.
                                if (lastLevel.level > 0) {
                                    outputVideoformat.setInteger(MediaFormat.KEY_LEVEL, lastLevel.level);
                                }
                            } catch(Throwable throwable) {
                            }
                        }
                    }
                } else if (kotlin.text.StringsKt.startsWith(value, "audio", false)) {
                    // Audio follows the same pattern: applyDefaults, then policy caps where the
                    // source exceeds them.
                    Intrinsics.checkNotNullExpressionValue(outputAudioformat, "outputAudioFormat");

                    MediaFormatPolicy.applyDefaults(outputAudioformat, mediaFormat, value, limitPolicy);
                    int bitrateMax = limitPolicy.getAudioMaxBitRate();
                    int bitrate = bitrateMax;
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter(MediaFormat.KEY_BIT_RATE, "key");
                    try {
                        bitrate = mediaFormat.getInteger(MediaFormat.KEY_BIT_RATE);
                        if (bitrate == 0) {
                            bitrate = bitrateMax;
                        }
                    } catch (NullPointerException e) {
                        bitrate = bitrateMax;
                    }
                    if (bitrate > limitPolicy.getAudioMaxBitRate()) {
                        outputAudioformat.setInteger(MediaFormat.KEY_BIT_RATE, limitPolicy.getAudioMaxBitRate());
                    }
                    bitrateMax = limitPolicy.getAudioMaxSampleRate();
                    bitrate = bitrateMax;
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter("sample-rate", "key");
                    try {
                        bitrate = mediaFormat.getInteger("sample-rate");
                        if (bitrate == 0) {
                            bitrate = bitrateMax;
                        }
                    } catch (NullPointerException e) {
                        bitrate = bitrateMax;
                    }
                    if (bitrate > limitPolicy.getAudioMaxSampleRate()) {
                        outputAudioformat.setInteger("sample-rate", bitrate);
                    }
                    bitrate = bitrateMax;
                    Intrinsics.checkNotNullParameter(mediaFormat, "mediaFormat");
                    Intrinsics.checkNotNullParameter("channel-count", "key");
                    try {
                        bitrate = mediaFormat.getInteger("channel-count");
                        if (bitrate == 0) {
                            bitrate = bitrateMax;
                        }
                    } catch (NullPointerException e) {
                        bitrate = bitrateMax;
                    }
                    if (bitrate > limitPolicy.getAudioMaxNumChannel()) {
                        outputAudioformat.setInteger("channel-count", limitPolicy.getAudioMaxNumChannel());
                    }
                }
            }

            outputVideoFormat = outputVideoformat;
            outputAudioFormat = outputAudioformat;
        }

        MediaFormat outputMediaFormat1 = outputVideoFormat;
        MediaFormat outputMediaFormat2 = outputAudioFormat;
        // Only reachable when limitPolicy is null, since the policy branch always creates both
        // formats; this happens when both copies produced no format.
        if (outputMediaFormat1 == null && outputMediaFormat2 == null) {
            throw new InvalidOutputFormatException("Pass-through for both video and audio. No transcoding is necessary.");
        }

        BasicTrackSelector trackSelector = info.trackSelector;
        // All track transcoders share this QueuedMuxer; it is given the selector's enable flags
        // and the source track count.
        QueuedMuxer queuedMuxer = new QueuedMuxer(muxer, new QueuedMuxer.OutputFormatListener() {
        }, trackSelector.enableVideoTrack, trackSelector.enableAudioTrack, trackCount);
        MediaMuxer mediaMuxer = muxer;

        if (outputMediaFormat1 != null) {
            Intrinsics.checkNotNullParameter(outputMediaFormat1, "$this$getVideoRotation");
            String outputMime = outputMediaFormat1.getString(MediaFormat.KEY_MIME);
            // The orientation hint is the output format's rotation-degrees when its MIME starts
            // with "video/" and the key is present, and 0 otherwise; it must be set before the
            // muxer starts.
            mediaMuxer.setOrientationHint(kotlin.text.StringsKt.startsWith(outputMime == null ? "" : outputMime, "video/", false)
                    && outputMediaFormat1.containsKey("rotation-degrees")
                    ? outputMediaFormat1.getInteger("rotation-degrees") : 0);
        }

        // Both tracks are built from the same extractor and queued muxer; the factory receives the
        // source index (-1 when none), the enable flag and both formats.
        videoTrack = TrackTranscoderFactory.create(QueuedMuxer.SampleType.VIDEO,
                videoMediaFormatIdx,
                trackSelector.enableVideoTrack,
                extractor,
                queuedMuxer,
                info,
                videoMediaFormat,
                limitPolicy,
                outputVideoFormat);
        audioTrack = TrackTranscoderFactory.create(QueuedMuxer.SampleType.AUDIO,
                audioMediaFormatIdx,
                trackSelector.enableAudioTrack,
                extractor,
                queuedMuxer,
                info,
                audioMediaFormat,
                limitPolicy,
                outputAudioFormat);

        // Slot 0 holds the source video profile and slot 1 its level; each stays 0 when the key is
        // missing, and the level is read only on API 23 or later.
        int[] tmpProfileLevel = new int[]{0, 0};
        if(videoMediaFormat != null) {
            try {
                tmpProfileLevel[0] = videoMediaFormat.getInteger(MediaFormat.KEY_PROFILE);
            } catch (NullPointerException nfe) { }
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    tmpProfileLevel[1] = videoMediaFormat.getInteger(MediaFormat.KEY_LEVEL);
                } catch (NullPointerException nfe) { }
            }
        }

        queuedMuxer.avcProfile = tmpProfileLevel[0];
        queuedMuxer.avcLevel = tmpProfileLevel[1];

        // The factory returns a NullTrack for a track it will not transcode; the run is rejected
        // if both tracks are NullTrack.
        if(audioTrack instanceof NullTrack && videoTrack instanceof NullTrack) {
            throw new NotSupportedTrackException("can not be happen");
        }

        videoTrack.prepare();
        audioTrack.prepare();

        // Set extractor's selected track
        TrimRange range = info.trimRange;

        // Tracks are selected before seekTo, because MediaExtractor seeks only the selected
        // tracks; a disabled or missing track is never selected.
        if(trackSelector.enableVideoTrack && videoMediaFormatIdx > -1) {
            extractor.selectTrack(videoMediaFormatIdx);
        }
        if(trackSelector.enableAudioTrack && audioMediaFormatIdx > -1) {
            extractor.selectTrack(audioMediaFormatIdx);
        }

        // Seek from trim range
        if(range != null) {
            int seekMode;
            // Maps the trim seek mode by ordinal: 1 to SEEK_TO_NEXT_SYNC, 2 to
            // SEEK_TO_CLOSEST_SYNC, and any other to SEEK_TO_PREVIOUS_SYNC.
            switch (range.seekMode.ordinal()) {
                case 1:
                    seekMode = MediaExtractor.SEEK_TO_NEXT_SYNC;
                    break;
                case 2:
                    seekMode = MediaExtractor.SEEK_TO_CLOSEST_SYNC;
                    break;
                default :
                    seekMode = MediaExtractor.SEEK_TO_PREVIOUS_SYNC;
                    break;
            }
            this.extractor.seekTo(range.startTimeUs, seekMode);

            // Caps the duration at the trim end, for example 30_000_000 becomes 10_000_000 for a
            // 10 s end. The start time is not subtracted.
            if(durationUs > range.endTimeUs) {
                durationUs = range.endTimeUs;
            }
        }

        // The shared counter starts at the possibly capped duration; both track listeners then
        // subtract from it as samples are written.
        syncState = new TrackTranscoders(videoTrack, audioTrack);
        syncState.timestampUs = durationUs;

        videoTrack.setProgressListener(new SyncProgressListener(syncState));
        audioTrack.setProgressListener(new SyncProgressListener(syncState));
    }

    /**
     * Stops the muxer so the MP4 is finalized, then writes a fast-start copy beside it with the
     * ".progressive" suffix. The original is renamed to a temporary name and deleted, and the copy
     * is renamed onto the original path. If fastStart returns false, the file is left as the muxer
     * wrote it.
     */
    public final void convertToProgressive() throws FastStartConvertFailureException {
        muxer.stop();
        final File src = new File(info.targetFilePath);

        if(!src.exists()) {
            throw new FastStartConvertFailureException("when convertToProgressive, srcFile not exist.");
        }

        Intrinsics.checkNotNullParameter(src, "src");
        final String srcAbsPath = src.getAbsolutePath();
        final File dstFile = new File(srcAbsPath + ".progressive");
        try {
            if (QtFastStart.fastStart(src, dstFile)) {
                if(src.exists()) {
                    File deleteFile = new File(src.getAbsolutePath() + "thisistempfordelete");
                    // Deletes only after a successful rename, so a file that cannot be renamed is
                    // left in place, and the rename of the copy onto its path is then likely to
                    // fail.
                    if(src.renameTo(deleteFile)) {
                        deleteFile.delete();
                    }
                }
                boolean success = dstFile.renameTo(new File(srcAbsPath));

                if(!success) {
                    throw new FastStartConvertFailureException("Could not rename file converted to " + "progressive.");
                }
            }
        } catch (FastStartConvertFailureException exception) {
            // Rethrows this module's own failure unchanged; any other exception, including
            // IOException from fastStart, is wrapped so callers see one exception type.
            throw exception;
        } catch (Exception exception) {
            throw new FastStartConvertFailureException("when convertToProgressive, " + exception);
        }
    }

    /**
     * Validates the arguments, then runs the pipeline in a fixed order: extractor and MPEG-4
     * muxer, duration, configureTracks, heartbeat start, pumpUntilDone, convertToProgressive. The
     * heartbeat is stopped and resources released on both the success and failure paths.
     */
    public void transcode(String dstPath, CustomLimitPolicy limitPolicy)
            throws IOException, InterruptedException, FastStartConvertFailureException {
        try {
            if (dstPath == null) {
                throw new NullPointerException("Output path cannot be null.");
            }
            if(info == null) {
                throw new IllegalStateException("Data source is not set.");
            }
            try {
                extractor = new MediaExtractor();
                extractor.setDataSource(info.originalFilePath);

                muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(info.originalFilePath);
                try {
                    // Metadata duration is in milliseconds and is scaled to microseconds, for
                    // example "12345" becomes 12345000; a missing or non-numeric value gives -1,
                    // which pumpUntilDone treats as unknown.
                    durationUs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION))*1000;
                } catch (NumberFormatException exception) {
                    durationUs = -1;
                } finally {
                    retriever.release();
                }

                configureTracks(limitPolicy);

                // Start the timeout checker: message 1 is checked again every second
                TranscodingTimeoutChecker progressTimer = this.progressTimer;
                HandlerThread handlerThread = progressTimer.handlerThread;
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                Intrinsics.checkNotNullExpressionValue(looper, "looper");
                TranscodingTimeoutChecker.TimeoutHandler timerHandler = new TranscodingTimeoutChecker.TimeoutHandler(looper);
                progressTimer.handler = timerHandler;
                timerHandler.lastMillis = System.currentTimeMillis();
                timerHandler.timeoutListener = progressTimer.timeoutListener;
                // The first check is scheduled 1000 ms after lastMillis is set, so pumpUntilDone
                // must refresh lastMillis often enough to avoid the timeout.
                timerHandler.sendEmptyMessageDelayed(1, 1000);

                pumpUntilDone();

                convertToProgressive();
            } catch (Throwable throwable) {
                // On any failure the pending check is removed, the thread quit and all resources
                // released before rethrowing, so a failed run stops the timeout checker.
                Handler timerHandler = this.progressTimer.handler;
                if (timerHandler != null) {
                    timerHandler.removeMessages(1);
                }
                this.progressTimer.handlerThread.quit();
                releaseAll();
                throw throwable;
            }
            Handler timerHandler = this.progressTimer.handler;
            if (timerHandler != null) {
                timerHandler.removeMessages(1);
            }
            this.progressTimer.handlerThread.quit();
            // Release failures after a successful run become an Error wrapping the last release
            // exception; the output file has already been converted by then.
            Exception exception = releaseAll();

            if (exception != null) {
                throw new Error("Could not shutdown extractor, codecs and muxer pipeline.",exception);
            }
        } catch (Throwable throwable) {
            // Everything is rethrown unchanged, including checked IOException and
            // InterruptedException, which transcode declares.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check happens and the throwable is rethrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...), though nothing
        // is ever returned.
        throw (T) thrown;
    }

    /**
     * Declares no methods; every place that uses the callback casts it to TranscodeEventForwarder,
     * so any other implementation fails that cast.
     */
    public interface ProgressCallback {

    }
}
