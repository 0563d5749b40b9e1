/*
 * Runnable wrapper around TranscodeClient.stop(); both shared instances call it, and
 * TranscodeClient posts them to its main-thread handler 3000 ms later.
 */
package app.transcode

class StopRunnable(private val kind: Int): Runnable {

    override fun run() {
        when(kind) {
            0 -> TranscodeClient.stop()
            1 -> TranscodeClient.stop()
            else -> throw NullPointerException()
        }
    }

    companion object {

        val immediate = StopRunnable(0)

        val delayed = StopRunnable(1)


    }



}
