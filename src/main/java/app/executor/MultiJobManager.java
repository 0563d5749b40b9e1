/*
 * Singleton holding the serial executor for multi jobs and the table of running jobs, each mapped
 * to its name.
 */
package app.executor;

import java.util.Hashtable;

public class MultiJobManager {

	public static MultiJobManager INSTANCE = new MultiJobManager();

	public SerialExecutor executor = ExecutorRegistry.createSerialExecutor("MultiJobExecutor");

	/**
	 * Jobs given this parent add themselves to runningJobs on run and leave it via the end task,
	 * an abort or a failure.
	 */
	public MultiJob.MultiJobParent defaultParent = new MultiJobManagerParent();

	public Hashtable<MultiJob, String> runningJobs = new Hashtable<MultiJob, String>();

	/**
	 * Parent of the jobs tracked in runningJobs.
	 */
	public class MultiJobManagerParent implements MultiJob.MultiJobParent {
		public final MultiJobManager outer = MultiJobManager.this;
	}

}
