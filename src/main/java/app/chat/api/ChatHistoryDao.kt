package app.chat.api

import com.linecorp.linelite.app.main.chat.historyToString
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.concurrent.ConcurrentHashMap

class ChatHistoryDao {
	val cache: ConcurrentHashMap<Int, ChatHistory> = ConcurrentHashMap<Int, ChatHistory>()

	/**
	 * Replaces entries already cached with the cached instance and caches the rest.
	 */
	fun deduplicate(chatHistoryList: MutableList<ChatHistory>) {

		val count = chatHistoryList.size
		for (index in 0..<count ) {

			val dto = chatHistoryList[index]
			val chatHistoryId = dto.id

			// A cached entry replaces the list element, so callers share one instance per id.
			// Entries seen for the first time become the cached instance.
			if (cache.containsKey(chatHistoryId)) {
				chatHistoryList[index ] = cache[chatHistoryId]!!
				continue
			}

			// A null id throws here, but only for entries not already cached.
			chatHistoryList[index] = cache.putIfAbsent(chatHistoryId!!, dto) ?: dto
		}
	}

	public fun getByLocalId(localId: Int): ChatHistory? {
		return cache[localId]
	}

	/**
	 * The first instance cached for an id wins. A later unequal dto is logged as a collision and
	 * dropped, and an equal one is ignored.
	 */
	fun cacheSet(dto: ChatHistory?) {
		if (dto == null) return

		val localId = dto.id!!

		val cached = cache[localId]
		if (cached != null) {
			if (cached != dto) {
				LOG.log(LOG.LEVEL.ERR, "ChatHistoryDao.cacheSet() collision!! XXX")
				LOG.log(LOG.LEVEL.INFO, "--- old="+historyToString(cached))
				LOG.log(LOG.LEVEL.INFO, "--- dto="+historyToString(dto))
			}
			return
		}

		synchronized(cache) {
			cache.putIfAbsent(localId, dto)
		}
	}

	/** The cached dto of this local id, or null. */
	fun get(localId: Int): ChatHistory? = getByLocalId(localId)

	/** Caches the dto as cacheSet does. */
	fun put(dto: ChatHistory) = cacheSet(dto)
}
