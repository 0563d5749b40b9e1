/*
 * Orders DeadlineTask jobs by ascending deadline through MiscUtils.compareLong, so a sort with it
 * puts the earliest deadline first.
 */
package com.linecorp.linelite.app.module.base.util;

import java.util.Comparator;

final class JobPriorityComparator implements Comparator {
   @Override
   public final int compare(Object first, Object second) {
      DeadlineTask firstJob = (DeadlineTask)first;
      DeadlineTask secondJob = (DeadlineTask)second;
      int result;
      if(firstJob != null && secondJob != null) {
          long firstDeadline = firstJob.getDeadline();
          long secondDeadline = secondJob.getDeadline();
         // Deadlines 100 and 250 give -1, so the first job sorts ahead; a null on either side
         // yields 0 instead.
         result = MiscUtils.compareLong(firstDeadline, secondDeadline);
      } else {
         result = 0;
      }

      return result;
   }
}
