package com.linecorp.linelite.app.module.base.util;

/**
 * 스케쥴링 되어 일정 시간 후에 실행되도록 하는 NamedRunnable
 */
public abstract class ScheduledJob extends NamedRunnable {
	/** 절대 실행 시간 */
	private long scheduledTimeMillis = 0;

	/**
	 * @param jobName
	 * @param milliSeconds 작업 실행까지 남은 시간
	 */
	public ScheduledJob(String jobName, long milliSeconds) {
		super(jobName);
		// Stored as absolute time; a zero or negative delay runs at once.
		this.scheduledTimeMillis = System.currentTimeMillis() + milliSeconds;
	}
	
	/**
	 * 작업 실행 시간을 재설정 한다.
	 * @param milliSeconds 2초: 2000
	 */
	public final void reschedule(long milliSeconds) {
		// The queue is not re-sorted here; its order is fixed when schedule() adds the job.
		this.scheduledTimeMillis = System.currentTimeMillis() + milliSeconds;
	}
	
	public final long getScheduledTime() {
		return scheduledTimeMillis;
	}

	
}
