package app.transcode2

import com.linecorp.cruisertranscoder.TrimRange

class TranscodingCoreInfo (internal val originalFilePath: String, internal val targetFilePath: String) {

    internal var trimRange: TrimRange? = null
    internal var trackSelector: BasicTrackSelector = BasicTrackSelector()

    // overrides
    override fun equals(other: Any?): Boolean {
        // Only the two paths count for equality and hashing. Tasks with a different trimRange or
        // trackSelector on the same files compare equal.
        return this === other ||
                other is TranscodingCoreInfo &&
                originalFilePath == other.originalFilePath &&
                targetFilePath == other.targetFilePath
    }

    override fun hashCode(): Int {
        var result = originalFilePath.hashCode()
        result = 31 * result + targetFilePath.hashCode()
        return result
    }

    override fun toString(): String {
        return "TranscodingCoreInfo(originalFilePath=$originalFilePath, targetFilePath=$targetFilePath)"
    }
}
