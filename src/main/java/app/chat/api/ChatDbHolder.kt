/*
 * Gives access to the shared chatDB kept by AppRuntime.
 */
package app.chat.api

import app.core.AppRuntime

class ChatDbHolder {
    val chatDb = AppRuntime.chatDB
}
