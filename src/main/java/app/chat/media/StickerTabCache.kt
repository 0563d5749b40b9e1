/*
 * Holds the shared state for sticker tab icons: the memory bitmap cache, a dispatcher that
 * announces loaded sticker ids, and a job executor sized by a developer setting.
 */
package app.chat.media

import app.job.JobExecutor
import app.provider.DefaultKey
import app.util.EventDispatcher
import app.util.IntPair
import app.chat.tabs.DevSetting
import java.util.Locale

object StickerTabCache
{
    val bitmapFileCache : EventDispatcher  = EventDispatcher(DefaultKey.INSTANCE)
    val memoryCache : MemoryBitmapCache = MemoryBitmapCache.getInstance()

    val jobQueue : JobExecutor  = JobExecutor(JobExecutor.threadPool , DevSetting.STICKER_TAB_JOB_QUEUE_SIZE.getInt())

    fun createCacheKey(stickerId : Long, size : IntPair , isOn : Boolean) : String {
        // Locale.ENGLISH keeps the id's digits ASCII; e.g. id 42 with isOn true gives
        // sticker_tab_bitmap_42_, then the size text, then _true.
        return "sticker_tab_bitmap_%d_%s_%s".format(
                Locale.ENGLISH,
                 stickerId,
                 size.toString() ,
                 isOn.toString() ,
        )
    }
}
