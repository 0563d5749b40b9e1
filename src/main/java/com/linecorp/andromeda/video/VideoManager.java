/*
 * Holds per-device video settings. The transmit and receive complexity levels come from the CPU
 * level at construction, and a blur factor and an enable flag sit beside them. Each complexity
 * level bundles an id, a resolution and a frame rate, so callers read fields such as
 * txComplexity.resolution instead of raw numbers. applyConfig can only change the enable flag. All
 * fields are public and nothing here synchronizes them.
 */
package com.linecorp.andromeda.video;

import com.linecorp.andromeda.core.device.CPULevel;

import device.CpuInfo;
import app.video.source.VideoConfig;

/**
 * video device is set tx video resolution with cpu level.
 */
public class VideoManager {

    public VideoComplexity txComplexity;
    public VideoComplexity rxComplexity;


    /**
     * Defaults to 20, and nothing in this class changes it.
     */
    public int sourceBlurFactor = 20;
    public boolean videoEnabled = true;

    public enum VideoComplexity {

        LEVEL_DEFAULT   (0, VideoResolution.HD,     20),
        LEVEL_1         (1, VideoResolution.QVGA,   5),
        LEVEL_2         (2, VideoResolution.QVGA,   10),
        LEVEL_3         (3, VideoResolution.QVGA,   10),
        LEVEL_4         (4, VideoResolution.QVGA,   15),
        LEVEL_5         (5, VideoResolution.VGA,    10),
        LEVEL_6         (6, VideoResolution.VGA,    10),
        LEVEL_7         (7, VideoResolution.VGA,    15),
        LEVEL_8         (8, VideoResolution.HD,     15),
        LEVEL_9         (9, VideoResolution.HD,     25),

        /**
         * These aliases carry the same id, resolution and fps as LEVEL_2, LEVEL_5 and LEVEL_8.
         * They are still distinct constants, so == or a switch tells them apart even though their
         * ids match.
         */
        LEVEL_LOW       (2, VideoResolution.QVGA,   10),
        LEVEL_GENERAL   (5, VideoResolution.VGA,    10),
        LEVEL_HIGH      (8, VideoResolution.HD,     15);

        public final int id;
        public final VideoResolution resolution;
        public final int videoFps;

        VideoComplexity(int id, VideoResolution resolution, int videoFps) {
            this.id = id;
            this.resolution = resolution;
            this.videoFps = videoFps;
        }
    }

    public VideoManager(CpuInfo cpuInfo) {
        // CPULevel.from is called twice with the same CpuInfo, once for each direction.
        txComplexity = CPULevel.from(cpuInfo).txComplexity;
        rxComplexity = CPULevel.from(cpuInfo).rxComplexity;
    }

    public void applyConfig(VideoConfig videoConfig) {
        // A null enabled leaves the current flag alone, so a config can omit the setting. Only an
        // explicit true or false overwrites it.
        if (videoConfig.enabled != null) {
            videoEnabled = videoConfig.enabled;
        }
    }

    @Override
    public String toString() {
        // videoEnabled is not included in this string.
        return "VideoManager{" +
                "videoTxComplexity=" + txComplexity +
                ", videoRxComplexity=" + rxComplexity +
                ", sourceBlurFactor=" + sourceBlurFactor +
                '}';
    }
}
