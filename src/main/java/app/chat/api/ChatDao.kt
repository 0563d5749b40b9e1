package app.chat.api

import app.debug.toDebugString
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.concurrent.ConcurrentHashMap

class ChatDao {
    val cache = ConcurrentHashMap<String, ChatDto2>()
    var isLoaded = false

    /**
     * The first dto stored per chatId is kept. A later unequal dto is only logged, and an equal
     * one is ignored.
     */
    fun cacheSet(dto: ChatDto2) {
        val cached = cache[dto.chatId]
        if (cached != null) {
            if (cached != dto) {
                LOG.log(LOG.LEVEL.ERR, "ChatDao.cacheSet() collision!! XXX")
                LOG.log(LOG.LEVEL.INFO, "--- old=" + cached.toDebugString())
                LOG.log(LOG.LEVEL.INFO, "--- dto=" + dto.toDebugString())
            }
            return
        }
        cache.putIfAbsent(dto.chatId, dto)
    }
}
