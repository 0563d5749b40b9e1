/*
 * Orders scheduled jobs by absolute run time, earliest first, so JobScheduler's queue, sorted on
 * each schedule call, keeps the next due job at index 0. A null job compares equal to anything.
 */
package com.linecorp.linelite.app.module.base.util;

import java.util.Comparator;

final class ScheduledJobComparator implements Comparator {
	
	private JobScheduler scheduler;

	ScheduledJobComparator(JobScheduler executor) {
		this.scheduler = executor;
	}

	@Override
	public int compare(Object o1, Object o2) {
		ScheduledJob r1 = (ScheduledJob)o1;
		ScheduledJob r2 = (ScheduledJob)o2;
		
		if (r1 == null || r2 == null)
			return 0;
		
		return MiscUtils.compareLong(r1.getScheduledTime(), r2.getScheduledTime());
	}
}
