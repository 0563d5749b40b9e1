/*
 * Holds three separate JobExecutor instances, one each for recommend, friend and group jobs.
 */
package app.viewmodel.task

import app.job.JobExecutor
import app.viewmodel.ViewModelStore

class ContactSubjects : ViewModelStore() {
    val recommendSubject = JobExecutor()
    val friendSubject = JobExecutor()
    val groupSubject = JobExecutor()
}
