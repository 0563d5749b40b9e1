/*
 * Turns a string-keyed settings map into a serializable set of video and audio encode limits, then
 * fits a source frame size inside them. createWith reads width, height, profile, bitrate, fps and
 * key-frame interval through parseIntOrDefault, so missing or bad entries fall back to the same
 * values the fields start with. Separate getters read the trim start, trim end and mute flag from
 * the same map. computeEncodeSize then uses the policy's maximum width and height to produce an
 * even-sized output for a given source.
 */
package com.linecorp.cruisertranscoder.policy

import android.media.MediaFormat
import java.io.Serializable

/**
 * Policy for transcoding target information such as...
 *
 * - Video mime type, max bitrate, max width/height, max fps
 * - Audio mime type, max bitrate, max sample rate, max channel num.
 */
class CustomLimitPolicy : Serializable {
    companion object {
        @JvmStatic
        fun getStartTimeUs(targetPolicies: Map<String, String?>): Long {
            // Missing, null or unparsable "startpoint" yields -1, e.g. "1.5" gives -1; negative
            // numbers pass through unchanged.
            var startTime = -1L
            try {
                startTime = targetPolicies["startpoint"]?.toLong() ?: -1L
            } catch (e: NumberFormatException) { }
            return startTime
        }

        @JvmStatic
        fun getEndTimeUs(targetPolicies: Map<String, String?>): Long {
            // Same rule as the start time, applied to "endpoint".
            var endTime = -1L
            try {
                endTime = targetPolicies["endpoint"]?.toLong() ?: -1L
            } catch (e: NumberFormatException) { }
            return endTime
        }

        @JvmStatic
        fun getIsMute(targetPolicies: Map<String, String?>): Boolean {
            // A missing or null "ismute" returns false early; otherwise only "true", in any letter
            // case, gives true.
            return (targetPolicies["ismute"] ?: return false).toBoolean()
        }

        @JvmStatic
        fun createWith(targetPolicies: Map<String, String?>): CustomLimitPolicy {
            val tempPolicy = CustomLimitPolicy()

            val widthStr = targetPolicies["width"]
            val heightStr = targetPolicies["height"]
            val videoEncodeProfileStr = targetPolicies["profile"]
            val videoMaxBitrateStr = targetPolicies["bitrate"]
            val videoMaxFpsStr = targetPolicies["fps"]
            val videoKeyFrameIntervalStr = targetPolicies["ifameinterval"]

            var videoWidth = parseIntOrDefault(widthStr, 960)
            var videoHeight = parseIntOrDefault(heightStr, 540)
            // If either side is under 640x480, both revert to 960x540, so 1280x400 becomes
            // 960x540.
            if (videoWidth < 640 || videoHeight < 480) {
                // Too small, fall back to the default size.
                videoWidth = 960
                videoHeight = 540
            }
            val videoMaxBitRate = parseIntOrDefault(videoMaxBitrateStr, 1200 * 1000)
            val videoMaxFps = parseIntOrDefault(videoMaxFpsStr, 24)
            val videoEncodeProfile = parseIntOrDefault(videoEncodeProfileStr, 1)
            var videoEncodeProfileLevel = 512
            // Profiles 1, 2 and 8 pick fixed levels; any other profile keeps level 512.
            when (videoEncodeProfile) {
                1 -> videoEncodeProfileLevel = 512
                2 -> videoEncodeProfileLevel = 4096
                8 -> videoEncodeProfileLevel = 2048
            }
            val videoKeyFrameInterval = parseIntOrDefault(videoKeyFrameIntervalStr, 1)
            tempPolicy.videoMaxWidth = videoWidth
            tempPolicy.videoMaxHeight = videoHeight
            tempPolicy.videoMaxBitRate = videoMaxBitRate
            tempPolicy.videoMaxFps = videoMaxFps
            tempPolicy.videoEncodeProfile = videoEncodeProfile
            tempPolicy.videoEncodeProfileLevel = videoEncodeProfileLevel
            tempPolicy.videoKeyFrameInterval = videoKeyFrameInterval

            return tempPolicy
        }

        /**
         * Returns the default for null, blank, zero, negative or non-integer text, e.g. "-5" or
         * "12.0" give the default while "720" gives 720.
         */
        fun parseIntOrDefault(value: String?, default: Int): Int {
            var parsedInt = default
            try {
                if (!(value.isNullOrBlank()) && value!!.toInt() > 0 && value != "null") {
                    parsedInt = value.toInt()
                }
            } catch (e: NumberFormatException) { }
            return parsedInt
        }

        /**
         * Returns [width, height]; a source already inside the box keeps its size, otherwise it
         * scales down keeping its aspect ratio.
         */
        fun computeEncodeSize(customLimitPolicy: CustomLimitPolicy, sourceWidth: Float, sourceHeight: Float): IntArray {
            val inWidth = sourceWidth.toFloat()
            val inHeight = sourceHeight.toFloat()
            val width = customLimitPolicy.videoMaxWidth.toFloat()
            val height = customLimitPolicy.videoMaxHeight.toFloat()

            var longSide: Float
            var shortSide: Float

            if (customLimitPolicy.videoMaxHeight > customLimitPolicy.videoMaxWidth) {
                shortSide = width
                longSide = height
            } else {
                shortSide = height
                longSide = width
            }

            val ratioIn = inWidth / inHeight
            var ratioOut = longSide / shortSide
            // Swaps the sides when source and box orientation differ, so longSide always bounds
            // width; e.g. 540x960 against 960x540 gives longSide 540, shortSide 960.
            if ((ratioIn > 1 && ratioOut < 1) || (ratioIn < 1 && ratioOut > 1)) {
                shortSide = longSide.also { longSide = shortSide }
                ratioOut = longSide / shortSide
            }

            var outWidth = 0
            var outHeight = 0
            if (inWidth <= longSide && inHeight <= shortSide) { // no change
                outWidth = inWidth.toInt()
                outHeight = inHeight.toInt()
            } else {
                // Adding 0.5 before toInt rounds to nearest; e.g. 1920x800 in 960x540 has ratio
                // 2.4 > 1.78, giving 960x400, while 1920x1080 takes the short-side branch and
                // gives 960x540.
                if (ratioIn > ratioOut) { // limited by the long side
                    outWidth = (longSide + 0.5f).toInt()
                    outHeight = (longSide / ratioIn + 0.5f).toInt()
                } else { // limited by the short side
                    outWidth = (shortSide * ratioIn + 0.5f).toInt()
                    outHeight = (shortSide + 0.5f).toInt()
                }
            }

            // Odd results are raised by one so both sides are even, e.g. 401 becomes 402.
            if (outWidth %2 != 0) {
                outWidth += 1
            }

            if (outHeight % 2 != 0) {
                outHeight += 1
            }

            return intArrayOf(outWidth, outHeight)
        }
    }

    /**
     * These starting values match createWith's fallbacks; only the mime type is read-only.
     */
    val videoMimeType = MediaFormat.MIMETYPE_VIDEO_AVC
    var videoMaxWidth = 960
    var videoMaxHeight = 540
    var videoMaxBitRate = 1200 * 1000
    var videoMaxFps = 24
    var videoEncodeProfile = 1
    var videoEncodeProfileLevel = 512
    var videoKeyFrameInterval = 1

    /**
     * createWith leaves the audio limits at these starting values.
     */
    var audioMimeType = MediaFormat.MIMETYPE_AUDIO_AAC
    var audioMaxBitRate = 96 * 1000
    var audioMaxSampleRate = 48 * 1000
    var audioMaxNumChannel = 2

    /**
     * The summary covers only profile, bitrate, height, width and fps.
     */
    override fun toString(): String = StringBuilder().run {
        append("profile = $videoEncodeProfile, ")
        append("bitrate = $videoMaxBitRate, ")
        append("height = $videoMaxHeight, ")
        append("width = $videoMaxWidth, ")
        append("fps = $videoMaxFps")
        this
    }.toString()
}
