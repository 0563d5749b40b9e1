package nelo.core.util;

import java.io.File;

/**
 * Device facts that go into log reports.
 */
public final class DeviceChecks {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    private DeviceChecks() {
    }

    /** True when an su binary is present in one of the usual places. */
    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            try {
                if (new File(path).exists()) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }
}
