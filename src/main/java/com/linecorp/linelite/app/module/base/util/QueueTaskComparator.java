/*
 * Orders delayed tasks by expiry, earliest first, so sorting with it puts the soonest-due task at
 * the front.
 */
package com.linecorp.linelite.app.module.base.util;

import java.util.Comparator;

final class QueueTaskComparator implements Comparator {

    QueueTaskComparator(ScheduledJobExecutor scheduledJobExecutor) {
    }

    @Override
    public int compare(Object aObj, Object bObj) {
        DelayedTask a = (DelayedTask) aObj;
        DelayedTask b = (DelayedTask) bObj;
        // A null task compares equal to anything.
        if (a == null || b == null) {
            return 0;
        }
        return MiscUtils.compareLong(a.getExpiry(), b.getExpiry());
    }

}
