package app.transcode2

import com.linecorp.cruisertranscoder.policy.CustomLimitPolicy

/**
 * A task class for transcoding.
 *
 * This is a main class that handles interactions with a media transcoding engine.
 */
class TranscodingTask(originalFilePath: String, targetFilePath: String) {
    /**
     * Built from the two paths alone, so tasks on the same file pair have equal coreInfo.
     */
    val coreInfo = TranscodingCoreInfo(originalFilePath, targetFilePath)

    val mediaTranscoder = MediaTranscoder()
    var limitPolicy: CustomLimitPolicy? = null

    var listener: TranscodingListener? = null
}
