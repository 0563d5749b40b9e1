/*
 * Base for clients that keeps the server endpoint they were built with and prints it, with an
 * identity hash, in toString.
 */
package app.legy

import app.conninfo.ServerEndpoint
import com.linecorp.linelite.ui.android.liteHash

abstract class LegyClientBase(@JvmField val legyServerInfo: ServerEndpoint) : LegyClient {
    override fun toString(): String {
        return StringBuilder("[LegyClient::")
            .append(legyServerInfo)
            .append(" hash=").append(this.liteHash())
            .append(']')
            .toString()
    }
}
