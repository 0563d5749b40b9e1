/*
 * Describes a downloadable resource: its cache key, indexed keys, server type and path.
 */
package app.melderel

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType

interface UnicornSource {
    val key: String
    fun getIndexedKey(index: Int): String
    fun getServerType(): ConnInfoServerType
    fun getPath(): String
}
