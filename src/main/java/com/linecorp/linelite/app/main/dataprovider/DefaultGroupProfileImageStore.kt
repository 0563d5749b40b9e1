/*
 * Lazily creates one FileCache from the runtime store factory under the key "group", and lists the
 * names of the files in that cache's directory.
 */
package com.linecorp.linelite.app.main.dataprovider

import app.cache.impl.FileCache
import app.notify.RequestFactory
import app.core.AppRuntime
import app.chat.api.lazySynchronized
import java.io.File

object DefaultGroupProfileImageStore {
    @JvmStatic
    val fileStore: FileCache by lazySynchronized {
        (AppRuntime.storeFactory as RequestFactory).createSecondaryRequest("group")
    }

    @JvmStatic
    fun listAll(): List<String> {
        fileStore.ensureDir()
        // File.list() returns null when the path is not a readable directory, and that case yields
        // an empty list.
        return File(fileStore.dirPath).list()?.asList() ?: ArrayList()
    }
}
