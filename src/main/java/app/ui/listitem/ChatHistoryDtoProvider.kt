/*
 * Lets a row item expose the ChatHistory it was built from; DateHeaderItem and LoadPrevItem return
 * the dto they were constructed with.
 */
package app.ui.listitem

import app.chat.api.ChatHistory

interface ChatHistoryDtoProvider {
    fun getDto():ChatHistory
}
