/*
 * Persists the current theme as a JSON object stored as UTF-8 bytes under a single key in the
 * theme key store; passing null deletes the stored entry.
 */
package com.linecorp.linelite.app.main.chathistory

import com.linecorp.linelite.app.module.store.StoreManager
import org.json.JSONObject
object ThemeStore {

    private val store = StoreManager.getInstance().getKeyStore("theme")!!
    private var themeKey = "linelite_theme_current"

    @JvmStatic
    fun getTheme(): JSONObject? {
        val bytes = store.readBytes(themeKey, null)
        if (bytes != null) {
            val json = bytes.toString(Charsets.UTF_8)
            // Stored bytes that are not valid JSON make the JSONObject constructor throw
            // JSONException.
            return JSONObject(json)
        }
        return null
    }

    @JvmStatic
    fun setTheme(themeObject: JSONObject?) {
        if (themeObject != null) {
            val json = themeObject.toString()
            store.writeBytes(themeKey, json.toByteArray(Charsets.UTF_8))
        } else {
            store.deleteFile(themeKey)
        }
    }

}
