/*
 * Removes a detached view model from the shared ViewModelCache map, scheduled by
 * ViewModelCache.onViewModelDetached with a per-class job id. It acts only if the model still has
 * no callbacks when it runs, so a model that was attached again before then stays cached.
 */
package com.linecorp.linelite.app.module.base.mvvm;

import com.linecorp.linelite.app.module.base.util.DeadlineTask;

import java.util.Iterator;

/**
 * ViewModel 이 detach 됐을때 일정시간 후 실행될 job
 *
 */
final class UnusedViewModelCleanupJob extends DeadlineTask {
	
	private BaseViewModel viewModel;

	UnusedViewModelCleanupJob(String jobId, BaseViewModel vm) {
		// The value 3000L is passed to DeadlineTask as this job's deadline.
		super(jobId, 3000L);
		viewModel = vm;
	}
	
	@Override
	public final void run() {
		if (viewModel.hasNoCallbacks()) {
			synchronized (ViewModelCache.viewModels) {
				// Keys are not known here, so the values are scanned, and only the first entry
				// equal to the view model is removed.
				Iterator i = ViewModelCache.viewModels.keySet().iterator();
				for (; i.hasNext();) {
					Object key = i.next();
					if (viewModel.equals(ViewModelCache.viewModels.get(key))) {
						ViewModelCache.viewModels.remove(key);
						break;
					}
				}
			}
		}
	}

}
