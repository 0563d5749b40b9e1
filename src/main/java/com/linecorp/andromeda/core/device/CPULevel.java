/*
 * Maps a device's CPU to one of four tiers, each fixing the send and receive video complexity and
 * a supported frame rate.
 */
package com.linecorp.andromeda.core.device;

import com.linecorp.andromeda.video.VideoManager.VideoComplexity;

import device.CpuInfo;

public enum CPULevel {
    // 2.7Ghz
    A(VideoComplexity.LEVEL_8, VideoComplexity.LEVEL_8, 30),
    // 2.2Ghz
    B(VideoComplexity.LEVEL_5,          VideoComplexity.LEVEL_7, 20),
    // 1.6Ghz
    C(VideoComplexity.LEVEL_4, VideoComplexity.LEVEL_4, 15),
    // less than 1.6Ghz or less than 4 cores
    D(VideoComplexity.LEVEL_2,      VideoComplexity.LEVEL_2, 10);

    public final VideoComplexity txComplexity;
    public final VideoComplexity rxComplexity;
    public final int supportVideoFPS;

    CPULevel(VideoComplexity t, VideoComplexity r, int fps) {
        txComplexity = t;
        rxComplexity = r;
        supportVideoFPS = fps;
    }

    public static final long CPU_CLOCK_2_7_GHZ = 2700 * 1000;
    public static final long CPU_CLOCK_2_2_GHZ = 2200 * 1000;
    public static final long CPU_CLOCK_1_6_GHZ = 1600 * 1000;

    /**
     * Tests tiers from highest down and returns the first match; A and B need 8 cores, C needs 4.
     * Example: maxMips 2,400,000 gives B with 8 cores, C with 6 cores and D with 2 cores.
     */
    public static CPULevel from(CpuInfo cpu) {
        long maxMips = cpu.maxMips;
        int coreCount = cpu.coreCount;
        if (maxMips >= CPU_CLOCK_2_7_GHZ && coreCount >= 8) {
            return A;
        } else if (maxMips >= CPU_CLOCK_2_2_GHZ && coreCount >= 8) {
            return B;
        } else if (maxMips >= CPU_CLOCK_1_6_GHZ && coreCount >= 4){
            return C;
        } else {
            return D;
        }
    }
}
