package app.locale.xlt

import app.res.Localization

/**
 * Reads translated messages by key from Localization, which loads them for the current locale.
 */
object XltMessageLoader {

    @JvmStatic
    fun getMessage(key: Int): String = Localization.getMessage(key)
}
