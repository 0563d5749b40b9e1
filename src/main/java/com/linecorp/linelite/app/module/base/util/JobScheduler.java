package com.linecorp.linelite.app.module.base.util;

import app.notify.CrashReporter;
import app.core.AppRuntime;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 하나의 쓰레드를 공유하는 작업큐
 *
 *  작업이 추가되었을 때 쓰레드를 만들어서 작업이 없을때 까지 처리하다가, 작업이 없으면 쓰레드를 없애버림
 */
public class JobScheduler {

	private static volatile JobScheduler instance;

	/** 작업 큐 - 작업은 등록순서에 관계없이 작업시간순서로 처리됨 */
	final ArrayList<ScheduledJob> queue = new ArrayList<ScheduledJob>();
	/** 현재 수행중인 작업 */
	ScheduledJob runningJob = null;
	/** scheduler thread */
	Thread workerThread = null;
	/** Thread name */
	String name;
	/** 에러 리포팅하는데 사용할 클라스*/
	CrashReporter context;

	private JobScheduler(String name, CrashReporter context) {
		this.context = context;
        this.name = name;
	}

	public static JobScheduler getInstance() {
		if (instance == null) {
			synchronized (JobScheduler.class) {
				if (instance == null) {
					instance = new JobScheduler("ScheduledJobExecutor", AppRuntime.getCrashReporter());
				}
			}
		}
		return instance;
	}

	/**
	 * remove a job from the queue
	 * @param name
	 */
	public final ScheduledJob removeJob(String name) {
		if (name == null) {
			return null;
		}
		// Only the first job with this name is removed; breaking right away avoids iterating on
		// after the list has changed.
		ScheduledJob removed = null;
		synchronized (queue) {
			for (ScheduledJob job : queue) {
				if (name.equals(job.getName())) {
					queue.remove(job);
					new StringBuilder().append("removeScheduledRunable : ").append(job.toString());
					removed = job;
					break;
				}
			}
		}
		if (removed != null) {
			// Wakes a worker waiting on the removed job so it re-checks the new head of the queue.
			// Notified outside the queue lock, as the waiting worker takes this, then the queue.
			synchronized (this) {
				notifyAll();
			}
		}
		return removed;
	}

	/**
	 * 작업을 스케쥴링하여, 지정 시간 후에 실행하도록 한다. 지정 시간이 이미 지난 경우 즉시
	 * 실행된다.
	 *
	 * @param scheduledJob
	 */
	public final void schedule(ScheduledJob scheduledJob) {
		synchronized (queue) {
			queue.add(scheduledJob);
			// Re-sorted on every add; Collections.sort is stable, so jobs with equal times keep
			// their order of arrival.
			Collections.sort(queue, new ScheduledJobComparator(this));
		}
		startWorker();
	}

	private synchronized void startWorker() {
		if (workerThread == null) {
			workerThread = new SchedulerThread(this, name);
			new StringBuilder().append("CREATE - ").append(name).append("/").append(workerThread.hashCode());
			workerThread.start();
		}
		// Wakes a worker that is waiting for a later job, so an earlier new job is not delayed.
		notifyAll();
	}

	/**
	 * check whether a job having the name exists in the job queue.
	 * @param name
	 * @return
	 */
	public final boolean hasJob(String name) {
		// Also matches the job currently running, which has already left the queue.
		if (runningJob instanceof NamedRunnable && name.equals(runningJob.toString())) {
			return true;
		}

		synchronized (queue) {
			for (ScheduledJob job : queue) {
				if (name.equals(job.toString())) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * if a job having the name does not exist in the job queue
	 * schedule the job
	 * @param job
	 */
	public final void scheduleIfAbsent(ScheduledJob job) {
		if (hasJob(job.toString())) {
			return;
		}
		schedule(job);
	}
}
