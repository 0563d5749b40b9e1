/*
 * Holds a fixed table of bit rate and frame size limits keyed by single-bit level codes, plus two
 * comparators for sorting MediaCodecInfo.CodecProfileLevel entries. The static block fills the
 * shared list in rising level-code order. findCapability scans that list for an exact code and
 * falls back to the final, largest row. Both comparators cast raw objects, so sorting anything but
 * CodecProfileLevel instances throws ClassCastException.
 */
package app.transcode2;

import android.media.MediaCodecInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CodecCapabilityTable
{
    // Profiles in descending order; levels of the same profile in ascending order
    public static class ProfileLevelDescComparator implements Comparator
    {
        public ProfileLevelDescComparator()
        {
        }

        /**
         * Relational tests instead of subtraction keep large or negative profile and level values
         * from overflowing the result. Example: profiles 8 and 2 give -1, so 8 sorts first; equal
         * profiles with levels 4 and 16 also give -1, so 4 sorts first.
         */
        @Override
        public int compare(Object first, Object second)
        {
            int profile1 = ((MediaCodecInfo.CodecProfileLevel) first).profile;
            int profile2 = ((MediaCodecInfo.CodecProfileLevel) second).profile;
            if(profile1 < profile2)
            {
                return 1;
            }
            else if(profile1 > profile2)
            {
                return -1;
            }
            else
            {
                int level1 = ((MediaCodecInfo.CodecProfileLevel) first).level;
                int level2 = ((MediaCodecInfo.CodecProfileLevel) second).level;
                return level1 > level2 ? 1 : (level1 < level2 ? -1 : 0);
            }
        }
    }

    public static class ProfileLevelAscComparator implements Comparator {
        public ProfileLevelAscComparator() {
        }

        /**
         * Uses the same level tie-break as the descending comparator, but profiles rise too, so
         * entries group by rising profile and, within each, by rising level.
         */
        @Override
        public int compare(Object first, Object second) {
            int profile1 = ((MediaCodecInfo.CodecProfileLevel) first).profile;
            int profile2 = ((MediaCodecInfo.CodecProfileLevel) second).profile;
            if(profile1 > profile2) {
                return 1;
            } else if(profile1 < profile2) {
                return -1;
            } else {
                int level1 = ((MediaCodecInfo.CodecProfileLevel) first).level;
                int level2 = ((MediaCodecInfo.CodecProfileLevel) second).level;
                return level1 > level2 ? 1 : (level1 < level2 ? -1 : 0);
            }
        }
    }

    public static class CodecCapability
    {
        public final int bitRate;
        public final int maxFrameSize;
        public final int levelCode;

        public CodecCapability(int bitRate, int maxFrameSize, int levelCode)
        {
            this.bitRate = bitRate;
            this.maxFrameSize = maxFrameSize;
            this.levelCode = levelCode;
        }
    }

    /**
     * Shared, mutable list read by findCapability. The static block adds sixteen rows whose level
     * codes double from 1 to 32768.
     */
    public static final List<CodecCapability> capabilities = new ArrayList<>();

    static {
        // Frame sizes are written as a count times 16*16; here 99 * 16 * 16 = 25344.
        capabilities.add(new CodecCapability(64000, 99 * 16 * 16, 1));
        capabilities.add(new CodecCapability(128000, 99 * 16 * 16, 2));
        capabilities.add(new CodecCapability(192000, 396 * 16 * 16, 4));
        capabilities.add(new CodecCapability(384000, 396 * 16 * 16, 8));
        capabilities.add(new CodecCapability(768000, 396 * 16 * 16, 16));
        capabilities.add(new CodecCapability(2000000, 396 * 16 * 16, 32));
        capabilities.add(new CodecCapability(4000000, 792 * 16 * 16, 64));
        capabilities.add(new CodecCapability(4000000, 1620 * 16 * 16, 128));
        capabilities.add(new CodecCapability(10000000, 1620 * 16 * 16, 256));
        capabilities.add(new CodecCapability(14000000, 3600 * 16 * 16, 512));
        capabilities.add(new CodecCapability(20000000, 5120 * 16 * 16, 1024));
        capabilities.add(new CodecCapability(20000000, 8192 * 16 * 16, 2048));
        capabilities.add(new CodecCapability(50000000, 8192 * 16 * 16, 4096));
        capabilities.add(new CodecCapability(50000000, 8704 * 16 * 16, 8192));
        capabilities.add(new CodecCapability(135000000, 22080 * 16 * 16, 16384));
        capabilities.add(new CodecCapability(240000000, 36864 * 16 * 16, 32768));
    }

    /**
     * Returns the first row whose level code equals the argument, so findCapability(64) yields bit
     * rate 4000000 and frame size 792 * 16 * 16 = 202752. A code not in the table, such as 3,
     * returns the last row (240000000, 36864 * 16 * 16) rather than null.
     */
    public static CodecCapability findCapability(int levelCode)
    {
        for (int i = 0, endIndex = capabilities.size(); i < endIndex; ++i)
        {
            final CodecCapability codecCapability = capabilities.get(i);

            if (codecCapability.levelCode == levelCode)
            {
                return codecCapability;
            }
        }
        return capabilities.get(capabilities.size() - 1);
    }
}
