/*
 * Mutable holder for one media sample's offset, size, time, flags and optional bytes.
 */
package app.transcode.engine

class SampleInfo {
    var offset: Int = 0
    var size: Int = 0
    var timeSeconds: Double = 0.0
    var flags: Int = 0
    var data: ByteArray? = null
}
