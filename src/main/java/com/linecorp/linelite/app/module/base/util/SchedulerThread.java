/*
 * Worker loop for JobScheduler: it takes the queue head and runs it once its time has come.
 * Otherwise it waits on the scheduler's monitor until that time, or until schedule or removeJob
 * calls notifyAll. It exits when the queue is empty.
 */
package com.linecorp.linelite.app.module.base.util;

import com.linecorp.linelite.app.module.base.log.LOG;

final class SchedulerThread extends SafeThread {
	private JobScheduler executor;
	
	SchedulerThread(JobScheduler executor, String name) {
		super(name);
        this.executor = executor;
	}
	
	@Override
	public void execute() {
		try{
			while (true) {
				ScheduledJob job;
				synchronized (executor.queue) {
					if (executor.queue.isEmpty()) {
						new StringBuilder().append("RETURN - ")
								.append(executor.name).append(" : empty queue");
						// Cleared under the queue lock so that the next schedule call starts a new
						// worker.
						executor.workerThread = null;
						return;
					}
					
					job = executor.queue.get(0);
				}
				
				// 지정 시간이 현재시간 이전이면 바로 실행함
				if (System.currentTimeMillis() >= job.getScheduledTime()) {
					executor.runningJob = job;
					synchronized (executor.queue) {
						// Returns false when removeJob took the job in the meantime; the loop then
						// rereads the head.
						if (!executor.queue.remove(job)) {
							executor.runningJob = null;
							continue;
						}
                    }
					// run job
					executor.runningJob.run();
					executor.runningJob = null;
				}
				// 지정 시간이 아직 아니면 기다림
				else {
					long time = job.getScheduledTime() - System.currentTimeMillis();
					if (time > 0) {
						new StringBuilder().append("WAIT FOR: ")
								.append(job.getName()).append(", UNTIL ")
								.append(time);
						synchronized (executor) {
							synchronized (executor.queue) {
								// Rechecked under both locks so the worker does not sleep past a
								// job that was added or removed after the head was read.
								if (executor.queue.isEmpty() || executor.queue.get(0) != job) {
									continue;
								}
							}
							executor.wait(time);
						}
					}
				}
			}
		}catch (Throwable t) {
			LOG.error(t, "!! CRASH ==> " + executor.runningJob);
			synchronized (executor) {
				executor.runningJob = null;
				executor.workerThread = null;
			}
			executor.context.reportError(t);
		}
	}
}
