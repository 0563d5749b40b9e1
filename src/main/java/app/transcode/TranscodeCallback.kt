/*
 * Per-target-path listener that TranscodeClient's worker handler notifies of duration, progress,
 * completion and failure.
 */
package app.transcode

interface TranscodeCallback {

    fun onProgress(progress: Int)

    fun onComplete(targetPath: String)

    fun onDuration(duration: Long)

    fun onFailed()

}
