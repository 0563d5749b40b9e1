package app.executor;

import app.util.NamedRunnable;

/**
 * A named task that replaces a queued task with the same name in SerialExecutor.execute().
 */
public abstract class ForwardPurgeableJob extends NamedRunnable implements NamedTask {

	/**
	 * execute() removes a queued task with the same name and appends this one.
	 */
	public ForwardPurgeableJob(String name) {
		super(name);
	}

}
