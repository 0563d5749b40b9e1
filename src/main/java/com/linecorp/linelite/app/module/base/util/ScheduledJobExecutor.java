/*
 * Process-wide queue of DeadlineTask jobs kept sorted by deadline and handed to a single
 * TaskQueueRunner thread, which is created on the first addJob. The jobs list is guarded by its
 * own lock. Thread creation and wake-ups go through the executor's monitor, which both addJob and
 * removeJob notify. Jobs can be found or removed by name, and containsJob also checks currentJob.
 */
package com.linecorp.linelite.app.module.base.util;

import app.notify.CrashReporter;
import app.core.AppRuntime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class ScheduledJobExecutor {

   /**
    * Declared volatile so the double-checked locking in getInstance publishes a fully constructed
    * executor.
    */
   private static volatile ScheduledJobExecutor instance = null;
   /**
    * addJob keeps this list in ascending deadline order; this class reads and changes it only
    * inside synchronized(jobs).
    */
   final ArrayList jobs = new ArrayList();
   CrashReporter baseApp;
   DeadlineTask currentJob = null;
   Thread thread = null;
   String threadName;


   private ScheduledJobExecutor(String threadName, CrashReporter baseApp) {
      this.baseApp = baseApp;
      this.threadName = threadName;
   }

   public static ScheduledJobExecutor getInstance() {
      if(instance == null) {
         synchronized(ScheduledJobExecutor.class) {
            if(instance == null) {
               instance = new ScheduledJobExecutor("ScheduledJobExecutor", AppRuntime.getCrashReporter());
            }
         }
      }

      return instance;
   }

   /**
    * Removes only the first job whose name matches; returns null when name is null or when nothing
    * matches.
    */
   public final DeadlineTask removeJob(String name) {
      if(name == null) {
         return null;
      }

      DeadlineTask removed = null;
      synchronized(this.jobs) {
         Iterator iterator = this.jobs.iterator();

         while(iterator.hasNext()) {
            DeadlineTask job = (DeadlineTask)iterator.next();
            if(name.equals(job.getName())) {
               // Breaking right after the list removal keeps the iterator from being advanced
               // again, which would throw ConcurrentModificationException.
               this.jobs.remove(job);
               (new StringBuilder()).append("removeScheduledRunable : ").append(job.toString());
               removed = job;
               break;
            }
         }
      }
      if(removed != null) {
         // Notified outside the jobs lock, as the waiting runner takes this, then the jobs.
         synchronized(this) {
            this.notifyAll();
         }
      }

      return removed;
   }

   public final void addJob(DeadlineTask job) {
      synchronized(this.jobs) {
         this.jobs.add(job);
         // Re-sorting the whole list on each add keeps the earliest deadline at index 0;
         // Collections.sort is stable, so jobs with equal deadlines keep their insertion order.
         Collections.sort(this.jobs, new JobPriorityComparator());
      }

      this.startThreadIfNeeded();
   }

   /**
    * Synchronized on the executor so two concurrent addJob calls cannot both see a null thread and
    * start two runners.
    */
   private synchronized void startThreadIfNeeded() {
      if(this.thread == null) {
         String runnerName = this.threadName;
         TaskQueueRunner runner = new TaskQueueRunner(this, runnerName);
         this.thread = runner;
         StringBuilder prefix = (new StringBuilder()).append("CREATE - ");
         String currentName = this.threadName;
         StringBuilder builder = prefix.append(currentName);
         String separator = "/";
         String message = builder.append(separator).toString();
         int hash = this.thread.hashCode();
         message = message + hash;
         this.thread.start();
      }

      // Runs on every add, also when the thread already exists, waking any thread that waits on
      // this monitor so it sees the new job.
      this.notifyAll();
   }

   public final boolean containsJob(String name) {
      boolean found;
      // Matches by toString, which for a NamedRunnable is its name; the running job counts only if
      // it is a NamedRunnable.
      if(this.currentJob instanceof NamedRunnable && name.equals(this.currentJob.toString())) {
         found = true;
      } else {
         synchronized(this.jobs) {
            Iterator iterator = this.jobs.iterator();

            while(true) {
               if(iterator.hasNext()) {
                  DeadlineTask job = (DeadlineTask)iterator.next();
                  if(!name.equals(job.toString())) {
                     continue;
                  }

                  found = true;
                  break;
               }

               found = false;
               break;
            }
         }
      }

      return found;
   }
}
