/*
 * Estimates the device's CPU core count and peak frequency from files under
 * /sys/devices/system/cpu. refreshCoreCounts fills the shared static frequencyCounts map, calling
 * readCoreFrequency once per online core. Each constructor call holds the CpuInfo.class lock while
 * it snapshots that map into its own fields. The shared map is rebuilt on first construction and
 * then at most once per hour, so later instances reuse the cached counts. Every file read swallows
 * its errors and falls back to defaults, so after a refresh the map always holds at least one
 * entry.
 */
package device;

import android.text.TextUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CpuInfo {

    /**
     * Time in milliseconds of the last refresh; 0 means no refresh has happened yet, which forces
     * one on the next construction.
     */
    public static long lastUpdateTime;
    /**
     * Maps a core frequency, as returned by readCoreFrequency, to how many cores were counted at
     * it; shared by all instances and cleared and refilled by refreshCoreCounts.
     */
    public static androidx.collection.ArrayMap<Long, Integer> frequencyCounts = new androidx.collection.ArrayMap<>();

    /**
     * Highest frequency key in frequencyCounts at construction time, in the same units as the
     * sysfs frequency files.
     */
    public final long maxMips;
    /**
     * Sum of all counts in frequencyCounts, i.e. the estimated total number of cores.
     */
    public final int coreCount;
    public final Map<Long, Integer> frequencyMap;

    public CpuInfo() {
        long now = System.currentTimeMillis();
        synchronized (CpuInfo.class) {
            // Refresh when more than one hour has passed since the last refresh, or when none has
            // happened yet.
            if (now > lastUpdateTime + TimeUnit.HOURS.toMillis(1) ||
                lastUpdateTime == 0) {
                refreshCoreCounts();
                lastUpdateTime = now;
            }

            long maxMips = 0;
            int coreCount = 0;
            // Example: {1000000=6, 2000000=2} gives maxMips 2000000 and coreCount 8.
            for (Map.Entry<Long, Integer> entry : frequencyCounts.entrySet()) {
                maxMips = Math.max(maxMips, entry.getKey());
                coreCount += entry.getValue();
            }

            // Copied so that later refreshes, which clear and refill the shared map, do not change
            // this instance's frequencyMap.
            frequencyMap = new androidx.collection.ArrayMap<>(frequencyCounts);
            this.coreCount = coreCount;
            this.maxMips = maxMips;
        }
    }

    /**
     * Returns one core's frequency: the highest frequency in its time_in_state that has a nonzero
     * time, capped by cpuinfo_max_freq. A missing or malformed file leaves that reading at 0.
     * Example: a highest used frequency of 1800000 and a max of 2000000 give 1800000.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static long readCoreFrequency(String coreNumber) {
        long highestUsedFrequency = 0;

        String timeInStateFilePath = "/sys/devices/system/cpu/cpu" + coreNumber + "/cpufreq/stats/time_in_state";
        try {
            RandomAccessFile raf = new RandomAccessFile(timeInStateFilePath, "r");
            try {
                String line;
                // Each line holds a frequency and the time spent at it; reading stops at end of
                // file or at the first empty line.
                while (!TextUtils.isEmpty(line = raf.readLine())) {
                    String[] timeSplit = line.split("\\s+");
                    if (timeSplit.length > 1) {
                        long time = Long.parseLong(timeSplit[1]);
                        // Frequencies with zero time are skipped, so an unused top frequency does
                        // not raise the result.
                        if (time > 0) {
                            highestUsedFrequency = Math.max(highestUsedFrequency, Long.parseLong(timeSplit[0]));
                        }
                    }
                }
            }
            finally {
                raf.close();
            }
        }
        catch (Throwable ignored) {
        }

        long maxFrequency = 0;

        String maxFreqFilePath = "/sys/devices/system/cpu/cpu" + coreNumber + "/cpufreq/cpuinfo_max_freq";
        try {
            RandomAccessFile raf = new RandomAccessFile(maxFreqFilePath, "r");
            try {
                String line = raf.readLine();

                if (!TextUtils.isEmpty(line)) {
                    maxFrequency = Long.parseLong(line);
                }
            }
            finally {
                raf.close();
            }
        }
        catch (Throwable ignored) {
        }

        // Take the smaller of both readings; fall back to 900000 when neither could be read.
        final long fallbackMaxMips = 900 * 1000L;
        final long frequency;
        if (highestUsedFrequency != 0 && maxFrequency != 0) {
            frequency = Math.min(highestUsedFrequency, maxFrequency);
        }
        else {
            if (highestUsedFrequency == 0) {
                frequency = (maxFrequency != 0) ? maxFrequency : fallbackMaxMips;
            }
            else {
                frequency = highestUsedFrequency;
            }
        }
        return frequency;
    }

    /**
     * Rebuilds frequencyCounts in four reads: online cores, kernel_max, possible cores, and the
     * count of cpu directories. It then picks a total core count and groups cores by frequency. It
     * takes no lock itself; the constructor calls it under the CpuInfo.class lock.
     */
    @SuppressWarnings("TryFinallyCanBeTryWithResources")
    public static void refreshCoreCounts() {
        frequencyCounts.clear();
        final List<String> coreNames;
        {
            List<String> res = new ArrayList<>();

            String onlineCoreFreqPath = "/sys/devices/system/cpu/online";
            try {
                RandomAccessFile raf = new RandomAccessFile(onlineCoreFreqPath, "r");
                try {
                    String line = raf.readLine();
                    // The online file holds comma-separated cores and ranges, e.g. "0-3,6" expands
                    // to cores 0, 1, 2, 3 and 6.
                    String[] cores = line.split(",");

                    for (String core : cores) {
                        String[] coreSplit = core.split("-");
                        if (coreSplit.length > 1) {
                            int firstCore = Integer.parseInt(coreSplit[0]);
                            int lastCore = Integer.parseInt(coreSplit[1]);
                            for (int i = firstCore; i <= lastCore; i++) {
                                res.add(String.valueOf(i));
                            }
                        }
                        else {
                            res.add(coreSplit[0]);
                        }
                    }
                }
                finally {
                    raf.close();
                }
            }
            catch (Throwable ignored) {
                // Any failure, including a null line from an empty file, discards partial results
                // and leaves no named cores.
                res = Collections.emptyList();
            }
            coreNames = res;
        }

        final int kernelMaxCores;
        {
            StringBuilder number = new StringBuilder();
            int res = 0;

            String kernelMaxFreqPath = "/sys/devices/system/cpu/kernel_max";
            try {
                RandomAccessFile raf = new RandomAccessFile(kernelMaxFreqPath, "r");
                try {
                    String line = raf.readLine();

                    // Keeps only the digits, so whitespace and other characters are dropped; a
                    // line with no digits makes parseInt fail, which yields 0.
                    for (int i = 0; i < line.length(); i++) {
                        char c = line.charAt(i);
                        if (Character.isDigit(c)) {
                            number.append(c);
                        }
                    }

                    res = Integer.parseInt(number.toString());
                }
                finally {
                    raf.close();
                }
            }
            catch (Throwable ignored) {
                res = 0;
            }

            kernelMaxCores = res;
        }

        final int possibleCoreNumber;
        {
            int res = 0;

            String kernelMaxFreqPath = "/sys/devices/system/cpu/possible";
            try {
                RandomAccessFile raf = new RandomAccessFile(kernelMaxFreqPath, "r");
                try {
                    String line = raf.readLine();
                    // Counts the cores in each range without listing them, e.g. "0-7" counts 8 and
                    // "0-3,5" counts 5.
                    String[] cores = line.split(",");

                    for (String core : cores) {
                        String[] coreSplit = core.split("-");
                        if (coreSplit.length > 1) {
                            int firstCore = Integer.parseInt(coreSplit[0]);
                            int lastCore = Integer.parseInt(coreSplit[1]);
                            int coreCount = Math.abs(lastCore - firstCore) + 1;
                            res += coreCount;
                        }
                        else {
                            res += 1;
                        }
                    }
                }
                finally {
                    raf.close();
                }
            }
            catch (Throwable ignored) {
                res = 0;
            }

            possibleCoreNumber = res;
        }

        int cpuSystemCpuDirs = 0;
        try {
            File folder = new File("/sys/devices/system/cpu/");
            // Counts the entries accepted by CpuDirFilter; a null listing leaves the count at 0.
            File[] files = folder.listFiles(new CpuDirFilter());
            if (files != null) {
                cpuSystemCpuDirs = files.length;
            }
        }
        catch (Exception ignored) {
        }

        // The possible count wins when positive. Otherwise take the smaller of kernel_max and the
        // directory count when both are positive, the positive one when only one is, and 1 when
        // neither is.
        int coreCount = possibleCoreNumber;
        if (coreCount <= 0) {
            if (kernelMaxCores > 0 && cpuSystemCpuDirs > 0) {
                coreCount = Math.min(kernelMaxCores, cpuSystemCpuDirs);
            }
            else if (kernelMaxCores > 0 || cpuSystemCpuDirs > 0) {
                coreCount = Math.max(kernelMaxCores, cpuSystemCpuDirs);
            }
            else {
                coreCount = 1;
            }
        }

        if (coreNames.isEmpty()) {
            // With no named cores, every core is credited to core 0's frequency.
            frequencyCounts.put(readCoreFrequency("0"), coreCount);
        }
        else {
            long minFrequency = Long.MAX_VALUE;
            for (String coreName : coreNames) {
                long frequency = readCoreFrequency(coreName);
                Integer count = frequencyCounts.get(frequency);
                if (count != null) {
                    frequencyCounts.put(frequency, count + 1);
                }
                else {
                    frequencyCounts.put(frequency, 1);
                }

                minFrequency = Math.min(minFrequency, frequency);
            }

            // Cores that are possible but not online have no readable frequency, so they are
            // credited to the lowest frequency seen; a negative remainder is ignored. Example:
            // online "0-3" at 1000000, 1000000, 2000000 and 2000000 with 8 possible cores gives
            // {1000000=6, 2000000=2}.
            int remainingCores = coreCount - coreNames.size();
            if (remainingCores > 0) {
                Integer count = frequencyCounts.get(minFrequency);
                if (count != null) {
                    frequencyCounts.put(minFrequency, count + remainingCores);
                }
                else {
                    frequencyCounts.put(minFrequency, remainingCores);
                }
            }
        }
    }

    @Override public String toString() {
        return "CPUInfo{cpuCoreCount=" +
               coreCount +
               ", cpuMaxMips=" + maxMips +
               '}';
    }
}
