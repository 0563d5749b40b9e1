/*
 * Single-method callback for receiving one Frame at a time.
 */
package app.legy

import app.network.frame.codec.Frame

interface LegyResultCallback {
    fun onReceive(frame: Frame)
}
