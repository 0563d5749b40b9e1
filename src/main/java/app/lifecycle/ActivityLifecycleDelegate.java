/*
 * Forwards every activity lifecycle callback it receives to a single wrapped
 * ActivityLifecycleCallbacks, unchanged and in the same order. Each override makes exactly one
 * call on the delegate field.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Lifecycle call을 받기 위한 delegate.
 */
public class ActivityLifecycleDelegate implements Application.ActivityLifecycleCallbacks {
    /**
     * Read on every callback, so assigning a new value redirects all later callbacks; a null value
     * makes every callback throw NullPointerException.
     */
    public Application.ActivityLifecycleCallbacks delegate;

    /**
     * The wrapped callbacks are stored as given, with no null check.
     */
    public ActivityLifecycleDelegate(Application.ActivityLifecycleCallbacks delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        delegate.onActivityCreated(activity, savedInstanceState);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        delegate.onActivityDestroyed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        delegate.onActivityPaused(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        delegate.onActivityResumed(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        delegate.onActivitySaveInstanceState(activity, outState);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        delegate.onActivityStarted(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        delegate.onActivityStopped(activity);
    }
}
