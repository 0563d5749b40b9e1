/*
 * Applies the dev-flag protocol override to an OkHttp builder when invoked.
 */
package com.linecorp.linelite.app.module.network

import com.linecorp.linelite.app.main.settings.DevFlags
import okhttp3.OkHttpClient
import okhttp3.Protocol

internal class LegyProtocolConfigurer(private val builder: OkHttpClient.Builder) : () -> Unit {

    override fun invoke() {
        // A blank flag leaves the builder untouched. Otherwise the builder is limited to the
        // single protocol that Protocol.get parses from the flag, and OkHttp's Protocol.get throws
        // IOException for an unknown identifier.
        if (DevFlags.legyOkhttpProtocol.value.isNotBlank()) {
            builder.protocols(
                arrayOf<Protocol>(Protocol.get(DevFlags.legyOkhttpProtocol.value)).asList())
        }
    }
}
