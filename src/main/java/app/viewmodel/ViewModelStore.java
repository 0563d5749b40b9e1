package app.viewmodel;

import app.util.JobExecutor;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ViewModelStore implements ErrorListener {

	public interface Owner {

	}

	public Set<ViewModelListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<ViewModelListener, Boolean>());
	public app.job.JobExecutor lock = new app.job.JobExecutor();
	/** Other names the callers use for the job runner: all are this store's lock. */
	public final app.job.JobExecutor executor = lock, taskQueue = lock, taskExecutor = lock, taskRunner = lock, idleTimer = lock, jobExecutor = lock;
	public final app.job.JobExecutor commandQueue = lock;
	public Owner owner;

	public void addListener(ViewModelListener listener) {
		synchronized (listeners) {
			listeners.add(listener);
		}
	}

	/**
	 * When the last listener leaves, all pending jobs on this store's lock are cancelled.
	 */
	public void removeListener(ViewModelListener listener) {
		synchronized (listeners) {
			listeners.remove(listener);
			if (listeners.isEmpty()) {
				lock.cancelAll();
			}
		}

		// schedule a delayed check that drops this view model from the registry once it has no listeners
		if (owner != null) {
			ViewModelRegistry registry = (ViewModelRegistry) owner;
			String jobName = "DELETE_UNUSED_VIEWMODEL_JOB_" + this.getClass().getName();
			// Removing by name first keeps at most one pending clear job per store class,
			// restarting the 3000 delay.
			JobExecutor.getInstance().removeJob(jobName);
			JobExecutor.getInstance().addJob(new ClearViewModelJob(registry, jobName, 3000, this));
		}
	}

	/** Same as addListener and removeListener, under the names some callers use. */
	public void addObserver(ViewModelListener listener) {
		addListener(listener);
	}

	public void removeObserver(ViewModelListener listener) {
		removeListener(listener);
	}

	public boolean hasNoListeners() {
		return listeners.isEmpty();
	}

	/**
	 * Callbacks run while holding the listeners monitor, so add and remove wait until dispatch
	 * ends.
	 */
	@Override
	public void notifyError(Throwable throwable) {
		synchronized (listeners) {
			for (ViewModelListener listener : listeners) {
				listener.onError(throwable);
			}
		}
	}

	/** Same as notifyNext, under the names some callers use. */
	public void notifyResult(Object value) {
		notifyNext(value);
	}

	public void notifyCallback(Object value) {
		notifyNext(value);
	}

	public void postResult(Object value) {
		notifyNext(value);
	}

	public void notifyNext(Object value) {
		synchronized (listeners) {
			for (ViewModelListener listener : listeners) {
				listener.onNext(value);
			}
		}
	}
}
