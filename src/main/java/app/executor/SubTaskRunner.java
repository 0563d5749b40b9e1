/*
 * Runs one MultiJob sub task with the previous output as input, then has the owning job start the
 * next sub task with this output. An abort exception logs its reason and unregisters the job,
 * ending the chain; any other throwable removes the job from its manager's runningJobs and reports
 * a crash. Without a callback the chain is not advanced and failures are swallowed.
 */
package app.executor;

import com.linecorp.linelite.app.module.base.executor.MultiJobSubTask;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.util.LogBuilder;
import app.util.NamedRunnable;

import java.util.Hashtable;

public class SubTaskRunner extends NamedRunnable {

	public final MultiJobSubTask task;
	public final Object input;

	public SubTaskRunner(MultiJobSubTask task, String name, Object input) {
		super(name);
		this.task = task;
		this.input = input;
	}

	@Override
	public void run() {

		try {
			Object output = task.execute(this.input);
			MultiJobSubTask.Callback2 callback2 = task.callback;
			if (callback2 != null) {
				((MultiJob.MultiJobCallback) callback2).outer.runNextSubTask(output);
			}

		} catch (MultiJobSubTask.MultiJobSubTaskAbortException abe) {
			MultiJobSubTask subTask = this.task;
			MultiJobSubTask.Callback2 callback2 = subTask.callback;
			if (callback2 != null) {
				String reason = abe.getMessage();
				MultiJob multiJob = ((MultiJob.MultiJobCallback) callback2).outer;
				String message = LogBuilder.obtain("SubTask.onAbort() subTask=").append(subTask.name).append(", reason=").append(reason).toString();
				LOG.infoFormat("MultiJob", message);
				// The remaining sub tasks, including any end task, never run.
				multiJob.unregister();
			}

		} catch (Throwable e) {
			MultiJobSubTask subTask = this.task;
			MultiJobSubTask.Callback2 callback2 = subTask.callback;
			if (callback2 != null) {
				MultiJob multiJob = ((MultiJob.MultiJobCallback) callback2).outer;
				MultiJob.MultiJobParent parent = multiJob.parent;
				if (parent != null) {
					MultiJobManager.MultiJobManagerParent multiJobManagerParent = (MultiJobManager.MultiJobManagerParent) parent;

					MultiJobManager outerMultiJobManager = multiJobManagerParent.outer;
					String message = LogBuilder.obtain("Exception MutilJob : ").append(multiJob.name).append(", ").append(subTask.name).append(", ").append(e)
							.toString();
					Hashtable<MultiJob, String> runningJobs = outerMultiJobManager.runningJobs;
					synchronized (runningJobs) {
						// Locking the table keeps this removal in step with MultiJob's own
						// register and unregister.
						runningJobs.remove(multiJob);
					}

					// The crash is reported through the manager's executor even if this sub task
					// ran on another executor.
					outerMultiJobManager.executor.reportCrash(subTask, e);

				}
			}
		}

	}
}
