/*
 * Plain mutable holder of audio settings; every field starts at zero until assigned.
 */
package app.audio

class AudioConfig {
    var startTimeUs: Long = 0L
    var speed: Float = 0f
    var volume: Float = 0f
    var channelCount: Int = 0
    var sampleRate: Int = 0
    var durationUs: Long = 0L
}
