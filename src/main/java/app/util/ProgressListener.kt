/*
 * Callback for fractional progress, with a shared NO_OP instance that ignores every update.
 */
package app.util

interface ProgressListener {
    fun onProgress(progress: Float)

    companion object {
        @JvmField
        val NO_OP: ProgressListener = object : ProgressListener {
            override fun onProgress(progress: Float) {}
        }
    }
}
