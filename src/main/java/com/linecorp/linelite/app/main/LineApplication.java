/*
 * Application subclass that initializes the runtime in the main process only and gives static
 * access to the instance, version info, system services and connectivity. onCreate applies PRNG
 * fixes and returns early in any other process. Otherwise it sets the static instance and context,
 * initializes crash reporting and AppRuntime, registers lifecycle callbacks and a screen-state
 * receiver, and starts LService and the network monitor. The callbacks and the receiver turn
 * activity and screen events into foreground notices, background checks and App events. shutdown
 * stops the service, disconnects, waits for database jobs and then broadcasts finish.
 */
package com.linecorp.linelite.app.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import com.linecorp.linelite.app.module.android.mvvm.LService;
import com.linecorp.linelite.app.module.base.eventhub.EventHub;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.security.PRNGFixes;
import com.linecorp.linelite.ui.android.notification.AndromedaCallService;

import app.job.holder.DbJobHolder;
import app.ui.bitmap.CrashReporter;
import app.core.AppRuntime;
import app.core.ApplicationEventManager;
import app.core.StorageModule;
import app.chat.media.MemoryBitmapCache;
import app.chat.tabs.DevSettings;
import app.notification.NotificationHelper;

import java.util.List;

import androidx.multidex.MultiDexApplication;

public class LineApplication extends MultiDexApplication {
    /**
     * Null until onCreate passes the process check. In other processes it stays null, so the
     * static helpers that dereference it throw NullPointerException there.
     */
    public static LineApplication instance;
    /**
     * The application context, set with instance; DevSettingStore reads it.
     */
    public static Context context;

    public Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            LOG.debug("[SCREEN] " + activity.getClass().getSimpleName() + ".onResume()");
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Each activity start reports foreground at once, while each stop only schedules a
            // background check rather than declaring background.
            AppRuntime.getApplicationEventManager().notifyForeground();
        }

        @Override
        public void onActivityStopped(Activity activity) {
            AppRuntime.getApplicationEventManager().scheduleBackgroundCheck();
        }
    };

    public static void shutdown() {
        // The service is stopped and the connection closed before the bounded wait for database
        // jobs to go idle. The finish broadcast is posted last.
        instance.stopLService();
        AppRuntime.legyConnectionManager.disconnect();
        DbJobHolder.getDbJobManager().awaitIdle(3000L);
        broadcastFinish();
    }

    public static void broadcastFinish() {
        AppRuntime.getEventHub().post(EventHub.Category.App, EventHub.Type.App_broadcastFinish, null);
    }

    public static LineApplication getInstance() {
        return instance;
    }

    public static String getVersionName() {
        try {
            Context context = instance.getApplicationContext();
            PackageManager pm = instance.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Returns null when the package lookup fails; getVersionCode returns 0 in the same
            // case.
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error(e);
            return null;
        }
    }

    public static long getVersionCode() {
        try {
            Context context = instance.getApplicationContext();
            PackageManager pm = instance.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            LOG.error(e);
            return 0;
        }

    }

    // Shortcuts
    public static PowerManager getPowerManager() {
        return (PowerManager) instance.getApplicationContext().getSystemService(Context.POWER_SERVICE);
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) instance.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static TelephonyManager getTelephonyManager() {
        return (TelephonyManager) instance.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static ConnectivityManager getConnectivityManager() {
        return (ConnectivityManager) instance.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public static boolean isOnline() {
        // The developer setting forces offline whatever the real network state. Otherwise a
        // missing active network counts as offline, and a connecting one counts as online.
        if (DevSettings.disableNetwork.isEnabled()) {
            LOG.debug("LineApplication.isOnline() TestSetting Disabled");
            return false;
        } else {
            NetworkInfo networkInfo = getConnectivityManager().getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        }
    }

    public void startLService() {
        // Both service helpers do nothing when the developer setting disables LService. Any
        // exception from starting or stopping is logged and swallowed.
        if (DevSettings.disableLservice.isEnabled())
            return;

        try {
            Intent service = new Intent(this, LService.class);
            startService(service);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    public void stopLService() {

        if (DevSettings.disableLservice.isEnabled())
            return;

        try {
            Intent service = new Intent(this, LService.class);
            stopService(service);
        } catch (Exception e) {
            LOG.error(e);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before the process check, so it applies in every process of the app.
        PRNGFixes.apply();

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        // Only the main application process continues initialization
        List<ActivityManager.RunningAppProcessInfo> apps = am.getRunningAppProcesses();
        // The loop finds this pid in the list. A process whose name differs from the main package
        // returns early and skips everything below, leaving instance and context unset.
        for (ActivityManager.RunningAppProcessInfo appInfo : apps) {
            if (android.os.Process.myPid() == appInfo.pid) {
                if (!"com.linecorp.linelite".equals(appInfo.processName)) {
                    System.out.println("onCreate Return. " + android.os.Process.myPid());
                    return;
                }
            }
        }

        System.out.println("onCreate Continue. " + android.os.Process.myPid());
        instance = this;
        context = getApplicationContext();

        CrashReporter.INSTANCE.initNelo();
        // AppRuntime is initialized before initStartup and before the callbacks and receiver are
        // registered, because both call into it.
        AppRuntime.initialize(new StorageModule());
        AppRuntime.initStartup();

        registerActivityLifecycleCallbacks(activityCallbacks);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);

        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // SCREEN_ON is registered but ignored. USER_PRESENT posts App_wakeup and
                // SCREEN_OFF posts App_sleep, each only while the app is in the foreground.
                if (!Intent.ACTION_SCREEN_ON.equals(action)) {
                    if (Intent.ACTION_USER_PRESENT.equals(action)) {
                        ApplicationEventManager eventManager = AppRuntime.getApplicationEventManager();
                        if (eventManager.isForeground()) {
                            LOG.log(LOG.LEVEL.INFO, "ApplicationEventManager.broadcastWakeup");
                            eventManager.eventHub.post(EventHub.Category.App, EventHub.Type.App_wakeup, null);
                        }
                    } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                        ApplicationEventManager eventManager = AppRuntime.getApplicationEventManager();
                        if (eventManager.isForeground()) {
                            LOG.log(LOG.LEVEL.INFO, "ApplicationEventManager.broadcastSleep");
                            eventManager.eventHub.post(EventHub.Category.App, EventHub.Type.App_sleep, null);
                        }
                    }
                }
            }
        }, intentFilter);

        // The service starts only for an authenticated session; the network monitor starts either
        // way.
        if(AppRuntime.isAuthenticated()) {
            startLService();
        }
        AppRuntime.getNetworkMonitor().start();

        AndromedaCallService.stopCallService();
        NotificationHelper.showDebugNotification();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // The bitmap cache is reduced only when it holds entries; an empty cache is left alone.
        if (MemoryBitmapCache.getInstance().hasEntries()) {
            MemoryBitmapCache.getInstance().reduce();
        }
    }
    /**
     * True when the full messenger package is installed on this device; getApplicationInfo throws
     * NameNotFoundException otherwise.
     */
    public static boolean isLineInstalled() {
        try {
            // A flags value of 0 asks only for the basic application info, since only the lookup's
            // success matters.
            getInstance().getPackageManager().getApplicationInfo("jp.quatenex.line.android", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
