/*
 * Measures the CPU core count and highest maximum clock once, at construction, by scanning the
 * per-CPU entries under /sys/devices/system/cpu/. The clock is read by running cat on each entry's
 * cpufreq/cpuinfo_max_freq file and keeping the largest value. loadCapabilities must be called
 * later with a Context: it runs the native NEON and FPU probes only when no earlier result is
 * stored in the "com.linecorp.andromeda" preferences, and otherwise reuses the stored result.
 */
package com.linecorp.andromeda.core.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

/**
 * CpuInfo 클래스는 안드로이드 디바이스의 CPU 관련 정보를 관리하는 클래스이다.
 */

public class DeviceManager$CpuInfo {
    // cpu
    public final int coreCount; // core count by the entries of /sys/devices/system/cpu/
    /**
     * Falls back to 900000 when no entry yields a positive number.
     */
    public final long maxFrequency; // max value of cpufreq/cpuinfo_max_freq
    /**
     * Stays false until loadCapabilities has run.
     */
    private boolean neonSupported = false;
    private boolean hasFpu = false;

    /**
     * The marker argument is ignored; it only gives package code a constructor that delegates to
     * the private one.
     */
    DeviceManager$CpuInfo(byte marker) {
        this();
    }

    private DeviceManager$CpuInfo() {

        File[] dirs = listCpuDirs();
        // A null listing gives 1 core, but an empty array gives 0.
        coreCount = (dirs != null) ? dirs.length : 1;
        maxFrequency = readMaxFrequency();
    }

    final void loadCapabilities(Context context) {

        // contains() is checked first because getBoolean alone cannot tell a stored false apart
        // from a missing key, and a missing key would otherwise never trigger the probe.
        SharedPreferences pref = context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);

        // neon support
        Boolean neon = null;
        if (pref.contains("neonSupport")) {
            neon = pref.getBoolean("neonSupport", false);
        }

        if (neon == null) {

            // The native probe runs only on the first load; apply() writes the result in the
            // background so later loads skip the probe.
            boolean value = isNeonSupported();

            context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE) //
                    .edit().putBoolean("neonSupport", value).apply();

            neon = value;
        }

        // float unit support
        pref = context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE);

        Boolean fpu = null;
        if (pref.contains("hasFPUnit")) {
            fpu = pref.getBoolean("hasFPUnit", false);
        }

        if (fpu == null) {

            boolean value = hasFPUnit();

            context.getSharedPreferences("com.linecorp.andromeda", Context.MODE_PRIVATE) //
                    .edit().putBoolean("hasFPUnit", value).apply();

            fpu = value;
        }

        // Both Booleans are non-null here, so unboxing cannot throw.
        neonSupported = neon;
        hasFpu = fpu;
    }

    private File[] listCpuDirs() {

        try {
            // Any exception turns into a null listing.
            return new File("/sys/devices/system/cpu/").listFiles(new device.CpuDirFilter());
        } catch (Exception e) {
            // Do nothing
            return null;
        }
    }

    private long readMaxFrequency() {

        long maxFreq = 0;

        File[] dirs = listCpuDirs();

        if (dirs != null) {

            for (File file : dirs) {

                BufferedReader reader = null;

                try {

                    String path = new File(file, "cpufreq/cpuinfo_max_freq").getAbsolutePath();
                    // Each entry starts its own cat process; the result may be empty if the
                    // process fails.
                    String text = readFileWithCat(path);

                    if (!TextUtils.isEmpty(text)) {

                        reader = new BufferedReader(new StringReader(text));

                        // Only the first line is parsed; a blank or non-numeric line throws, and
                        // the catch below skips that entry.
                        long value = Long.parseLong(reader.readLine());
                        if (value > maxFreq) {
                            maxFreq = value;
                        }
                    }

                } catch (Throwable e) {
                    // unreadable entry, skip it
                } finally {
                    try {
                        if (reader != null) reader.close();

                    } catch (Exception e) {
                        // Do nothing
                    }
                }
            }
        }


        // For example, if every cpuinfo_max_freq is unreadable, maxFreq stays 0 and becomes
        // 900000.
        if (maxFreq == 0) maxFreq = 900000;
        return maxFreq;
    }

    private static String readFileWithCat(String filePath) {

        Process shellProcess = null;
        InputStream inputStream = null;

        byte[] buffer = null;
        StringBuilder stringBuilder = new StringBuilder();

        try {

            shellProcess = new ProcessBuilder("/system/bin/cat", filePath).start();
            inputStream = shellProcess.getInputStream();
            buffer = new byte[1024];

            int length;
            while ((length = inputStream.read(buffer)) != -1) {
                // Each chunk is decoded separately with the platform default charset.
                stringBuilder.append(new String(buffer, 0, length));
            }

        } catch (IOException e) {

            // Exception occurred -> return whatever the string already contains

        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {
                }
            }
            // The process is destroyed even after a read error, so no child process is left
            // running.
            if (shellProcess != null) {
                shellProcess.destroy();
            }
        }

        // After an IOException, whatever was read so far is returned, possibly an empty string.
        return stringBuilder.toString();
    }

    /**
     * if this phone support neon?
     */
    private native boolean isNeonSupported();

    private native boolean hasFPUnit();
}
