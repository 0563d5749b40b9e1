/*
 * Single-method callback that receives one non-null String result.
 */
package app.callback

interface ResultCallback {
    fun onResult(result: String)
}
