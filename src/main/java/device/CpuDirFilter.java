package device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the per-core entries of /sys/devices/system/cpu/ ("cpu0", "cpu1", ...), so CpuInfo can
 * count the cores; "cpufreq", "cpuidle" and the other entries there are skipped.
 */
public class CpuDirFilter implements FileFilter {

    private static final Pattern CORE_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File pathname) {
        return CORE_DIR.matcher(pathname.getName()).matches();
    }
}
