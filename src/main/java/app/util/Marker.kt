package app.util

/**
 * Runs the tasks a dispatcher hands it; implementers provide execute.
 */
interface Marker : java.util.concurrent.Executor
