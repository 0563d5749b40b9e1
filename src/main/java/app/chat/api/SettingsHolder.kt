/*
 * Keeps the runtime's chat database, read once when the holder is built.
 */
package app.chat.api

import app.core.AppRuntime

class SettingsHolder {
    val config: ChatDb = AppRuntime.chatDB
}
