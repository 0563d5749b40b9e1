/*
 * Runs after its delay and removes the given store from ViewModelRegistry's map, but only if the
 * store still has no listeners at that moment.
 */
package app.viewmodel;

import app.util.ScheduledJob;

public class ClearViewModelJob extends ScheduledJob {

	public final ViewModelStore store;

	public ClearViewModelJob(ViewModelRegistry owner, String id, long delay, ViewModelStore store) {
		super(id, delay);
		this.store = store;
	}

	@Override
	public void run() {
		if (!store.hasNoListeners()) return;

		// Locks the same map monitor the registry getters use, so the removal cannot interleave
		// with their check-then-put; only the first key whose value equals the store is removed.
		synchronized (ViewModelRegistry.viewModels) {
			for (Object key : ViewModelRegistry.viewModels.keySet()) {
				if (store.equals(ViewModelRegistry.viewModels.get(key))) {
					ViewModelRegistry.viewModels.remove(key);
					break;
				}
			}
		}
	}
}
