/*
 * Deferred job that removes one view model from the factory's shared cache once nothing listens to
 * it. The deadline passed to the superclass is fixed at 3000 ms.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import com.linecorp.linelite.app.module.base.util.DeadlineTask;

import java.util.AbstractMap;
import java.util.Iterator;

final class ViewModelCleanupTask extends DeadlineTask {
    private BaseViewModel viewModel;

    ViewModelCleanupTask(ViewModelFactory factory, String jobName, long delay, BaseViewModel viewModel) {
        super(jobName, 3000L);
        this.viewModel = viewModel;
    }

    @Override
    public final void run() {
        // The listener check happens when the job runs, not when it is scheduled, so a listener
        // added in between keeps the entry cached.
        if (viewModel.hasNoListeners()) {
            synchronized (ViewModelFactory.viewModelCache) {
                Iterator iterator = ((AbstractMap) ViewModelFactory.viewModelCache).keySet().iterator();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    // The scan holds the same lock as the factory's check-then-put steps and stops
                    // after removing the first key mapped to this instance.
                    if (viewModel.equals(ViewModelFactory.viewModelCache.get(key))) {
                        ViewModelFactory.viewModelCache.remove(key);
                        return;
                    }
                }
            }
        }
    }
}
