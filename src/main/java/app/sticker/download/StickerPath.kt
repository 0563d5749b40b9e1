package app.sticker.download

/**
 * 스티커 파일, 스티커 사운드의 저장 경로
 */
data class StickerPath(@JvmField val stickerFilePath: String?, @JvmField val soundFilePath: String?)
