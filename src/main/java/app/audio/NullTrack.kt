package app.audio

import android.media.MediaFormat
import app.transcode.engine.MediaTrack
import app.transcode.engine.TrackProgressListener

/**
 * Track with no format or samples that is always ready, stays at position zero, and never reports
 * ended.
 */
class NullTrack : MediaTrack {
    override val format: MediaFormat? = null // 空轨道 format 为 null

    override fun attach(transcoder: TrackProgressListener) {
        // 无需处理
    }

    override fun start() {
        // 无需处理
    }

    override val currentPositionUs: Long
        get() = 0  // 空轨道位置始终 0

    override fun isReady() = true // 虚拟轨道永远 ready

    override fun hasPendingOutput(): Boolean = false  // 永不残留 sample

    override fun isEnded(): Boolean = false // 表示“没结束”

    override fun release() {
        // 无需处理
    }
}
