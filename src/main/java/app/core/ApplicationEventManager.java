package app.core;

import android.content.Context;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.notify.DeviceInfo;
import app.notify.base.Sink;
import app.util.JobExecutor;
import app.util.ScheduledJob;

/**
 * Broadcasts foreground/background transitions of the whole application
 * (not an Activity). The initial state is taken from the device info; going
 * to background is detected by a delayed check of the process importance.
 */
public class ApplicationEventManager {

    public EventHub eventHub;
    public DeviceInfo settings;
    public Sink environment;
    /**
     * Holds the last state broadcast, seeded from the screen state. Events are posted only when
     * this changes, so repeated calls post nothing.
     */
    public boolean foreground = false;

    public ApplicationEventManager(EventHub hub, DeviceInfo provider, Sink env) {
        this.eventHub = hub;
        this.settings = provider;
        this.environment = env;
        // seed initial state
        this.foreground = provider.isScreenOn();
    }

    /** Broadcasts App_foreground if the application was in background. */
    public void notifyForeground() {
        // Cancels a pending background check, so a stop quickly followed by a start posts no
        // background event.
        JobExecutor.getInstance().removeJob("ActivityLifecycle.Start.Stop");
        if (foreground == false) {
            foreground = true;
            LOG.log(LOG.LEVEL.INFO, "ApplicationEventManager.broadcastForeground");
            eventHub.post(EventHub.Category.App, EventHub.Type.App_foreground, null);
        }
    }

    /** Schedule a poll to detect when the process is no longer in foreground. */
    public void scheduleBackgroundCheck() {
        // Removing any pending check first restarts the delay from the latest call.
        JobExecutor.getInstance().removeJob("ActivityLifecycle.Start.Stop");
        JobExecutor executor = JobExecutor.getInstance();
        ScheduledJob job = new ScheduledJob("ActivityLifecycle.Start.Stop", 1000) {
            @Override
            public void run() {
                if (!isProcessForeground()) {
                    // Checking the flag again keeps a second background event from being posted
                    // without a foreground event in between.
                    if (foreground == true) {
                        foreground = false;
                        LOG.log(LOG.LEVEL.INFO, "ApplicationEventManager.broadcastBackground");
                        eventHub.post(EventHub.Category.App, EventHub.Type.App_background, null);
                    }
                }
            }
        };
        if (!executor.containsJob(job.name)) {
            executor.addJob(job);
        }
    }

    /** Whether the user is using the app: the state last broadcast. */
    public boolean isForeground() {
        return foreground;
    }

    /** Whether the app process runs with at least visible importance. */
    public boolean isProcessForeground() {
        // With the screen off the app counts as background, and the process list is not queried.
        if (!settings.isScreenOn()) return false;
        LineApplication context = LineApplication.instance;
        android.app.ActivityManager am = (android.app.ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        android.app.ActivityManager.RunningAppProcessInfo foundProcess = null;
        java.util.List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // getRunningAppProcesses may return null. The process is then not found and the app counts
        // as background.
        if (processes != null) {
            for (android.app.ActivityManager.RunningAppProcessInfo p : processes) {
                if (p.processName.equals(context.getPackageName())) {
                    foundProcess = p;
                    break;
                }
            }
        }
        // Lower values such as IMPORTANCE_FOREGROUND
        // (100) rank higher, so both foreground and visible count.
        if (foundProcess != null && foundProcess.importance <= android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) return true;
        return false;
    }

}
