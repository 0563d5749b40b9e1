package app.chat.media

import com.linecorp.linelite.app.module.store.StoreManager

object ThemeStore {

    /**
     * Resolved on first access to ThemeStore; the !! throws then if no "theme" store exists.
     */
    val themeSettings = StoreManager.getInstance().getKeyStore("theme")!!

    /**
     * Key of the currently applied theme.
     */
    val  CURRENT_THEME_KEY = "linelite_theme_current"
}
