/*
 * Contract for aborting an in-flight operation; CallCanceller implements it around an OkHttp call.
 */
package app.legy

interface Cancellable {
    fun cancel()
}
