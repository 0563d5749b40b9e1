/*
 * Pairs a progress percentage with the name of the step in progress.
 */
package app.viewmodel.task

data class RegisterInitProgressData(val percent: Int, val progressName: String)
