/*
 * Builds video MediaFormats by copying a source's mime and size and filling each further key from
 * the source or from a fixed default. Integer reads go through getLegacyInteger, which turns an
 * absent or zero value into that default, so a source with no frame rate or bitrate yields 24 fps
 * and 1,200,000 bps. Rotation, profile and level are copied only when requested, and level only on
 * API 23 and later.
 */
package app.transcode2

import android.media.MediaCodecInfo.CodecCapabilities
import android.media.MediaFormat
import android.os.Build

internal object MediaFormats {

    @JvmField var isApi23OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    var defaultEnabled = true

    /**
     * src 의 video 설정을 복사한 새 MediaFormat 을 만든다. mime 정보가 없으면 null.
     * 값이 없거나 0 인 항목은 기본값을 사용한다.
     * @param copyProfile profile, level 도 복사한다
     * @param copyRotation rotation 정보도 복사한다
     */
    @JvmStatic fun copyVideoFormat(src: MediaFormat, copyProfile: Boolean, copyRotation: Boolean): MediaFormat? {
        // A missing mime returns null before anything is built. Width and height are read
        // directly, with no default.
        val mime = src.getString(MediaFormat.KEY_MIME) ?: return null
        return MediaFormat.createVideoFormat(
            mime,
            src.getInteger(MediaFormat.KEY_WIDTH),
            src.getInteger(MediaFormat.KEY_HEIGHT)
        ).also { dest ->
            dest.setInteger(MediaFormat.KEY_FRAME_RATE,     src.getLegacyInteger("frame-rate", 24))
            dest.setInteger(MediaFormat.KEY_BIT_RATE,       src.getLegacyInteger("bitrate", 1_200_000))
            dest.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, src.getLegacyInteger("i-frame-interval", 1))
            if (copyRotation) {
                dest.setInteger(MediaFormat.KEY_ROTATION, src.getLegacyInteger("rotation-degrees", 0))
            }
            // The colour format defaults to surface input when the source has none or 0.
            dest.setInteger(MediaFormat.KEY_COLOR_FORMAT, src.getLegacyInteger("color-format", CodecCapabilities.COLOR_FormatSurface))

            // Copy duration
            if (src.containsKey("durationUs")) {
                // Duration is copied as a long only when present and has no default.
                dest.setLong("durationUs", src.getLong("durationUs"))
            }

            if (copyProfile) {
                if (src.containsKey(MediaFormat.KEY_PROFILE)) {
                    dest.setInteger(MediaFormat.KEY_PROFILE, src.getInteger(MediaFormat.KEY_PROFILE))
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && src.containsKey(MediaFormat.KEY_LEVEL)) {
                    dest.setInteger(MediaFormat.KEY_LEVEL, src.getInteger(MediaFormat.KEY_LEVEL))
                }
            }
        }
    }

    // 값이 없거나 0 이면 defaultValue 를 반환한다
    private fun MediaFormat.getLegacyInteger(key: String, defaultValue: Int): Int {
        // getInteger throws NullPointerException for a missing key, which is caught here. A stored
        // 0 also maps to defaultValue, so a 0 is never copied: a missing or zero i-frame interval
        // both become 1, while rotation 0 stays 0 only because its default is 0.
        return try { getInteger(key).let { if (it != 0) it else defaultValue } } catch (e: NullPointerException) { defaultValue }
    }
}
