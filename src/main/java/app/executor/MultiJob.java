/*
 * Runs a chain of sub tasks, each on its own sub task's executor, feeding each result to the next
 * as input. run() records the job in its manager's runningJobs and starts the first sub task with
 * null input; SubTaskRunner then calls runNextSubTask with each output through the sub task's
 * callback, so the chain advances one step per finished task. appendEndTask adds a last task that
 * removes the job from runningJobs. run and appendEndTask may each be called once; a second call
 * throws IllegalStateException.
 */
package app.executor;

import com.linecorp.linelite.app.module.base.executor.MultiJobSubTask;

import app.util.LogBuilder;
import app.util.NamedRunnable;

import java.util.Vector;

public class MultiJob extends NamedRunnable {

	public interface MultiJobParent {
	}

	/**
	 * Callback set on each sub task; gives the sub task runner access to the owning job.
	 */
	public class MultiJobCallback implements MultiJobSubTask.Callback2 {
		public final MultiJob outer = MultiJob.this;
	}

	public MultiJobParent parent;

	public Vector subTasks = new Vector();
	public final MultiJobSubTask.Callback2 subTaskListener = new MultiJobCallback();

	public boolean started = false;
	public boolean ended = false;
	public int currentIndex = 0;

	public MultiJob(String name) {
		super(name);
	}

	public void appendEndTask(SerialExecutor executor) {
		synchronized (this) {
			if (ended)
				throw new IllegalStateException("Duplicate append EndTask.");
			// Setting the flag under the lock makes a second call fail even if two threads race.
			ended = true;
		}
		MultiJobSubTask endTask = new MultiJobSubTask(executor, "MultiJobEndTask") {
			@Override
			public Object execute(Object prevResult) {
				MultiJob.this.unregister();
				return null;
			}
		};
		endTask.callback = subTaskListener;
		this.subTasks.addElement(endTask);
	}

	public void unregister() {
		MultiJobParent parent = this.parent;
		if (parent != null) {
			// The parent must be a MultiJobManagerParent; any other MultiJobParent throws
			// ClassCastException here and in run.
			MultiJobManager.MultiJobManagerParent managerParent = (MultiJobManager.MultiJobManagerParent) parent;
			synchronized (managerParent.outer.runningJobs) {
				managerParent.outer.runningJobs.remove(this);
			}
		}
	}

	public void runNextSubTask(Object input) {
		// Past the last sub task nothing happens, so a job that never got an end task stays in
		// runningJobs after finishing normally.
		if (currentIndex < subTasks.size()) {
			MultiJobSubTask subTask = (MultiJobSubTask) subTasks.elementAt(currentIndex++);

			// Runner name is "SubTask:" plus the sub task name, e.g. "SubTask:MultiJobEndTask" for
			// the end task.
			String subTaskName = LogBuilder.obtain("SubTask:").append(subTask.name).toString();
			SubTaskRunner subTaskRunner = new SubTaskRunner(subTask, subTaskName, input);
			subTask.executor.execute(subTaskRunner);

		}
	}

	@Override
	public void run() {
		synchronized (this) {
			if (started)
				throw new IllegalStateException("Duplicate executed.");
			started = true;
		}
		MultiJobParent parent = this.parent;
		if (parent != null) {
			MultiJobManager.MultiJobManagerParent managerParent = (MultiJobManager.MultiJobManagerParent) parent;
			synchronized (managerParent.outer.runningJobs) {
				managerParent.outer.runningJobs.put(this, name);
			}
		}
		runNextSubTask(null);
	}
}
