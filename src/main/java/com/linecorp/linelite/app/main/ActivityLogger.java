/*
 * Writes one debug line for each lifecycle callback of any activity this object is registered for,
 * naming the activity class and the callback, so the order of create, start, resume, pause, stop
 * and destroy can be followed. It keeps no state, and each callback logs on its own.
 */
package com.linecorp.linelite.app.main;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.linecorp.linelite.app.module.base.log.LOG;

public class ActivityLogger implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity,
            Bundle savedInstanceState) {
        // The hash code is appended so that two live instances of the same activity class can be
        // told apart in the log.
        LOG.debug(activity.getClass().getSimpleName() + ".onCreate() " + activity.hashCode());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        LOG.debug(activity.getClass().getSimpleName() + ".onDestroy() " + activity.hashCode());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        LOG.debug(activity.getClass().getSimpleName() + ".onPause() " + activity.hashCode());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        LOG.debug(activity.getClass().getSimpleName() + ".onResume() " + activity.hashCode());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity,
            Bundle outState) {
        // Only the class name is logged here, so this line cannot be matched to a particular
        // instance by hash.
        LOG.debug(activity.getClass().getSimpleName() + ".onSaveInstanceState()");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        LOG.debug(activity.getClass().getSimpleName() + ".onStart() " + activity.hashCode());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        LOG.debug(activity.getClass().getSimpleName() + ".onStop() " + activity.hashCode());
    }
}
