/*
 * Identifies one transcoding job by its source and target paths and carries its optional trim
 * range and track selection. Equality, hash and text use only the two paths, so jobs that differ
 * only in trim or tracks compare equal and share a hash.
 */
package app.transcode2

import com.linecorp.cruisertranscoder.TrimRange

class TranscodingCoreInfo (@JvmField internal val originalFilePath: String, @JvmField internal val targetFilePath: String) {

    @JvmField internal var trimRange: TrimRange? = null
    @JvmField internal var trackSelector: BasicTrackSelector = BasicTrackSelector()

    // overrides
    override fun equals(other: Any?): Boolean {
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
