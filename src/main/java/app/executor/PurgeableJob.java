package app.executor;

import app.util.NamedRunnable;

/**
 * A named task of which SerialExecutor keeps only one pending instance per name.
 */
public abstract class PurgeableJob extends NamedRunnable implements NamedTask {

	/**
	 * Tasks with equal names count as duplicates, so name each logical job distinctly.
	 */
	public PurgeableJob(String name) {
		super(name);
	}
}
