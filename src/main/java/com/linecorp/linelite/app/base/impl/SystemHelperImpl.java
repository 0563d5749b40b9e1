package com.linecorp.linelite.app.base.impl;

import android.app.ActivityManager;
import android.media.MediaScannerConnection;

import com.linecorp.linelite.app.base.SystemHelper;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.analytics.AnalyticsTracker;
import com.linecorp.linelite.app.module.android.push.FcmManager;

import java.util.Iterator;
import java.util.List;

/**
 * Implements the system hooks with Android services. Push setup is passed on to FcmManager,
 * analytics refresh goes to AnalyticsTracker, and media scanning goes to MediaScannerConnection.
 * Foreground detection looks for this app's process among the ActivityManager's running processes
 * and reads its importance.
 */
public final class SystemHelperImpl implements SystemHelper {
    @Override
    public final void sendPush(String value) {
        FcmManager.getInstance().requestInitialize(value);
    }

    @Override
    public final void flushAnalytics() {
        AnalyticsTracker.getInstance().refreshAnalyticsInfo();
    }

    @Override
    public final boolean isAppForeground() {
        // getRunningAppProcesses may return null; that case is treated the same as the process not
        // being found, so the method returns false.
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = LineApplication.getActivityManager().getRunningAppProcesses();
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = null;
        if (runningAppProcesses != null) {
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            // Stops at the first process whose name equals the package name exactly, so a process
            // whose name only adds a suffix to the package name is not matched.
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityManager.RunningAppProcessInfo next = it.next();
                if (next.processName.equals(LineApplication.getInstance().getPackageName())) {
                    runningAppProcessInfo = next;
                    break;
                }
            }
        }
        if (runningAppProcessInfo == null) {
            return false;
        }
        // Importance values at or below 200 count as foreground: for example, 100 returns true,
        // and 300 returns false.
        if (runningAppProcessInfo.importance <= 200) {
            return true;
        }
        return false;
    }

    @Override
    public final void scanMedia(String... paths) {
        // One wildcard MIME type is passed for all paths, and the null callback means scan
        // completion is never reported back.
        MediaScannerConnection.scanFile(LineApplication.getInstance(), paths, new String[]{"*/*"}, null);
    }
}
