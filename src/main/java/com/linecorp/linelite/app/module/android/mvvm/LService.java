/*
 * Android service that does no work of its own: apart from handing out its binder and returning
 * START_STICKY, every lifecycle callback only writes an INFO line through LOG, with the "###
 * LService ###" marker added by log(). Clients in the same process bind to it and get the binder
 * field, from which LocalBinder.getService returns this instance. The START_STICKY result asks the
 * system to recreate the service after its process is killed.
 */
package com.linecorp.linelite.app.module.android.mvvm;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.IBinder;

import com.linecorp.linelite.app.module.base.log.LOG;

public class LService extends Service {

    /**
     * Created once per service instance, so every onBind call hands out the same binder object.
     */
    public final IBinder binder = new LocalBinder();


    public class LocalBinder extends Binder {
        /** The service this binder was handed out by, for clients bound in the same process. */
        public LService getService() {
            return LService.this;
        }
    }


    public final void log(String log) {
        LOG.log(LOG.LEVEL.INFO, "### LService ### " + log);
    }


    @Override
    public IBinder onBind(Intent intent) {
        log("LService.onBind intent=" + intent);
        return binder;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        log("LService.onConfigurationChanged newConfig=" + newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        log("LService.onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        log("LService.onDestory");
    }

    @Override
    public void onLowMemory() {
        log("LService.onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onRebind(Intent intent) {
        log("LService.onRebind intent=" + intent);
        super.onRebind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system may recreate the service and call this with a null intent,
        // which is logged as a start by the system.
        if (null == intent) {
            log("LService.onStartCommand by SYSTEM");
        } else {
            log("LService.onStartCommand intent=" + intent + ", startId=" + startId);
        }
        // 항상 시스템에 의해 재시작되게 한다.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        log("LService.onUnbind intent=" + intent);
        return super.onUnbind(intent);
    }

}
