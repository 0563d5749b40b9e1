package com.linecorp.linelite.app.module.resource

import app.res.Localization

/**
 * Translated strings by key, backed by Localization. load reads the messages of the current
 * locale (skipped when they are already loaded for it).
 */
object StringResources {

    @JvmStatic
    fun getInstance(): StringResources = this

    @JvmStatic
    fun load() {
        Localization.loadMessages()
    }

    @JvmStatic
    fun get(key: Int): String = Localization.getMessage(key)

    @JvmStatic
    fun getString(key: Int): String = Localization.getMessage(key)
}
