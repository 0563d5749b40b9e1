/*
 * Holds a clip's trim window in microseconds and its start seek mode, which also seeds the mutable
 * seekMode.
 */
package com.linecorp.cruisertranscoder

/**
 * [Playtus] Handle startTimeUs & endTimeUs to trim clip.
 */
data class TrimRange(
    @JvmField var startTimeUs: Long,
    @JvmField var endTimeUs: Long,
    var seekModeForStartTime: Mode
) {
    @JvmField var seekMode: Mode = seekModeForStartTime

    enum class Mode {
        PREVIOUS_SYNC,
        NEXT_SYNC,
        CLOSEST_SYNC,
        EXACT
    }
}
