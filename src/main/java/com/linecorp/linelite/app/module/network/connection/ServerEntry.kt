/*
 * Describes one server from a JSON object and turns it into a base URL. The constructor reads the
 * fields in a fixed order, and toUrl picks the scheme from the "secure" value and two DevSetting
 * switches. ServerSelector builds these entries and reads protocol and secure from them.
 */
package com.linecorp.linelite.app.module.network.connection

import com.linecorp.linelite.app.main.settings.DevSetting
import okhttp3.Protocol
import org.json.JSONException
import org.json.JSONObject

class ServerEntry(json: JSONObject) {
    lateinit var protocol: String
    private lateinit var host: String
    private var port: Int = 0
    private var priority: Int = 0
    lateinit var secure: String
    private var tag: String

    init {
        // Fields are read in order, so a missing key stops at that field and the later ones keep
        // their defaults; reading an unassigned lateinit field then throws
        // UninitializedPropertyAccessException.
        try {
            this.protocol = json.getString("protocol")
            this.host = json.getString("host")
            this.port = json.getInt("port")
            this.priority = json.getInt("priority")
            this.secure = json.getString("secure")
        } catch (ex: JSONException) {
            // do nothing
        }
        this.tag = ""
    }

    /**
     * @return "{scheme}://{host}:{port}"
     */
    fun toUrl(): String {
        // For example, secure "enc" gives "http", and "tls" or any other value gives "https".
        var protocol = when (secure) {
            "enc" -> "http"
            "tls" -> "https"
            else -> "https"
        }
        // TLS-only override: prefer HTTPS regardless of server metadata
        if (DevSetting.LEGY_OKHTTP_TLS_OLNY.value && protocol != "https") {
            protocol = "https"
        }
        // Forced protocol override: h2_prior_knowledge uses plain http
        if (DevSetting.LEGY_OKHTTP_PROTOCOL.value.isNotBlank() &&
            Protocol.H2_PRIOR_KNOWLEDGE == Protocol.get(DevSetting.LEGY_OKHTTP_PROTOCOL.value)
        ) {
            protocol = "http"
        }
        return "$protocol://$host:$port"
    }
}
