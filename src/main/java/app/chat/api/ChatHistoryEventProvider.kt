package app.chat.api

import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.eventhub.EventHub
import com.linecorp.linelite.app.module.base.log.LOG
import java.util.concurrent.ConcurrentHashMap

/**
 * Each change goes out twice: first to the global EventHub, then to the observers registered under
 * the history's chatId.
 */
class ChatHistoryEventProvider {
	val listeners: ConcurrentHashMap<String?, MutableSet<ChatHistoryObserver>?> = ConcurrentHashMap<String?, MutableSet<ChatHistoryObserver>?>()

	fun broadcast(type: Int, dto: ChatHistory) {

		when (type) {
			ID_TYPE_MODIFIED -> AppRuntime.eventHub.post(EventHub.Category.Chat, EventHub.Type.ChatHistory_modified, dto)
			ID_TYPE_INSERTED -> AppRuntime.eventHub.post(EventHub.Category.Chat, EventHub.Type.ChatHistory_inserted, dto)
			ID_TYPE_DELETED -> AppRuntime.eventHub.post(EventHub.Category.Chat, EventHub.Type.ChatHistory_deleted, dto)
			else -> {
			}
		}

		// With no observers for this chatId, only the EventHub post happens. An unknown type posts
		// nothing and logs one warning per observer.
		val subscriptions = listeners[dto.chatId] ?: return
		for (observer in subscriptions) {
			when (type) {
				ID_TYPE_MODIFIED -> observer.onUpdated(dto)
				ID_TYPE_INSERTED -> observer.onInserted(dto)
				ID_TYPE_DELETED -> observer.onRemoved(dto)
				else -> {
					LOG.log(LOG.LEVEL.WARN, "ChatHistoryEventProvider.broadcastWithType() unknown type : " + type)
				}
			}
		}
	}

	companion object {

		const val ID_TYPE_MODIFIED = 0
		const val ID_TYPE_INSERTED = 1
		const val ID_TYPE_DELETED = 2
	}
}
