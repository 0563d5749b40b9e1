package app.transcode2

/**
 * Callbacks for one transcoding run. Each receives the TranscodingCoreInfo that identifies which
 * source and target pair it concerns.
 */
interface TranscodingListener {

    /**
     * trancoding 작업이 진행 중에 있을 때 progress를 알려준다.
     * @param presentationTimeUs 현재 진행 중인 미디어 파일의 현재 position을 알려준다.
     * @param totalDurationUs 미디어 파일의 전체 재생시간을 알려준다.
     */
    fun onProgress(coreInfo: TranscodingCoreInfo, presentationTimeUs: Long, totalDurationUs: Long)

    /**
     * transcoding 작업이 끝났을 때 호출된다.
     */
    fun onComplete(coreInfo: TranscodingCoreInfo, mediaMetaInfo: MediaMetaInfo)

    /**
     * transcoding 작업 중에 error가 발생하면 호출된다.
     */
    fun onError(coreInfo: TranscodingCoreInfo, error: Throwable)

    /**
     * transcoding 작업을 시작할때 호출된다.
     */
    fun onStart(coreInfo: TranscodingCoreInfo)
}
